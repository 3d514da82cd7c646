// Stand-in for TakePhoto's PermissionManager (not served by any registry): taking a photo needs the
// CAMERA permission; picking from the gallery or files needs none (the picker grants access to the
// picked item). checkPermission asks for a missing permission and answers WAIT; the answer comes back
// through onRequestPermissionsResult and handlePermissionsResult, which makes the held call again or
// reports the refusal through takeFail.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;

public class PermissionManager {
    static final int REQUEST_CODE = 0x3010;

    public enum TPermissionType { GRANTED, DENIED, WAIT, NOT_NEED }

    private PermissionManager() {
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (!method.getName().startsWith("onPickFromCapture")) {
            return TPermissionType.NOT_NEED;
        }
        String camera = Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), camera) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(new String[]{camera}, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(contextWrap.getActivity(), new String[]{camera}, REQUEST_CODE);
        }
        return TPermissionType.WAIT;
    }

    /** NOT_NEED for an answer to some other request; GRANTED or DENIED for TakePhoto's own. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        } else if (type == TPermissionType.DENIED) {
            String msg = "Camera permission was refused";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            listener.takeFail(new TResult(Collections.singletonList(new TImage("", "", TImage.FromType.CAMERA))), msg);
        }
    }
}
