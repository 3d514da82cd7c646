// Stand-in for Play services maps' com.google.android.gms.maps.CameraUpdateFactory (served only as
// AndroidX).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
