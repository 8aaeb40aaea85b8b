package com.quasanor.samsungtvremote.remotecontrol;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.IBinder;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the device's IR emitter (Robolectric has none): records every transmission. */
class IrEmitter implements IConsumerIrService {
    /**
     * Entry i of frequencies and entry i of patterns come from the same transmit call.
     */
    final List<Integer> frequencies = new ArrayList<>();
    final List<int[]> patterns = new ArrayList<>();

    /** Registers an emitter; call before the activity under test starts. */
    static IrEmitter install() {
        IrEmitter emitter = new IrEmitter();
        // The binder is registered first, then marked available. Both are needed for
        // getSystemService to return it.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, true);
        return emitter;
    }

    /** Robolectric keeps a registered service from test to test: each test starts with no emitter. */
    static void remove() {
        // Only the availability is switched off, so a later install makes the service available
        // again.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
    }

    @Override
    public boolean hasIrEmitter() {
        // Always true, so a registered emitter always passes the hasIrEmitter check.
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        // Keeps the caller's array itself, not a copy.
        patterns.add(pattern);
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
