// Stand-in for Play services maps' com.google.android.gms.maps.SupportMapFragment (served only as
// AndroidX): a plain support Fragment with an empty view; getMapAsync hands the map to the callback
// on the main thread while the fragment is attached.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getContext() == null) {
                return;
            }
            if (map == null) {
                map = new GoogleMap(getContext().getApplicationContext());
            }
            callback.onMapReady(map);
        });
    }
}
