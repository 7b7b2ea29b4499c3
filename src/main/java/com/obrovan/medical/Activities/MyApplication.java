/*
 * Logs a debug message when the application starts, then runs the normal application start-up.
 */
package com.obrovan.medical.Activities;

import android.app.Application;
import android.util.Log;

public class   MyApplication extends Application {
    @Override
    public void onCreate() {
        Log.d("hello", "hello world");
        super.onCreate();
    }
}
