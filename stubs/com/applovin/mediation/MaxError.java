// Stand-in for the AppLovin ad SDK: why an ad did not load or show.
package com.applovin.mediation;

public interface MaxError {
    /** What every load reports: this stand-in serves no ads. */
    MaxError NO_FILL = () -> "No ad: ads are not served by this stand-in";

    String getMessage();
}
