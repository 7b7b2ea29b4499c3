/*
 * Bound and started Android service that logs when it is created and destroyed and hands back a
 * fixed binder. It does no work when started. The binder type declares no methods, so a client
 * that binds gets only the plain Binder behaviour.
 */
package com.obrovan.medical.Services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class EmergencyAlertService extends Service {

    /**
     * Created once per service instance, so every bind call gets this same object.
     */
    public final IBinder binder = new EmergencyAlertService.LocalBinder();

    @Override
    public void onCreate() {
        Log.d("service", "service started");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d("service", "service stopped");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Makes the system recreate the service after it is killed; it may then call this method
        // again with a null intent, which is harmless because the intent is not read.
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
    }
}
