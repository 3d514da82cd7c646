// Stand-in for Play services maps' com.google.android.gms.maps.model.MarkerOptions (served only as
// AndroidX): where a marker goes, its title and image (nothing is drawn, so none is kept).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
