// Stand-in for Play services maps' com.google.android.gms.maps.GoogleMap (served only as AndroidX): a
// map that draws nothing; markers and camera moves are accepted and dropped. Showing the user's location
// needs a location permission, as on a device.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final Context context;

    GoogleMap(Context context) {
        this.context = context;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }
}
