// Stand-in for play-services-location's com.google.android.gms.location.FusedLocationProviderApi
// (Google Play services is not on this host): answers from the device's LocationManager, through
// the client that LocationServices.API gave the GoogleApiClient. Without a location permission the
// device refuses with a SecurityException, as the fused provider does.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    /** The newest last known location of the enabled providers, or null if none has one. */
    public Location getLastLocation(GoogleApiClient client) {
        requirePermission(client);
        LocationManager manager = locationManager(client);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    public LocationAvailability getLocationAvailability(GoogleApiClient client) {
        return new LocationAvailability(!locationManager(client).getProviders(true).isEmpty());
    }

    /** Tells the callback, on the looper, of each location the enabled providers report, until removed or disconnected. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper) {
        requirePermission(client);
        removeLocationUpdates(client, callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(location));
        client.getClient(LocationServices.CLIENT_KEY).listeners.put(callback, listener);
        for (String provider : locationManager(client).getProviders(true)) {
            locationManager(client).requestLocationUpdates(provider, request.interval, 0, listener, looper);
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
        LocationListener listener = client.getClient(LocationServices.CLIENT_KEY).listeners.remove(callback);
        if (listener != null) {
            locationManager(client).removeUpdates(listener);
        }
    }

    private static void requirePermission(GoogleApiClient client) {
        Context context = client.getClient(LocationServices.CLIENT_KEY).context;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        Context context = client.getClient(LocationServices.CLIENT_KEY).context;
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
