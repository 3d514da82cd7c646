// Stand-in for Play services maps' com.google.android.gms.maps.model.LatLng (served only as AndroidX):
// a point on the earth (nothing reads its coordinates).
package com.google.android.gms.maps.model;

public final class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}
