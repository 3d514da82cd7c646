/*
 * Keeps one WebSocket open to the server in a foreground service and turns its text frames into
 * event-bus events for the rest of the app. onCreate posts the foreground notification on Android
 * 8.0 and up, loads the stored user and starts ConnectThread. ConnectThread opens the socket with
 * the user id and schedules pingRunnable on the main-thread Handler. pingRunnable sends "ping"
 * every five seconds, and a refused send posts a disconnect event and starts a fresh connect. The
 * webSocket field is shared by the listener, the ping loop and onDestroy, which drops it.
 */
package com.lanneno.xulin.livevideo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.event.AnchorChargesEvent;
import com.lanneno.xulin.livevideo.event.CountEvent;
import com.lanneno.xulin.livevideo.event.MessageEvent;
import com.lanneno.xulin.livevideo.event.NameEvent;
import com.lanneno.xulin.livevideo.event.ReceiveGiftEvent;
import com.lanneno.xulin.livevideo.event.UserInfoEvent;
import com.lanneno.xulin.livevideo.event.UserOnlineEvent;
import com.lanneno.xulin.livevideo.event.ViewUpdateEvent;
import com.lanneno.xulin.livevideo.bean.CallAnchorBean;
import com.lanneno.xulin.livevideo.bean.ChargesBean;
import com.lanneno.xulin.livevideo.bean.CreateChatHistoryListBean;
import com.lanneno.xulin.livevideo.bean.ReceiveGiftBean;
import com.lanneno.xulin.livevideo.bean.UserBalanceBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.UserOnlineBean;
import com.lanneno.xulin.livevideo.bean.ViewUpdateBean;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class CallService extends Service {
    UserInfo userInfo;
    /**
     * Set only by a strType6 frame and attached to each later strType1 event; until such a frame
     * arrives it stays null.
     */
    ChargesBean charges;
    /**
     * Derived in connectWebSocket from userInfo, or 0 when no user is stored, and sent both as a
     * header and as the first frame.
     */
    int userId;
    /**
     * Assigned in onOpen, or in onFailure for a connect that never opened; the ping loop tests it
     * for null before sending.
     */
    private WebSocket webSocket;
    /**
     * Time of the last ping attempt in milliseconds; it starts at 0 so the first tick passes the
     * five-second check.
     */
    private long lastPingTime = 0L;
    private Handler mainHandler;
    private Runnable pingRunnable;

    public CallService() {
        // Handler() binds to the looper of the constructing thread, which is the main thread for a
        // service, so pingRunnable and the balance update run there.
        mainHandler = new Handler();
        // 每5秒发送一次心跳，发送失败则断开并重新连接
        pingRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop reschedules itself 5000 ms after stamping lastPingTime, so this check
                // normally passes on each tick; while webSocket is still null the stamp is not
                // updated and the next tick tries again.
                if (System.currentTimeMillis() - lastPingTime >= 5000) {
                    if (webSocket != null) {
                        // OkHttp's send returns false once the socket is failing, closing, closed
                        // or canceled, and that is the signal this loop uses to detect a dropped
                        // connection.
                        boolean send = webSocket.send("ping");
                        if (!send) {
                            XLApplication.getAppComponent().getEventBus().post(new NameEvent("websocketdisconnect"));
                            Log.d("callservicetag", "run: restart+userId" + userId);
                            // 1000 is the WebSocket normal-closure code; cancel() then drops the
                            // connection at once, and the field is cleared until the next onOpen
                            // assigns a new socket.
                            webSocket.close(1000, null);
                            mainHandler.removeCallbacks(pingRunnable);
                            webSocket.cancel();
                            webSocket = null;
                            new ConnectThread().start();

                        } else {
                            Log.d("callservicetag", "run: connect+userId" + userId);
                        }
                        lastPingTime = System.currentTimeMillis();
                    }
                }

                // Rescheduled on every run, whether or not a ping was due, so the loop keeps going
                // until removeCallbacks in onDestroy.
                mainHandler.postDelayed(this, 5000);
            }
        };
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 创建通知管理器
        NotificationManager serviceManager = (NotificationManager) XLApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // startForeground is called only on this path; below Android 8.0 the service runs without
        // a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只有当Android 8.0以上版本才需要创建channel,否则不需要
            String channelId = "001122";
            String channelName = getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            //注册通道，注册后除非卸载再安装否则不改变
            serviceManager.createNotificationChannel(mChannel);
            // Tapping the notification opens MainActivity, and SINGLE_TOP reuses it when it is
            // already on top of the stack.
            Intent tagIntent = new Intent(XLApplication.getInstance(), MainActivity.class);
            tagIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent tagPendingIntent = PendingIntent.getActivity(
                    XLApplication.getInstance(),
                    0,
                    tagIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(XLApplication.getInstance(), channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(XLApplication.getInstance(), R.color.notification_color))
                    .setContentTitle(getResources().getString(R.string.tv_notification_title))
                    .setContentText(getResources().getString(R.string.tv_notification_content_title))
                    .setContentIntent(tagPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build();

            startForeground(1, notification);
        }
        // Read before the connect thread starts, because connectWebSocket derives userId from this
        // field.
        userInfo = (UserInfo) Hawk.get("userInfo");
        new ConnectThread().start();
    }

    /**
     * Runs connectWebSocket off the main thread; any exception it throws is only printed.
     */
    class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                connectWebSocket();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void connectWebSocket() throws UnknownHostException, IOException {
        if (userInfo == null) {
            userId = 0;
        } else {
            userId = userInfo.getId();
        }
        // A read timeout of 0 disables it, so a socket that stays quiet between pings is not
        // closed by the client for silence.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();


        // The user id goes in the "userid" header here and again as the first text frame in
        // onOpen. The address comes from the livevideo.ws.url system property when set, otherwise
        // from the built-in default.
        Request request = new Request.Builder()
                .addHeader("userid", String.valueOf(userId))
                .addHeader("Connection", "keep-alive")
                .url(System.getProperty("livevideo.ws.url", "wss://service.example/video/ws"))
                .build();
        okHttpClient.newWebSocket(request, new WebSocketListener() {
            // Set in onOpen so that onFailure can tell a connect that never succeeded from a drop
            // after success.
            private boolean opened;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                opened = true;
                CallService.this.webSocket = webSocket;
                String id = String.valueOf(userId);
                CallService.this.webSocket.send(id);
                Log.d("callservicetag", "onMessage: 连接成功！" + id);

            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);

                Log.d("callservicetag", "onMessage: " + text);
                Gson gson;
                // Null or empty frames are ignored. The branches test with contains in the order
                // written, so the first matching marker wins: a frame holding both "strType1" and
                // "strType2" is handled only as strType1.
                if (text != null && !text.equals("")) {

                    if (text.contains("strType6")) {
                        Type type = new TypeToken<ChargesBean>() {
                        }.getType();
                        gson = new Gson();
                        charges = gson.fromJson(text, type);
                    } else if (text.contains("strType1")) {
                        Type type = new TypeToken<CallAnchorBean>() {
                        }.getType();
                        gson = new Gson();
                        CallAnchorBean callAnchorBean = gson.fromJson(text, type);
                        // Pairs the call bean with the last charges received; if no strType6 frame
                        // came first on this service instance, charges is null.
                        XLApplication.getAppComponent().getEventBus().post(new AnchorChargesEvent(callAnchorBean, charges));


                    } else if (text.contains("strType2")) {
                        Type type = new TypeToken<ViewUpdateBean>() {
                        }.getType();
                        gson = new Gson();
                        ViewUpdateBean viewUpdateBean = gson.fromJson(text, type);
                        XLApplication.getAppComponent().getEventBus().post(new ViewUpdateEvent(viewUpdateBean));

                    } else if (text.contains("strType3")) {
                        Type type = new TypeToken<CreateChatHistoryListBean>() {
                        }.getType();
                        gson = new Gson();
                        CreateChatHistoryListBean createChatHistoryListBean = gson.fromJson(text, type);
                        // Each chat frame yields a message event built from the sender id, image,
                        // name, time and text, followed by a CountEvent of 1.
                        XLApplication.getAppComponent().getEventBus().post(new MessageEvent(String.valueOf(
                                createChatHistoryListBean.getSendId()),
                                createChatHistoryListBean.getSendimg(),
                                createChatHistoryListBean.getSendName(),
                                createChatHistoryListBean.getTime(),
                                createChatHistoryListBean.getMsg(), 1));
                        XLApplication.getAppComponent().getEventBus().post(new CountEvent(1));


                    } else if (text.contains("strType4")) {
                        Type type = new TypeToken<ReceiveGiftBean>() {
                        }.getType();
                        gson = new Gson();
                        ReceiveGiftBean receiveGiftBean = gson.fromJson(text, type);
                        XLApplication.getAppComponent().getEventBus().post(new ReceiveGiftEvent("update_svga_display", receiveGiftBean));


                    } else if (text.contains("strType5")) {
                        Type type = new TypeToken<UserOnlineBean>() {
                        }.getType();
                        gson = new Gson();
                        UserOnlineBean userOnlineBean = gson.fromJson(text, type);
                        XLApplication.getAppComponent().getEventBus().post(new UserOnlineEvent("update_useronline_display", userOnlineBean));

                    } else if (text.contains("strType7")) {
                        Type type = new TypeToken<UserBalanceBean>() {
                        }.getType();
                        gson = new Gson();
                        // Parsing happens on the OkHttp listener thread; only the parsed bean is
                        // handed to the main-thread block below.
                        UserBalanceBean userBalanceBean = gson.fromJson(text, type);
                        // Requires userInfo to be non-null. Only the two balance fields are
                        // overwritten before the object goes to Hawk.put under the key it was read with
                        // and is broadcast. It is read again first, on the main thread where screens
                        // store theirs, so what they stored since onCreate (a VIP purchase, profile
                        // edits) is kept and neither write is lost.
                        mainHandler.post(() -> {
                            userInfo = (UserInfo) Hawk.get("userInfo");
                            userInfo.setBalance(userBalanceBean.getBalance().getChatGold());
                            userInfo.setRecBalance(userBalanceBean.getBalance().getGiveGold());
                            Hawk.put("userInfo", userInfo);
                            XLApplication.getAppComponent().getEventBus().post(new UserInfoEvent(userInfo));
                        });

                    } else if (text.contains("strType8")) {
                        Type type = new TypeToken<UserBalanceBean>() {
                        }.getType();
                        gson = new Gson();
                    }

                }

            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                // A connect that never opened is stored so the ping loop's refused send reconnects.
                if (!opened) {
                    CallService.this.webSocket = webSocket;
                }
            }
        });
        // Each connect builds its own client; shutdown() lets tasks already handed to the
        // dispatcher finish but refuses new ones on this client.
        okHttpClient.dispatcher().executorService().shutdown();
        // Starts the ping loop five seconds after the connect request, whether or not onOpen has
        // run yet.
        mainHandler.postDelayed(pingRunnable, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the loop even when no socket is stored, so a queued tick is dropped either way.
        mainHandler.removeCallbacks(pingRunnable);
        if (webSocket != null) {
            webSocket.close(1000, null);
            mainHandler.removeCallbacks(pingRunnable);
            webSocket.cancel();
            webSocket = null;
        }
    }
}
