// Stand-in for play-services-location's com.google.android.gms.location.LocationRequest (Google Play
// services is not on this host): the interval, fastest interval and priority the app sets.
package com.google.android.gms.location;

public final class LocationRequest {
    long interval;
    private long fastestInterval;
    private int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
