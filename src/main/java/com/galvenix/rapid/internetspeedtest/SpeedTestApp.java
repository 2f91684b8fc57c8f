package com.galvenix.rapid.internetspeedtest;

import android.app.Application;

import com.galvenix.rapid.internetspeedtest.utils.BillingHelper;

/**
 * The application: holds the billing helper for the whole process.
 */
public class SpeedTestApp extends Application {
    /** Holds the billing helper once the application is created. */
    public static final class BillingState {
        public BillingHelper helper;
    }

    public final BillingState billing = new BillingState();

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs; a ContentProvider's onCreate runs earlier and would see null.
        this.billing.helper = new BillingHelper(this);
    }
}
