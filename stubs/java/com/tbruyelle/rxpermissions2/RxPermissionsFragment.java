// Stand-in for RxPermissions' RxPermissionsFragment (not served by any registry): a view-less fragment
// that makes the runtime permission request and turns the answer into Permission items.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Permission>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    /** A name that the answer gives no result for counts as denied. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Permission> emitter = pending.get(requestCode);
        if (emitter == null) return;
        pending.remove(requestCode);
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        emitter.onComplete();
    }
}
