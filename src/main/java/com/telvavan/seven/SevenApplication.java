package com.telvavan.seven;

import android.app.Application;

import com.karumi.dexter.Dexter;

/**
 * Sets up the libraries that need it before any screen: Dexter must be initialized before the
 * first permission check.
 */
public class SevenApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Dexter.initialize(this);
    }
}
