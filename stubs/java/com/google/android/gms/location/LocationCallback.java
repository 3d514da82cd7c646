// Stand-in for play-services-location's com.google.android.gms.location.LocationCallback (Google Play
// services is not on this host): told of new locations; does nothing until overridden.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
