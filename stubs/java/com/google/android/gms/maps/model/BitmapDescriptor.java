// Stand-in for Play services maps' com.google.android.gms.maps.model.BitmapDescriptor (served only as
// AndroidX): the image of a marker (nothing is drawn, so the resource is not kept).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
