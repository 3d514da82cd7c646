// Stand-in for Play services maps' com.google.android.gms.maps.OnMapReadyCallback (served only as
// AndroidX).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
