// Stand-in for play-services-location's com.google.android.gms.location.LocationAvailability (Google
// Play services is not on this host): whether the device has an enabled location provider.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    @Override
    public String toString() {
        return "LocationAvailability[isLocationAvailable: " + available + "]";
    }
}
