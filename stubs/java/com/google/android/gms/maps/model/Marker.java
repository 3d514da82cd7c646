// Stand-in for Play services maps' com.google.android.gms.maps.model.Marker (served only as AndroidX):
// a marker put on the map (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    public Marker() {
    }
}
