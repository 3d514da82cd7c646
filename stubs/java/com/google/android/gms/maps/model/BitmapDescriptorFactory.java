// Stand-in for Play services maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (served
// only as AndroidX).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
