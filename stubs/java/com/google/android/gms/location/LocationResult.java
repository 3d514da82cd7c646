// Stand-in for play-services-location's com.google.android.gms.location.LocationResult (Google Play
// services is not on this host): the location LocationCallback is told of.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
