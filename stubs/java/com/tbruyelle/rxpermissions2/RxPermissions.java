// Stand-in for RxPermissions' RxPermissions (not served by any registry): asks for permissions through
// the activity's runtime permission request (from a headless fragment that receives the answer) and
// emits one Permission per name: those already granted at once, the others when the user has answered.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment found = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RxPermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        fragment = found;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    ask.add(name);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
            } else {
                fragment.request(ask.toArray(new String[0]), emitter);
            }
        });
    }
}
