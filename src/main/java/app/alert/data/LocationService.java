/*
 * Takes a one-time location snapshot when constructed with a Context, rather than through the
 * service lifecycle. The constructor records which providers are enabled and whether fine or
 * coarse permission is held. It then reads the network provider's last known location and falls
 * back to GPS only when that gave none. No updates are requested and the listener callbacks are
 * empty, so nothing in this class changes the fields after construction.
 */
package app.alert.data;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class LocationService extends Service implements LocationListener {

    public final Context context;
    public boolean isGpsEnabled = false;
    public boolean isNetworkEnabled = false;
    public boolean hasLocationPermission = false;
    /**
     * Null when both providers are off, no permission is held, or neither provider had a last
     * known fix.
     */
    public Location location;
    /**
     * Stays 0.0 when there is no fix, so test location for null to tell that case from a real
     * position.
     */
    public double latitude;
    public double longitude;
    public LocationManager locationManager;

    public LocationService(Context context) {
        this.context = context;

        // Any exception, such as a SecurityException from a provider, is caught and printed, and
        // the fields keep whatever values were set before it.
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, only the two provider flags are set, and
            // hasLocationPermission stays false even if permission is held.
            if (isGpsEnabled || isNetworkEnabled) {
                if (ContextCompat.checkSelfPermission(this.context,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this.context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    this.hasLocationPermission = true;
                    if (isNetworkEnabled) {
                        Log.d("Network", "Network");
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }

                    if (isGpsEnabled) {
                        // GPS is read only when the network provider left location null. For
                        // example, with network off, GPS on and permission held, the GPS fix is
                        // used.
                        if (location == null) {
                            if (ContextCompat.checkSelfPermission(this.context,
                                    Manifest.permission.ACCESS_FINE_LOCATION) ==
                                    PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(this.context,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                    PackageManager.PERMISSION_GRANTED) {
                                Log.d("GPS Enabled", "GPS Enabled");
                                if (locationManager != null) {
                                    location = locationManager
                                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
