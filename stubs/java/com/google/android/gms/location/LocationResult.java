// Stand-in for play-services-location's com.google.android.gms.location.LocationResult (Google Play
// services is not on this host): the type LocationCallback is told of; the app reads nothing from it.
package com.google.android.gms.location;

public final class LocationResult {
    private LocationResult() {
    }
}
