/*
 * Keeps the Application object in a static field set in onCreate, so code without its own Context
 * can reach it. Both getters return null until onCreate has run.
 */
package com.gartenix.bluetooth;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Context context;

    public static MyApplication getInstance() {
        // The cast holds because the only value ever stored in context is this Application.
        return (MyApplication) context;
    }

    public static Context getContext() {
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;


    }
}
