// Stand-in for Play services maps' com.google.android.gms.maps.CameraUpdate (served only as AndroidX):
// where to point the map's camera (the stand-in map draws nothing, so it is not kept).
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
