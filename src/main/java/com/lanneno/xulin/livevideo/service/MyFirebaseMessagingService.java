/*
 * Turns Firebase Cloud Messaging pushes that carry a notification payload into local
 * notifications; data-only messages and new tokens are only logged. showNotification makes sure
 * the channel exists on Android 8.0 and up, picks the activity a tap opens, and resolves the icon
 * and sound. It then either posts at once or, when the payload has an image, posts from Glide's
 * callback once the bitmap loads or fails. postNotification builds and shows the notification,
 * using the request code as its id so pushes get separate entries.
 */
package com.lanneno.xulin.livevideo.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanneno.xulin.livevideo.module.activity.hot.SystemNoticeActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.d((Object) ("onMessageReceived: ____________________________收到消息:" + remoteMessage));

        Logger.d((Object) ("from: " + remoteMessage.getFrom()));
        // Messages without a notification block never reach showNotification.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage);
        }
    }

    /**
     * 收到新的推送 token
     * */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.d((Object) ("onNewToken: _________应用首次安装注册推送id ___________________" + token));
    }




    /**
     * 收到消息，主要用来构造并显示通知（显示通知有很多参数、动作和属性等等）
     * */
    private void showNotification(RemoteMessage remoteMessage) {
        // 该实体类，在SDK中有定义
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // 在应用配置后台里，点击消息之后，应用自定义启动某个页面之后，可以获取该Intent
        Intent remoteMessageIntent = remoteMessage.toIntent();
        // Either null ends the method with nothing shown.
        if (notification == null) return;
        if (remoteMessageIntent == null) return;

        // 应用名字
        String name = getResources().getString(com.lanneno.xulin.livevideo.R.string.app_name);

        String CHANNEL_ID = "334455";

        // On Android 8.0 and up a channel must exist before a notification can be posted to it, so
        // it is created on each message with this fixed id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建Channel
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            // Configure the Notification Channel
            // 设置是否应该显示此频道中的通知的标志。
            notificationChannel.enableLights(true);

            // 设置此频道通知时闪光的灯的标志 （if the device supports light notifications).
            notificationChannel.setLightColor(Color.RED);

            // Sets whether notifications posted to this channel should vibrate.
            notificationChannel.enableVibration(true);

            // This method sets the notification vibration pattern for use when the notification channel is configured to vibrate.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //关联一个通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // 点击通知后启动的页面
        Intent intent;

        // 同时用作请求码和通知id
        int requestCode = (int) System.currentTimeMillis();

        // With no click action, a tap opens SystemNoticeActivity carrying the message's extras.
        // Otherwise the message's own intent is reused with that action and the default category,
        // so an activity declaring that action can receive it.
        if (TextUtils.isEmpty(notification.getClickAction())) {
            intent = new Intent(XLApplication.getInstance(), SystemNoticeActivity.class);
            intent.putExtras(remoteMessageIntent);
        } else {
            remoteMessageIntent.setAction(notification.getClickAction());
            remoteMessageIntent.addCategory(Intent.CATEGORY_DEFAULT);
            intent = remoteMessageIntent;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(XLApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri imageUrl = notification.getImageUrl();
        Uri soundPath = getDefaultSoundUri();

        // 获得消息的标题
        String title = notification.getTitle();

        // 获得消息的内容
        String message = notification.getBody();

        // 获取小图标名字
        String iconResName = notification.getIcon();
        // 应用内  定制  Icons
        int icon = !TextUtils.isEmpty(iconResName) && iconResName != null ? getIconResId(iconResName) : getDefaultIconResId();
        // 通知颜色
        String color = notification.getColor();
        // Without an image, the notification is posted right away from this thread.
        if (imageUrl == null) {
            postNotification(XLApplication.getInstance(), CHANNEL_ID, requestCode, icon, title, message, null, soundPath, color, contentIntent);
        } else {
            // 如果图片不为空，则开启取图片的异步任务，加载结束后（成功或失败）执行 postNotification 方法
            Glide.with(XLApplication.getInstance()).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    postNotification(MyFirebaseMessagingService.this, CHANNEL_ID, requestCode, icon, title, message, null, soundPath, color, contentIntent);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    postNotification(MyFirebaseMessagingService.this, CHANNEL_ID, requestCode, icon, title, message, resource, soundPath, color, contentIntent);
                    return false;
                }
            }).submit();
        }
    }

    private void postNotification(Context context, String CHANNEL_ID, int notifyId, int icon, String title, String message,
                                  Bitmap imageUrl, Uri soundPath,
                                  String color, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(icon);
        // The app's notification color is set first, so it stays when the payload has no color or
        // one that cannot be parsed.
        builder.setColor(ContextCompat.getColor(getApplicationContext(), com.lanneno.xulin.livevideo.R.color.notification_color));

        // On Android 8.0 and up the channel's sound takes the place of this one.
        builder.setSound(soundPath);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        builder.setOnlyAlertOnce(true); //设置侧滑取消只有第一次执行了，音效 震动才有效，其他时候不会震动 声音

        // 如果color不为空 自定义RGB颜色设置通知颜色
        if (color != null) {
            String LightColors = color;
            if (!TextUtils.isEmpty(LightColors)) {
                try {
                    // Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" and a few color
                    // names, so "#FF0000" gives red and anything unrecognized throws.
                    builder.setColor(Color.parseColor(LightColors));
                } catch (IllegalArgumentException e) {
                    // Keep the default accent when the payload color cannot be parsed.
                    Logger.d((Object) ("unparsable notification color: " + LightColors));
                }
            }
        }

        // 如果有图片，通知栏内容显示大图片
        if (imageUrl == null) {
            // Without a picture, the expanded view shows the full body text.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        } else {
            builder.setLargeIcon(imageUrl);
            // With a picture, it becomes the large icon in the collapsed view; bigLargeIcon(null)
            // hides that icon when expanded so the picture is not shown twice.
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(title).setSummaryText(message)
                    .bigPicture(imageUrl)
                    .bigLargeIcon(null));
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(XLApplication.getInstance());
        // Posting with an id already in use replaces that notification, so distinct ids keep
        // pushes separate.
        notificationManagerCompat.notify(notifyId, builder.build());
    }

    public Uri getDefaultSoundUri(){
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public int getIconResId(String icon){
        Context context = getBaseContext();
        // getIdentifier returns 0 when no drawable has that name, which the check below turns into
        // the default icon.
        int  iconResId = getResources().getIdentifier(icon,"drawable",context.getPackageName());

        if (iconResId == 0) {
            iconResId = getDefaultIconResId();
        }
        return iconResId;
    }

    public int getDefaultIconResId(){

        return com.lanneno.xulin.livevideo.R.drawable.ic_notification;
    }
}
