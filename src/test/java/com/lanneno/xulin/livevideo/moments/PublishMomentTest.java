/*
 * Exercises publishing a moment, from the Hot page's add button or from a built intent, through
 * photo picking, location and video recording, to a new row at index 0 of the store's "moment"
 * table. Helpers write real PNG files to the app's files directory, answer the gallery chooser
 * dialog and the picker result, build the publish screen with a bundle of image beans, and answer
 * the screen's location permission request. In publishMomentWithLocation, a Geocoder shadow
 * returns one configured address. setUp only creates a fresh backend, so each test signs in its
 * own user. Checks read the latest toast, the stored moment and view state.
 */
package com.lanneno.xulin.livevideo.moments;

import static com.lanneno.xulin.livevideo.AppTestSupport.string;
import static com.lanneno.xulin.livevideo.AppTestSupport.tap;
import static com.lanneno.xulin.livevideo.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.lanneno.xulin.livevideo.AppTestSupport;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AddImageBean;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicDetailsActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.PublishMovingActivity;
import com.lanneno.xulin.livevideo.module.activity.attention.VideoRecordingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.Backend;

/** Publishing moments with a signed-in user against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // No sign-in here: each test picks its own user, 1 or 2.
        backend = AppTestSupport.backend();
    }

    /** A small picture in the app's files, as the gallery would hand it over. */
    private static File picture(String name) throws Exception {
        // Writes an 8x8 ARGB PNG at quality 100. Calling this again with the same name overwrites
        // the file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Chooses "gallery" in the moving selector shown over the screen and answers the picker with a file. */
    private static void pickFromGallery(Activity activity, File file) {
        // The chooser must be the most recently shown dialog, so call this right after the tap
        // that opens it.
        Dialog selector = ShadowDialog.getLatestDialog();
        tap(selector.findViewById(R.id.layout_moving_way_select_select_photo));
        // The gallery request is captured rather than run. It is answered with RESULT_OK and the
        // file's Uri as data, the shape a picker result takes, and idle lets the screen handle it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppTestSupport.idle();
    }

    /**
     * Builds the publish screen as if photos had been handed over. The bundle holds type 1, and
     * each bean has type 2 and the path of a fresh PNG named p0.png, p1.png and so on.
     */
    private static PublishMovingActivity publishWith(int photos) throws Exception {
        ArrayList<AddImageBean> images = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            AddImageBean bean = new AddImageBean();
            bean.setType(2);
            bean.setImagePath(picture("p" + i + ".png").getPath());
            images.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("publish_dynamic_intent_type", 1);
        bundle.putParcelableArrayList("publish_dynamic_intent_image", images);
        Intent intent = new Intent().putExtra("publish_dynamic_bundle", bundle);
        PublishMovingActivity activity = Robolectric.buildActivity(PublishMovingActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** Hot → Moments → "+" → gallery → Publish; the moment is stored with its photo and shows in the feed. */
    @Test
    public void publishMomentWithPhoto() throws Exception {
        AppTestSupport.signIn(backend, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        ((ViewPager) main.findViewById(R.id.fragment_hot_viewpager)).setCurrentItem(3);
        AppTestSupport.idle();
        tap(main.findViewById(R.id.fragment_hot_tv_add));
        pickFromGallery(main, picture("beach.png"));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The screen's start is only recorded, so its intent is replayed to build the publish
        // screen.
        PublishMovingActivity publish = Robolectric.buildActivity(PublishMovingActivity.class, next).setup().get();
        AppTestSupport.idle();
        ((EditText) publish.findViewById(R.id.activity_publish_moving_ed_input)).setText("At the beach");
        tap(publish.findViewById(R.id.base_toolbar_layout_img_next));
        assertEquals(string(R.string.activity_publish_moving_tv_publish_success), ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        JsonObject moment = backend.store.table("moment").get(0);
        assertEquals("At the beach", moment.get("content").getAsString());
        assertEquals(1, moment.get("imgs").getAsJsonArray().size());
        // With the paid switch off, ulock is 1. recordAndPublishVideo turns the switch on and
        // expects 2.
        assertEquals(1, moment.get("ulock").getAsInt());
    }

    /** The device's geocoder: answers the place set for the host when asked for its coordinates. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static and shared by the class. It must be set before the screen asks the geocoder,
         * which publishMomentWithLocation does before opening any screen.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Compares doubles exactly. The test builds the Location and the Address from the same
            // literals, 45.764 and 4.8357, so they match; any other point gets an empty list.
            return place.getLatitude() == latitude && place.getLongitude() == longitude
                    ? Collections.singletonList(place) : Collections.emptyList();
        }
    }

    /** Answers the screen's location request as the user would, with the system's rationale flag after a denial. */
    private static void answerLocation(PublishMovingActivity activity, int result) {
        // Answers every permission the screen last asked for with the same result. A grant is
        // recorded on the application so later permission checks pass; a denial sets the rationale
        // flag to true, as the system does after a refusal. Then the screen's callback runs with
        // request code 10.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        for (String permission : asked) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(10, asked, results);
        AppTestSupport.idle();
    }

    /** With location: refused, the screen's toast; allowed, the device's last location becomes the geocoder's city, stored and shown in the details. */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void publishMomentWithLocation() throws Exception {
        AppTestSupport.signIn(backend, 1);
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.764);
        here.setLongitude(4.8357);
        here.setTime(System.currentTimeMillis());
        // The last known GPS fix sits at the same coordinates the geocoder shadow is given, so the
        // screen's lookup resolves to "Lyon".
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DeviceGeocoder.place = new Address(Locale.getDefault());
        DeviceGeocoder.place.setLatitude(45.764);
        DeviceGeocoder.place.setLongitude(4.8357);
        DeviceGeocoder.place.setLocality("Lyon");

        PublishMovingActivity refused = publishWith(1);
        answerLocation(refused, PackageManager.PERMISSION_DENIED);
        assertEquals(string(R.string.activity_publish_moving_tv_toash_no_authority), ShadowToast.getTextOfLatestToast());
        // After a denial, the location field stays empty.
        assertEquals("", text(refused, R.id.activity_publish_moving_tv_location));

        PublishMovingActivity publish = publishWith(1);
        answerLocation(publish, PackageManager.PERMISSION_GRANTED);
        assertEquals("Lyon", text(publish, R.id.activity_publish_moving_tv_location));
        ((EditText) publish.findViewById(R.id.activity_publish_moving_ed_input)).setText("In town");
        tap(publish.findViewById(R.id.base_toolbar_layout_img_next));
        assertEquals(string(R.string.activity_publish_moving_tv_publish_success), ShadowToast.getTextOfLatestToast());
        JsonObject moment = backend.store.table("moment").get(0);
        // The stored moment carries the city as its address. Opening its details from the stored
        // id and uid shows it again.
        assertEquals("Lyon", moment.get("address").getAsString());

        Bundle bundle = new Bundle();
        bundle.putInt("dynamic_details_item_id", moment.get("id").getAsInt());
        bundle.putInt("dynamic_details_item_uid", moment.get("uid").getAsInt());
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("dynamic_details_item_bundle", bundle)).setup().get();
        AppTestSupport.idle();
        assertEquals("Lyon", text(details, R.id.activity_dynamic_details_tv_location));
    }

    /** Rules: empty text, a paid moment without a price, too long text, and the 10th photo. */
    @Test
    public void publishRules() throws Exception {
        AppTestSupport.signIn(backend, 2);
        // Starts from 8 photos so that a single pick reaches the limit.
        PublishMovingActivity activity = publishWith(8);
        // The moment count is kept to prove that refused publishes add no row.
        int moments = backend.store.table("moment").size();
        tap(activity.findViewById(R.id.base_toolbar_layout_img_next));
        assertEquals(string(R.string.activity_publish_moving_tv_content_not_input), ShadowToast.getTextOfLatestToast());
        EditText input = activity.findViewById(R.id.activity_publish_moving_ed_input);
        input.setText("Paid photos");
        ((Switch) activity.findViewById(R.id.activity_publish_moving_switch)).setChecked(true);
        tap(activity.findViewById(R.id.base_toolbar_layout_img_next));
        // The paid switch is on with no price entered, so publishing is refused with the gold
        // toast.
        assertEquals(string(R.string.activity_publish_moving_tv_gold), ShadowToast.getTextOfLatestToast());
        assertEquals(moments, backend.store.table("moment").size());

        // Builds 100 'a' characters by replacing the NULs of a fresh char array. With the cursor
        // at the end, the appended "b" is cut off, the length stays 100, and the toast starts with
        // the "more input" string.
        input.setText(new String(new char[100]).replace('\0', 'a'));
        input.setSelection(100);
        input.append("b");
        assertEquals(100, input.getText().length());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(string(R.string.activity_publish_moving_tv_more_input)));

        RecyclerView grid = activity.findViewById(R.id.activity_publish_moving_recycleView);
        // The last tile is the add tile: tapping it opens the chooser, and the ninth photo makes
        // 10 items.
        clickLast(grid);
        pickFromGallery(activity, picture("ninth.png"));
        assertEquals(10, grid.getAdapter().getItemCount());
        clickLast(grid);
        // At nine photos, tapping the last tile shows the limit toast instead of opening the
        // chooser.
        assertEquals(string(R.string.tv_photo_select_toash1), ShadowToast.getTextOfLatestToast());

        // nine photos handed over: removing one brings back the add tile
        RecyclerView full = publishWith(9).findViewById(R.id.activity_publish_moving_recycleView);
        clickLast(full);
        // Deletes the first photo through its delete button. Afterwards a tap on the last tile
        // opens the chooser dialog again.
        tap(full.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item_report_picture_image_delete));
        assertEquals(9, full.getAdapter().getItemCount());
        clickLast(full);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Uses the same 480 by 4000 layout pass as clickChild in MomentJobsTest so that view holders
     * exist, then taps whatever item is at the last adapter position.
     */
    private static void clickLast(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 4000);
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
    }

    /** Record a short video (the microphone is needed), publish it as a paid moment with its price. */
    @Test
    public void recordAndPublishVideo() throws Exception {
        AppTestSupport.signIn(backend, 2);
        Bundle bundle = new Bundle();
        bundle.putInt("video_select_type", 1);
        VideoRecordingActivity recording = Robolectric.buildActivity(VideoRecordingActivity.class,
                new Intent().putExtra("video_select_bundle", bundle)).setup().get();
        AppTestSupport.idle();
        ArrayList<View> found = new ArrayList<>();
        // The capture control inside the camera view is found by its content description
        // "capture".
        recording.findViewById(R.id.activity_video_recording_jcameraview).findViewsWithText(found, "capture", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performLongClick();
        // Without RECORD_AUDIO, a long press only shows the record toast.
        assertEquals(string(R.string.activity_video_recording_tv_toash_record), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // With the microphone granted, the long press records, starts the publish screen and
        // finishes the recording screen.
        found.get(0).performLongClick();
        AppTestSupport.idle();
        Intent next = shadowOf(recording).getNextStartedActivity();
        assertTrue(recording.isFinishing());

        PublishMovingActivity publish = Robolectric.buildActivity(PublishMovingActivity.class, next).setup().get();
        AppTestSupport.idle();
        ((EditText) publish.findViewById(R.id.activity_publish_moving_ed_input)).setText("My dance");
        ((Switch) publish.findViewById(R.id.activity_publish_moving_switch)).setChecked(true);
        ((EditText) publish.findViewById(R.id.activity_publish_moving_ed_gold)).setText("30");
        // The paid switch is on and a price of 30 is entered, so publishing goes through.
        tap(publish.findViewById(R.id.base_toolbar_layout_img_next));
        assertEquals(string(R.string.activity_publish_moving_tv_publish_success), ShadowToast.getTextOfLatestToast());
        JsonObject moment = backend.store.table("moment").get(0);
        // The stored first file is the recorded clip, ending in ".mp4". The paid switch gives
        // ulock 2, and the price is stored as entered.
        assertTrue(moment.get("imgs").getAsJsonArray().get(0).getAsJsonObject().get("imgUrl").getAsString().endsWith(".mp4"));
        assertEquals(2, moment.get("ulock").getAsInt());
        assertEquals(30, moment.get("price").getAsInt());
    }
}
