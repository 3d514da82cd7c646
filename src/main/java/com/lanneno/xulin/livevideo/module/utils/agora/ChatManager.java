/*
 * Wraps the single RTM client and fans its events out. init creates the client with one internal
 * listener whose four callbacks each copy mListenerList and forward the event to every listener
 * registered at that moment. Screens subscribe with registerListener and leave with
 * unregisterListener rather than replacing the client's listener. The send options object is
 * created in init and changed in place by the two enable methods, so a caller holding it from
 * getSendMessageOptions sees later changes. init must run before the option methods, which
 * otherwise find mSendMsgOptions null.
 */
package com.lanneno.xulin.livevideo.module.utils.agora;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * Owns the one RTM client of the app. Its own listener hands every client event to all the
 * listeners registered at that moment (for example an open chat room).
 */
public class ChatManager {
    private static final String TAG = ChatManager.class.getSimpleName();

    private Context mContext;
    private RtmClient mRtmClient;
    private SendMessageOptions mSendMsgOptions;
    /**
     * A list, not a set: registering the same listener twice delivers each event to it twice, and
     * each unregisterListener call removes one occurrence.
     */
    private final List<RtmClientListener> mListenerList = new ArrayList<>();

    public ChatManager(Context context) {
        mContext = context;
    }

    public void init(String appId) {
        try {
            mRtmClient = RtmClient.createInstance(mContext, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    // Iterating a copy lets a listener register or unregister from inside its own
                    // callback without a ConcurrentModificationException; such changes take effect
                    // from the next event.
                    for (RtmClientListener listener : new ArrayList<>(mListenerList)) {
                        listener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                    for (RtmClientListener listener : new ArrayList<>(mListenerList)) {
                        listener.onMessageReceived(rtmMessage, peerId);
                    }
                }

                @Override
                public void onTokenExpired() {
                    for (RtmClientListener listener : new ArrayList<>(mListenerList)) {
                        listener.onTokenExpired();
                    }
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
                    for (RtmClientListener listener : new ArrayList<>(mListenerList)) {
                        listener.onPeersOnlineStatusChanged(status);
                    }
                }
            });
        } catch (Exception e) {
            // A failed createInstance is only logged: mRtmClient stays null (or keeps a client
            // from an earlier init), so getRtmClient callers must handle null.
            Log.e(TAG, "RTM client init failed: " + e);
        }
        // Created even when client creation failed; each init call replaces the options, dropping
        // flags set before it.
        mSendMsgOptions = new SendMessageOptions();
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }

    public void registerListener(RtmClientListener listener) {
        mListenerList.add(listener);
    }

    public void unregisterListener(RtmClientListener listener) {
        mListenerList.remove(listener);
    }

    public void enableOfflineMessage(boolean enabled) {
        mSendMsgOptions.enableOfflineMessaging = enabled;
    }

    public void enableHistoricalMessage(boolean enabled) {
        mSendMsgOptions.enableHistoricalMessaging = enabled;
    }

    public SendMessageOptions getSendMessageOptions() {
        return mSendMsgOptions;
    }
}
