// Stand-in for Play services maps' com.google.android.gms.maps.model.Marker (served only as AndroidX):
// a marker put on the map and moved (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;

    public Marker() {
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
