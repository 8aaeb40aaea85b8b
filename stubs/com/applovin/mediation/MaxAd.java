// Stand-in for the AppLovin ad SDK: an ad; the stand-in never has one.
package com.applovin.mediation;

public interface MaxAd {
}
