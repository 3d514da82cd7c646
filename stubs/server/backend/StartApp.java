// The README's start command (the host's part, no more): starts the backend replacement on
// 127.0.0.1 and runs the app under Robolectric from the launcher activity its manifest declares,
// following the activities the app itself starts, printing each screen's class and saving a PNG of
// it (and of a dialog shown over it) under target/screens/. Run by
// mvn -B test -Dtest=backend.StartApp -Dsurefire.failIfNoSpecifiedTests=false
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Backend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        for (int step = 1; next != null && step <= 8; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            Activity activity = controller.get();
            String name = step + "-" + type.getSimpleName();
            System.out.println("screen " + step + ": " + type.getName());
            save(activity.getWindow().getDecorView(), name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog over it: " + dialog.getClass().getName());
                save(dialog.getWindow().getDecorView(), name + "-dialog");
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(View root, String name) throws Exception {
        int w = 480;
        int h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, w, Math.max(1, root.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // A device draws a frame at each vsync and gives the views its time as their drawing time; the host draws
        // none and that time stays 0, so a view animation (the gift sheet's grid fades its cells in) would be
        // pictured at its first frame. Draw that frame and the one a second later (where such animations end and are
        // let go), and picture the next one.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        long now = SystemClock.uptimeMillis();
        for (long time : new long[] {now, now + 1000, now + 1016}) {
            if (attachInfo != null) {
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", time);
            }
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
        }
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  saved " + out.getPath());
    }
}
