/*
 * A one-to-one chat screen that shows text history from the presenter, sends and receives text
 * through the Agora RTM client, and adds image, video and voice bubbles locally. A typed text is
 * added to the list as SENDING, sent to the peer over RTM, and then handed to the presenter after
 * an online-status query; the presenter reports back through showSendResult or showSendFailure,
 * which find the bubble by its sent time. History pages come in through showChatHistory, driven by
 * the page field that swipe-to-refresh increments. Users of type 1 who are not VIP are sent to a
 * VIP purchase dialog instead of sending. The static account and name fields are filled in
 * initData and read throughout.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.ChatRoomActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.ChatRoomModule;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.ChatHistoryDetailsBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.VipListBean;
import com.lanneno.xulin.livevideo.event.MessageEvent;
import com.lanneno.xulin.livevideo.module.presenter.ChatRoomPresenter;
import com.lanneno.xulin.livevideo.module.activity.MainActivity;
import com.lanneno.xulin.livevideo.module.activity.me.RechargeActivity;
import com.lanneno.xulin.livevideo.module.adapter.ActivityVipItemAdapter;
import com.lanneno.xulin.livevideo.module.adapter.MessageAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.agora.ChatManager;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageBean;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageUtil;
import com.lanneno.xulin.livevideo.module.utils.chat.model.AudioBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.ImageBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.SendStatus;
import com.lanneno.xulin.livevideo.module.utils.chat.model.MessageType;
import com.lanneno.xulin.livevideo.module.utils.chat.model.TextBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.VideoBody;
import com.lanneno.xulin.livevideo.module.utils.chat.helper.InputPanelBuilder;
import com.lanneno.xulin.livevideo.module.utils.chat.helper.MediaPicker;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.AudioPlayer;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.RecordButton;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.StateButton;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;
import com.lanneno.xulin.livevideo.module.view.ChatHistoryView2;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ChatHistoryView2 so the injected presenter can call back with history, send results,
 * the VIP list and the VIP-opened result, and can read the sender, peer, page and online flag from
 * the getters below.
 */
public class ChatRoomActivity extends BaseActivity<ChatRoomPresenter> implements ChatHistoryView2 {
    /**
     * Static, so these values belong to the class rather than the instance; initData overwrites
     * all six each time the screen opens.
     */
    public static String myAccount ="";

    public static String myName = "";

    public static String myIcon = "";

    public static String peerName = "";

    public static String peerId = "";

    public static String peerIcon = "";

    LinearLayoutManager layoutManager;

    UserInfo currentUser;

    /**
     * History paging starts at firstPage. loadNextPage raises page by one, and showChatHistory
     * resets the list only when page still equals firstPage.
     */
    public int firstPage = 1;
    public int page = firstPage; // 聊天记录页码

    private MessageAdapter messageAdapter;
    private ChatManager chatManager;
    private RtmClient rtmClient;
    private RtmClientListener rtmListener;

    /**
     * The peer-id set passed to queryPeersOnlineStatus. initData adds only the current peer, so
     * each query asks about one account.
     */
    Set<String> onlinePeers;

    @BindView(R.id.activity_chat_room_swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.message_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.message_edittiext)
    EditText mMsgEditText;
    @BindView(R.id.activity_chat_room_btn)
    StateButton mBtnSend;

    @BindView(R.id.activity_chat_room_layout)
    LinearLayout mLayout;
    @BindView(R.id.activity_chat_room_bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.activity_chat_room_rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.activity_chat_room_llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.activity_chat_room_btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.activity_chat_room_ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.activity_chat_room_ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.activity_chat_room_ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.activity_chat_room_rl_vip)
    RelativeLayout mRlVipLayout;

    /**
     * Holds the audio icon that is animating while a clip plays. When it is non-null, the next tap
     * on an audio item stops playback instead of starting another clip.
     */
    private ImageView playingImage;

    private StyledDialog vipDialog;

    /**
     * The RTM account that outgoing text goes to and that incoming messages are matched against.
     * It is set in initData.
     */
    private String targetAccount="";

    /**
     * Updated only by checkOnlineAndSend's query callbacks and handed to the presenter through
     * isPeerOnline().
     */
    boolean peerOnline = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Assumes a UserInfo was stored under "userInfo" before this screen opens. The same object
        // drives every VIP check on this screen.
        currentUser = (UserInfo) Hawk.get("userInfo");
        onlinePeers = new HashSet<>();
        // The VIP banner shows only for users of type 1 whose VIP flag is null or false. Every
        // other type hides it.
        if(currentUser.getUtype() == 1 ){
            if(currentUser.getVip() == null ){
                mRlVipLayout.setVisibility(View.VISIBLE);
            }else{
                if(currentUser.getVip()){
                    mRlVipLayout.setVisibility(View.GONE);
                }else{
                    mRlVipLayout.setVisibility(View.VISIBLE);
                }
            }
        }else {
            mRlVipLayout.setVisibility(View.GONE);
        }
        // Run here, after the views are bound, because the builder needs the bound layouts and
        // buttons.
        setupInputPanel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .navigationBarColor(R.color.login_color)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initInjector() {
        // Builds the component that injects mPresenter, with a module that receives this view. It
        // must run before any mPresenter call in initData.
        ChatRoomActivityInjectorImpl.builder()
                .appComponent(getAppComponent())
                .chatRoomModule(new ChatRoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

        // The bundle and its three receiver keys are required extras. A missing bundle would fail
        // on the next line.
        Bundle message_bundle = getIntent().getBundleExtra("message_bundle");
        peerId =  message_bundle.getString("message_receiverid");
        peerName = message_bundle.getString("message_receivername");
        peerIcon =  message_bundle.getString("message_receivericon");

        myAccount = String.valueOf(currentUser.getId());
        myName = currentUser.getUname();
        myIcon = currentUser.getUimg();

        if(String.valueOf(currentUser.getId()).equals(myAccount)){
            //如果是我自己
            setTitle(peerName);
            targetAccount = peerId;
        } else {
            setTitle(myName);
            targetAccount = myAccount;
        }

        // Reuses the chat manager held by MainActivity instead of making a new one. The listener
        // registered here is removed in onDestroy.
        chatManager = MainActivity.getChatManager();
        chatManager.enableOfflineMessage(true);
        chatManager.enableHistoricalMessage(true);
        rtmClient = chatManager.getRtmClient();

        rtmListener = new ChatRoomListener();
        chatManager.registerListener(rtmListener);

        // Registers the peer so that checkOnlineAndSend can query its online status.
        onlinePeers.add(getPeerId());

        // The adapter starts empty. Bubbles are added by history, sends and received messages.
        final List<MessageBean> messageBeanList = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, R.layout.msg_item_layout,messageBeanList);
        mRecyclerView.setAdapter(messageAdapter);

        // IME send actions go through handleEditorAction, which follows the same send path as the
        // send button.
        mMsgEditText.setOnEditorActionListener(this::handleEditorAction);

        // Pulling down loads the next (older) page through loadNextPage.
        mSwipeRefresh.setOnRefreshListener(this::loadNextPage);

        // Child clicks in the list come only from audio bubbles here. One tap starts a clip and
        // the next tap stops it. The isMine check chooses between the right-side and left-side
        // icon sets.
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // 播放音频
                final boolean isMine = messageAdapter.getItem(position).getAccount().equals(myAccount);
                // When a clip is already playing, the tapped row does not matter: the previous
                // icon is reset to its static frame and playback stops.
                if (playingImage != null) {
                    if (isMine) {
                        playingImage.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                    } else {
                        playingImage.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                    }
                    playingImage = null;
                    AudioPlayer.stop();
                } else {
                    playingImage = view.findViewById(R.id.ivAudio);
                    // Stops any leftover player before starting the new clip.
                    AudioPlayer.stop();
                    if (isMine) {
                        playingImage.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        playingImage.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    // The cast relies on the resource set just above being an animation list.
                    AnimationDrawable drawable = (AnimationDrawable) playingImage.getBackground();
                    drawable.start();
                    // 播放音频
                    AudioPlayer.play(ChatRoomActivity.this, ((AudioBody) messageAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // When playback ends, the icon returns to its static frame and the
                            // player is released.
                            if (isMine) {
                                playingImage.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                            } else {
                                playingImage.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                            }
                            AudioPlayer.release();
                        }
                    });
                }
            }
        });

        //加载历史消息
        mPresenter.attach(this);

    }

    /**
     * Handles only IME_ACTION_SEND and returns true so the keyboard does not act on it further;
     * other actions return false. A type 1 user without VIP gets the VIP list instead of sending,
     * and empty text is ignored.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if(currentUser.getUtype() == 1 ){
                if(currentUser.getVip() == null ){
                    mPresenter.getVipList(this);
                }else{
                    if(currentUser.getVip()){
                        String content = mMsgEditText.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            final TextBody textBody = new TextBody();
                            textBody.setMessage(content);
                            final MessageBean messageBean = new MessageBean(myAccount, true, textBody, SendStatus.SENDING, MessageType.TEXT);
                            messageBean.setBody(textBody);
                            messageBean.setSenderIcon(myIcon);
                            // The timestamp also works as the bubble's identifier. showSendResult
                            // and showSendFailure find the bubble by matching it.
                            messageBean.setSentTime(getTimestamp());
                            // The message is shown at once as SENDING. showSendResult or
                            // showSendFailure later finds it by sent time to update its status.
                            messageAdapter.addData(messageBean);
                            mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                            // The text is sent directly over RTM first. checkOnlineAndSend then
                            // passes the same bubble to the presenter once the peer's online state
                            // is known.
                            sendPeerMessage(content);
                            //检查对方是否在线
                            checkOnlineAndSend(messageBean);
                        }
                    }else{
                        mPresenter.getVipList(this);
                    }
                }
            }else {
                String content = mMsgEditText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    final TextBody textBody = new TextBody();
                    textBody.setMessage(content);
                    final MessageBean messageBean = new MessageBean(myAccount, true, textBody, SendStatus.SENDING, MessageType.TEXT);
                    messageBean.setBody(textBody);
                    messageBean.setSenderIcon(myIcon);
                    messageBean.setSentTime(getTimestamp());
                    messageAdapter.addData(messageBean);
                    mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    // Same order as the VIP branch: RTM delivery first, then the presenter send
                    // after the online query.
                    sendPeerMessage(content);
                    checkOnlineAndSend(messageBean);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 往上滑加载下一页
     */
    private void loadNextPage() {
        // Raising page before attach makes the presenter request the next page. showChatHistory
        // keeps the existing items, because page no longer equals firstPage.
        page++;
        mPresenter.attach(this);
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(),msg);
    }

    /** 发送消息结果 */
    @Override
    public void showSendResult(Boolean result, MessageBean messageBean) {
        messageBean.setSentStatus(SendStatus.SENT);
        int position = 0;
        for (int i=0;i<messageAdapter.getData().size();i++){
            MessageBean message = messageAdapter.getData().get(i);
            if(messageBean.getSentTime() == message.getSentTime()){
                position = i;
            }
        }
        messageAdapter.notifyItemChanged(position);
        //发布发送消息结果事件
        XLApplication.getAppComponent().getEventBus().post(new MessageEvent(peerId,peerIcon,peerName,messageBean.getSentTime(),getMessageText(),0));
        mMsgEditText.setText("");
    }

    /** 发送消息失败 */
    @Override
    public void showSendFailure(Boolean result, MessageBean messageBean) {

        messageBean.setSentStatus(SendStatus.FAILED);
        int position = 0;
        for (int i=0;i<messageAdapter.getData().size();i++){
            MessageBean message = messageAdapter.getData().get(i);
            if(messageBean.getSentTime() == message.getSentTime()){
                position = i;
            }
        }
        messageAdapter.notifyItemChanged(position);
    }

    /**
     * Each record is inserted at position 0, so later records end up above earlier ones. For
     * example, records [A, B] give B above A, and a later page lands above what is already shown.
     */
    @Override
    public void showChatHistory(List<ChatHistoryDetailsBean.RecordsBean> records) {

        // Only the first page replaces the list; later pages stack on top of it.
        if (page == firstPage) {
            messageAdapter.setNewData(new ArrayList<>());
        }
        // Stops the pull-to-refresh spinner whether or not records came back.
        mSwipeRefresh.setRefreshing(false);
        if(records.size()>0){
            for(int i = 0 ; i<records.size() ; i++){
                // The side of the bubble comes from comparing the record's source, as a string,
                // with myAccount. Every history item is shown as sent text.
                if(String.valueOf(records.get(i).getSrc()).equals(myAccount)){
                    addMessage(records.get(i).getPayload(),myAccount,true, SendStatus.SENT,MessageType.TEXT,myIcon,records.get(i).getMs(),0);
                }else{
                    addMessage(records.get(i).getPayload(),peerId,false,SendStatus.SENT,MessageType.TEXT,peerIcon,records.get(i).getMs(),0);
                }
            }
            // Only the first page scrolls to the bottom, so loading older pages leaves the visible
            // position alone.
            if (page == firstPage) {
                mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }

        }

    }

    /** 会员列表 */
    @Override
    public void showVipList(List<VipListBean.RecordsBean> records) {
        // The presenter calls this after getVipList, and the list is shown in the purchase dialog.
        showVipDialog(records);
    }

    /** 开通会员结果 */
    @Override
    public void clearMessages() {
        showSuccessIconToast(this,getResources().getString(R.string.activity_doings_tv_toash_vip_open_success));
        currentUser = (UserInfo) Hawk.get("userInfo");
        currentUser.setVip(true);
        Hawk.put("userInfo",currentUser);
        mRlVipLayout.setVisibility(View.GONE);
        if(vipDialog != null){
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    /**
     * Builds a text bubble with the given side, status, icon and time, and inserts it at position.
     * showChatHistory always passes 0, which prepends.
     */
    public void addMessage(String messageText, String account, boolean isMessageSent, SendStatus sendStatus, MessageType messageType,String senderIcon,Long sentTime,int position) {
        final TextBody textBody = new TextBody();
        textBody.setMessage(messageText);
        final MessageBean messageBean = new MessageBean(account, isMessageSent, textBody, sendStatus, messageType);
        messageBean.setBody(textBody);
        messageBean.setSenderIcon(senderIcon);
        messageBean.setSentTime(sentTime);
        messageAdapter.addData(position,messageBean);

    }

    @Override
    public String getSenderId() {
        return myAccount;
    }

    @Override
    public String getMessageText() {
        return mMsgEditText.getText().toString();
    }

    @Override
    public Long getTimestamp() {
        // Current time in milliseconds. Two bubbles made in the same millisecond would share the
        // identifier that the status searches match on.
        return TimeUtils.getNowMills();
    }

    @Override
    public boolean isPeerOnline() {
        return peerOnline;
    }

    @Override
    public int getPageNum() {
        // Read by the presenter when loading history, so it follows loadNextPage's increments.
        return page;
    }

    @Override
    public String getPeerId() {
        return peerId ;
    }

    /**
     * The send button repeats the IME send rules: type 1 users without VIP get the VIP list, and
     * others send non-empty text. Photo and video open the pickers with request codes 0 and 1111,
     * which onActivityResult matches.
     */
    @OnClick({R.id.activity_chat_room_btn, R.id.activity_chat_room_rl_vip_tv_open, R.id.activity_chat_room_rl_vip_img_close,
            R.id.rlVideo, R.id.rlPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_chat_room_btn:
                if(currentUser.getUtype() == 1 ){
                    if(currentUser.getVip() == null ){
                        mPresenter.getVipList(this);
                    }else{
                        if(!currentUser.getVip()){
                            mPresenter.getVipList(this);
                        }else{
                            String content = mMsgEditText.getText().toString();
                            if (!TextUtils.isEmpty(content)) {
                                final TextBody textBody = new TextBody();
                                textBody.setMessage(content);
                                final MessageBean messageBean = new MessageBean(myAccount, true, textBody, SendStatus.SENDING, MessageType.TEXT);
                                messageBean.setBody(textBody);
                                messageBean.setSenderIcon(myIcon);
                                messageBean.setSentTime(getTimestamp());
                                messageAdapter.addData(messageBean);
                                mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                                sendPeerMessage(content);
                                //检查对方是否在线
                                checkOnlineAndSend(messageBean);
                            }
                        }
                    }
                }else {
                    String content = mMsgEditText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        final TextBody textBody = new TextBody();
                        textBody.setMessage(content);
                        final MessageBean messageBean = new MessageBean(myAccount, true, textBody, SendStatus.SENDING, MessageType.TEXT);
                        messageBean.setBody(textBody);
                        messageBean.setSenderIcon(myIcon);
                        messageBean.setSentTime(getTimestamp());
                        messageAdapter.addData(messageBean);
                        mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                        sendPeerMessage(content);
                        checkOnlineAndSend(messageBean);
                    }
                }
                break;
            // Opening VIP from the banner fetches the list, and the dialog follows in showVipList.
            case R.id.activity_chat_room_rl_vip_tv_open:
                mPresenter.getVipList(this);
                break;
            // Closing hides the banner for this screen only; initViews shows it again the next
            // time.
            case R.id.activity_chat_room_rl_vip_img_close:
                mRlVipLayout.setVisibility(View.GONE);
                break;

            case R.id.rlPhoto:
                MediaPicker.pickImage(this,0);
                break;

            case R.id.rlVideo:
                MediaPicker.pickVideo(this,1111);
                break;
        }
    }


    /**
     * Handles only RESULT_OK. Request code 0 brings picked images and 1111 picked videos, matching
     * the MediaPicker calls in onViewClicked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Each picked image becomes its own bubble, using the compressed path as its
                    // thumbnail.
                    for (LocalMedia media : images) {
                        Log.d("devlog", "获取图片路径成功:" + media.getPath());
                        ImageBody imageBody = new ImageBody();
                        imageBody.setThumbUrl(media.getCompressPath());
                        final MessageBean messageBean = new MessageBean(myAccount, true, imageBody, SendStatus.SENDING, MessageType.IMAGE);
                        messageBean.setBody(imageBody);
                        messageBean.setSenderIcon(myIcon);
                        messageBean.setSentTime(getTimestamp());
                        messageAdapter.addData(messageBean);
                        mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                        // Nothing is uploaded; the bubble is marked SENT after 2000 ms and found
                        // again by its sent time. The Handler is made on the UI thread, so the
                        // update runs there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                messageBean.setSentStatus(SendStatus.SENT);
                                int position = 0;
                                for (int i=0;i<messageAdapter.getData().size();i++){
                                    MessageBean message = messageAdapter.getData().get(i);
                                    if(messageBean.getSentTime() == message.getSentTime()){
                                        position = i;
                                    }
                                }
                                messageAdapter.notifyItemChanged(position);
                            }
                        }, 2000); // 模拟延迟发送图片成功
                    }
                    break;

                case 1111:
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : videos) {
                        Log.d("devlog", "获取视频路径成功:" + media.getPath());
                        String videoPath = media.getPath();
                        // Takes a frame from the video to use as the bubble's thumbnail. The
                        // retriever is released in finally even if reading fails.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        Bitmap bitmap;
                        try {
                            retriever.setDataSource(videoPath);
                            bitmap = retriever.getFrameAtTime();
                        } finally {
                            try {
                                retriever.release();
                            } catch (Exception ignored) {
                            }
                        }
                        // The thumbnail is written to the external storage root under a name built
                        // from the current milliseconds. Any file already at that path is deleted
                        // first.
                        String imageName = System.currentTimeMillis()+".jpg";
                        //图片路径和名字
                        String path = Environment.getExternalStorageDirectory() +"/"+imageName;
                        File imgFile = new File(path);

                        try {
                            if(imgFile.exists()){
                                imgFile.delete();
                            }
                            FileOutputStream out = new FileOutputStream(imgFile);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                                out.flush();
                            } finally {
                                out.close();
                            }

                        }catch (Exception e){
                            Log.d("devlog", "视频缩略图路径获取失败：" + e.toString());
                            e.printStackTrace();
                        }

                        VideoBody smallVideoBody = new VideoBody();
                        // The thumbnail path is stored as the video body's extra.
                        smallVideoBody.setExtra(path);
                        
                        final MessageBean messageBean = new MessageBean(myAccount, true, smallVideoBody, SendStatus.SENDING, MessageType.VIDEO);
                        messageBean.setBody(smallVideoBody);
                        messageBean.setSenderIcon(myIcon);
                        messageBean.setSentTime(getTimestamp());
                        messageAdapter.addData(messageBean);
                        mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                        // Same simulated 2000 ms SENT update as images.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                messageBean.setSentStatus(SendStatus.SENT);
                                int position = 0;
                                for (int i=0;i<messageAdapter.getData().size();i++){
                                    MessageBean message = messageAdapter.getData().get(i);
                                    if(messageBean.getSentTime() == message.getSentTime()){
                                        position = i;
                                    }
                                }
                                messageAdapter.notifyItemChanged(position);
                            }
                        }, 2000);
                    }
                    break;
            }
        }
    }

    /**
     * 监听消息和连接等状态
     */
    class ChatRoomListener implements RtmClientListener {

        /**
         * RTM calls this listener off the UI thread, so each callback posts to runOnUiThread
         * before touching views.
         */
        @Override
        public void onConnectionStateChanged(final int state, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        // Reconnecting only shows a toast. Aborted shows a login toast, returns
                        // result code 1 to the caller and closes the screen. Other states are
                        // ignored.
                        case RtmStatusCode.ConnectionState.CONNECTION_STATE_RECONNECTING:
                            showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_chat_room_tv_toash_connect));
                            break;
                        case RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED:
                            showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_chat_room_tv_toash_again_login));
                            setResult(1);
                            finish();
                            break;
                    }
                }
            });
        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final String peerId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String text = rtmMessage.getText();
                    Log.d("devlog", "received:" + text + "--"+peerId);
                    if(peerId.equals(targetAccount)){
                        final TextBody textBody = new TextBody();
                        textBody.setMessage(text);
                        final MessageBean messageBean = new MessageBean(peerId, false, textBody, SendStatus.SENT, MessageType.TEXT);
                        // Uses the color of this sender's earlier bubble if there is one, so one
                        // sender keeps one color.
                        messageBean.setBackground(getBubbleColor(peerId));
                        messageBean.setBody(textBody);
                        messageBean.setSenderIcon(peerIcon);
                        messageBean.setSentTime(getTimestamp());
                        messageAdapter.addData(messageBean);
                        mRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }else{
                        MessageUtil.addMessageBean(peerId, text);
                    }
                }
            });
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> statusMap) {

        }

        @Override
        public void onTokenExpired() {

        }


    }

    /**
     * 向用户发送消息
     */
    private void sendPeerMessage(final String content) {
        // Sends plain text to targetAccount with the chat manager's send options. Success does
        // nothing, because the bubble's status is set through the presenter path instead.
        RtmMessage message = rtmClient.createMessage();
        message.setText(content);

        rtmClient.sendMessageToPeer(targetAccount, message, chatManager.getSendMessageOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

                final int errorCode = errorInfo.getErrorCode();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Codes 1 and 2 show the send-failure toast, 3 the not-online toast and 4
                        // the send-save toast. Any other code shows nothing.
                        switch (errorCode) {
                            case 1:
                            case 2:
                                showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_chat_room_tv_toash_send_fail));
                                break;
                            case 3:
                                showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_chat_room_tv_toash_not_online));
                                break;
                            case 4:
                                showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_chat_room_tv_toash_send_save));
                                break;
                        }
                    }
                });

            }
        });

    }

    /**
     * Queries the peer's online state and then always calls the presenter's sendMessage, whether
     * or not the query succeeds. The returned value is the field as it stands when the query is
     * issued, before either callback runs.
     */
    private boolean checkOnlineAndSend(final MessageBean messageBean) {

        rtmClient.queryPeersOnlineStatus(onlinePeers, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(final Map<String, Boolean> status) {
                runOnUiThread(() -> {
                    // peerOnline is set before sendMessage, so isPeerOnline() gives the presenter
                    // this query's result.
                    peerOnline = status.get(getPeerId());
                    // peerOnline is set before sendMessage, so isPeerOnline() gives the presenter
                    // this query's result.
                    mPresenter.sendMessage(ChatRoomActivity.this,messageBean);
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(() -> {
                    // A failed query counts the peer as offline, and the message still goes to the
                    // presenter before the error toast.
                    peerOnline = false;

                    mPresenter.sendMessage(ChatRoomActivity.this,messageBean);

                    showErrorIconToast(XLApplication.getInstance(),errorInfo.getErrorDescription());
                });
            }
        });

        return peerOnline;
    }

    /**
     * 遍历所有消息，获取指定用户消息的背景色
     *
     * @param account 　accountId
     * @return color
     */
    private int getBubbleColor(String account) {
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            if (account.equals(messageAdapter.getData().get(i).getAccount())) {
                return messageAdapter.getData().get(i).getBackground();
            }
        }
        return MessageUtil.COLOR_ARRAY[MessageUtil.RANDOM.nextInt(MessageUtil.COLOR_ARRAY.length)];
    }

    private void setupInputPanel() {
        // The builder binds the input widgets. It is kept in a final local so the touch listener
        // below can hide its panels.
        final InputPanelBuilder builder = InputPanelBuilder.with(this);
        builder.bindContentLayout(mLayout)
                .bindSendButton(mBtnSend)
                .bindEditText(mMsgEditText)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmotionLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindAddButton(mIvAdd)
                .bindEmotionButton(mIvEmo)
                .bindAudioButton(mBtnAudio)
                .bindAudioIcon(mIvAudio)
                .build();
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list was squeezed, for example by the keyboard or a
                // panel opening. The scroll is posted so it runs after layout, and it is skipped
                // when the list is empty.
                if (bottom < oldBottom) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (messageAdapter.getItemCount() > 0) {
                                mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list collapses the bottom panel and keyboard and resets the emoji
                // icon. It returns false so the list still scrolls.
                builder.hideBottomLayout(false);
                builder.hideSoftInput();
                mMsgEditText.clearFocus();
                mIvEmo.setImageResource(R.drawable.ic_emoji);
                return false;
            }
        });
        // A recording becomes a bubble only if the file exists, and it carries the path and
        // duration from the record button. Like images, it is marked SENT after a simulated 2000
        // ms delay.
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnRecordFinishedListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                Log.d("devlog", "录音结束回调");
                File file = new File(audioPath);
                if (file.exists()) {
                    AudioBody audioBody = new AudioBody();
                    audioBody.setLocalPath(audioPath);
                    audioBody.setDuration(time);
                    final MessageBean bean = new MessageBean(myAccount, true, audioBody, SendStatus.SENDING, MessageType.AUDIO);
                    bean.setSenderIcon(myIcon);
                    bean.setSentTime(getTimestamp());
                    bean.setBody(audioBody);
                    messageAdapter.addData(bean);
                    mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bean.setSentStatus(SendStatus.SENT);
                            int position = 0;
                            for (int i=0;i<messageAdapter.getData().size();i++){
                                MessageBean message = messageAdapter.getData().get(i);
                                if(bean.getSentTime() == message.getSentTime()){
                                    position = i;
                                }
                            }
                            messageAdapter.notifyItemChanged(position);
                        }
                    }, 2000); // 模拟延迟发送音频成功
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with a 3-column grid of plans spaced 5 dp apart, with the
     * first plan preselected. The dialog is stored in vipDialog so that clearMessages, the close
     * icon and onDestroy can dismiss it.
     */
    private  void showVipDialog(List<VipListBean.RecordsBean> vipBeans){
        vipDialog = new StyledDialog(this,R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_vip_dialog,null);
        ImageView img_close = view.findViewById(R.id.layout_custom_vip_dialog_img_close);
        RecyclerView recyclerView = view.findViewById(R.id.layout_custom_vip_dialog_rv);
        Button btn_open = view.findViewById(R.id.layout_custom_vip_dialog_btn_open_now);
        vipDialog.setCancelable(false);
        vipDialog.setContentView(view);

        Window window = vipDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        recyclerView.setLayoutManager(new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false));

        int space_h = dpToPx(5);

        int space_v = dpToPx(5);
        recyclerView.addItemDecoration(new MDGridRvDividerDecoration(space_h,space_v));
        ActivityVipItemAdapter vipItemAdapter = new ActivityVipItemAdapter(R.layout.layout_item_activity_vip_item,new ArrayList<>());
        recyclerView.setAdapter(vipItemAdapter);
        vipItemAdapter.setSelectedPosition(0);
        // Passes the dialog's own adapter through, so selection changes apply to this list.
        vipItemAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> ChatRoomActivity.onVipItemSelected(vipItemAdapter, baseQuickAdapter, view1, position));
        vipItemAdapter.addData(vipBeans);
        img_close.setOnClickListener(this::dismissVipDialog);
        btn_open.setOnClickListener(v -> onVipBuyClicked(vipItemAdapter, v));
        vipDialog.show();
    }

    /**
     * Only clicks on the item layout change the selection. notifyDataSetChanged redraws every
     * item, so both the old and the new selection update.
     */
    private static void onVipItemSelected(ActivityVipItemAdapter vipItemAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if(view.getId() == R.id.layout_item_activity_vip_item_layout){
            vipItemAdapter.setSelectedPosition(position);
            vipItemAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Clears the field after dismissing, so later null checks skip a dialog that is already
     * closed.
     */
    private void dismissVipDialog(View view) {
        if(vipDialog != null){
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    /**
     * Does nothing on an empty plan list. It compares recBalance plus balance with the selected
     * plan's sysValue parsed as a double. For example, 30 + 20 = 50 against 68 shows the
     * low-balance toast and opens recharge; 80 against 68 asks the presenter to open that plan by
     * id.
     */
    private void onVipBuyClicked(ActivityVipItemAdapter vipItemAdapter, View v) {
        if(vipItemAdapter.getData().size() > 0){
            if(currentUser.getRecBalance()+currentUser.getBalance() < Double.parseDouble(vipItemAdapter.getData().get(vipItemAdapter.getSelectedPosition()).getSysValue())){
                showErrorIconToast(XLApplication.getInstance(),getResources().getString(R.string.activity_gift_dialog_tv_toash_gold));
                //去充值
                startActivity(new Intent(this, RechargeActivity.class));
            }else{
                mPresenter.openVip(ChatRoomActivity.this,vipItemAdapter.getData().get(vipItemAdapter.getSelectedPosition()).getId());
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates. For example, 5 dp at density
     * 3.0 gives 15 px.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Dismisses any open VIP dialog, stops RTM callbacks from reaching this finished screen, and
     * removes it from the application's activity list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(vipDialog != null){
            vipDialog.dismiss();
            vipDialog = null;
        }
        chatManager.unregisterListener(rtmListener);
        XLApplication.getInstance().removeActivity(this);
    }

}
