// Stand-in for Play services maps' com.google.android.gms.maps.model.LatLng (served only as AndroidX):
// a point on the earth.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
