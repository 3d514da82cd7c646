// Stand-in for Play services maps' com.google.android.gms.maps.model.BitmapDescriptor (served only as
// AndroidX): the image of a marker, here the drawable resource it names.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
