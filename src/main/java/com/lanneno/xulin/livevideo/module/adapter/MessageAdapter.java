/*
 * Shows chat messages in one list and picks one of ten row layouts from the message type and from
 * whether the sender account equals the static ChatRoomActivity.myAccount. For each row, convert
 * first fills in the avatar, the type-specific content and the time. It then sets the progress and
 * failure markers on outgoing rows and finally registers the audio area as a click target. The
 * sender check reads myAccount each time a row is bound, so that field must be set before the list
 * binds any rows.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.module.activity.hot.ChatRoomActivity;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageBean;
import com.lanneno.xulin.livevideo.module.utils.chat.model.AudioBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.FileBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.ImageBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.MessageBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.MessageType;
import com.lanneno.xulin.livevideo.module.utils.chat.model.SendStatus;
import com.lanneno.xulin.livevideo.module.utils.chat.model.TextBody;
import com.lanneno.xulin.livevideo.module.utils.chat.model.VideoBody;
import com.lanneno.xulin.livevideo.module.utils.chat.util.ImageLoader;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 描述：聊天消息收发适配器（各种类型详见MessageBean中消息的区分）
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder>
{
    /**
     * Passed to Glide, ImageLoader and DateUtils when a row is bound.
     */
    Context context;
    /**
     * Holds the same list reference that is handed to the superclass, so both see the same
     * additions and removals.
     */
    private List<MessageBean> messages;

    public MessageAdapter(Context context, int layoutResId, List<MessageBean> messages) {
        super(layoutResId, messages);
        this.messages = messages;
        this.context = context;
        // The delegate maps each message to a view type. Odd numbers are sent rows and even
        // numbers are received rows, paired by message type. For example, an IMAGE message from
        // another account gives type 4, which uses item_image_receive.
        setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<MessageBean>() {

            @Override
            protected int getItemType(MessageBean bean) {

                // getAccount must not be null, since equals is called on it for every row.
                boolean isSend = bean.getAccount().equals(ChatRoomActivity.myAccount);
                if (MessageType.TEXT == bean.getMsgType()) {
                    return isSend ? 1 : 2;
                } else if (MessageType.IMAGE == bean.getMsgType()) {
                    return isSend ? 3 : 4;
                } else if (MessageType.VIDEO == bean.getMsgType()) {
                    return isSend ? 5 : 6;
                } else if (MessageType.FILE == bean.getMsgType()) {
                    return isSend ? 7 : 8;
                } else if (MessageType.AUDIO == bean.getMsgType()) {
                    return isSend ? 9 : 10;
                }
                // Message types other than the five handled above get 0, and no layout is
                // registered for 0 below.
                return 0;
            }
        });
        // Each id here must match a value returned by getItemType above; the two lists are kept in
        // step by hand.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_text_send)
                .registerItemType(2, R.layout.item_text_receive)
                .registerItemType(3, R.layout.item_image_send)
                .registerItemType(4, R.layout.item_image_receive)
                .registerItemType(5, R.layout.item_video_send)
                .registerItemType(6, R.layout.item_video_receive)
                .registerItemType(7, R.layout.item_file_send)
                .registerItemType(8, R.layout.item_file_receive)
                .registerItemType(9, R.layout.item_audio_send)
                .registerItemType(10, R.layout.item_audio_receive);
    }

    /**
     * The order matters: content and time are set first, then the status views, then the click
     * target, all on the same recycled holder.
     */
    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        // body content
        bindContent(holder, item);
        // sending, sent fail
        updateSendStatus(holder, item);

        bindAudioClick(holder, item);
    }

    /**
     * Only rows from myAccount are changed here, so received layouts are never asked for the
     * progress or fail views. A status other than the three checked leaves both views as they were
     * on the recycled holder.
     */
    private void updateSendStatus(BaseViewHolder holder, MessageBean item) {
        MessageBody messageBody = item.getBody();
        if (messageBody instanceof TextBody
                || messageBody instanceof AudioBody
                || messageBody instanceof VideoBody
                || messageBody instanceof FileBody) {
            SendStatus sentStatus = item.getSentStatus();
            if (item.getAccount().equals(ChatRoomActivity.myAccount)) {//发送
                if (sentStatus == SendStatus.SENDING) {//发送中
                    holder.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (sentStatus == SendStatus.FAILED) {//发送失败
                    holder.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (sentStatus == SendStatus.SENT) {//发送完成
                    holder.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        } else if (messageBody instanceof ImageBody) {
            // While an image is still sending, both markers stay hidden, so an outgoing image
            // shows the fail marker only once its status is FAILED.
            if (item.getAccount().equals(ChatRoomActivity.myAccount)) {// 图片发送中不显示进度
                SendStatus sentStatus = item.getSentStatus();
                if (sentStatus == SendStatus.SENDING) {//发送中
                    holder.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (sentStatus == SendStatus.FAILED) {//发送失败
                    holder.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (sentStatus == SendStatus.SENT) {//发送完成
                    holder.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        }
    }

    /**
     * The avatar always loads from getSenderIcon and shows the no_image drawable until the load
     * finishes. After that, exactly one content branch runs per message type.
     */
    private void bindContent(BaseViewHolder holder, MessageBean item) {
        //判断是文本、图片、视频、文件、语音
        CircleImageView imageView = holder.getView(R.id.chat_item_header);
        com.bumptech.glide.Glide.with(context).asBitmap().load(item.getSenderIcon()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        if (item.getMsgType().equals(MessageType.TEXT)) {
            holder.setText(R.id.chat_item_content_text, ((TextBody) item.getBody()).getMessage());

        } else if (item.getMsgType().equals(MessageType.IMAGE)) {
            // Chooses the thumbnail source. An empty local path means the URL is used. An existing
            // local file is shown directly. A local path whose file is missing falls back to the
            // URL.
            ImageBody imgBody = (ImageBody) item.getBody();
            // 一种是本地路径、一种是网络路径
            if (TextUtils.isEmpty(imgBody.getThumbPath())) {
                // 无本地路径，肯定从网络获取，显示的缩略图
                ImageLoader.display(context, imgBody.getThumbUrl(), holder.getView(R.id.bivPic));
            } else if (new File(imgBody.getThumbPath()).exists()) {
                //有本地路径并且文件存在，显示本地图片
                ImageLoader.display(context, imgBody.getThumbPath(), holder.getView(R.id.bivPic));
            } else {
                //本地路径不存在显示网络图片
                ImageLoader.display(context, imgBody.getThumbUrl(), holder.getView(R.id.bivPic));
            }
        } else if (item.getMsgType().equals(MessageType.VIDEO)) {
            VideoBody videoBody = (VideoBody) item.getBody();
            // The video body's extra string is passed to ImageLoader as the thumbnail source.
            if (new File(videoBody.getExtra()).exists()) {
                ImageLoader.display(context, videoBody.getExtra(), holder.getView(R.id.bivPic));
            } else {
                ImageLoader.display(context, videoBody.getExtra(), holder.getView(R.id.bivPic));
            }
        } else if (item.getMsgType().equals(MessageType.FILE)) {
            FileBody fileBody = (FileBody) item.getBody();
            holder.setText(R.id.msg_tv_file_name, fileBody.getDisplayName());
            // Shows the raw byte count, so a size of 2048 appears as "2048B".
            holder.setText(R.id.msg_tv_file_size, fileBody.getSize() + "B");
        } else if (item.getMsgType().equals(MessageType.AUDIO)) {
            // Shows the duration followed by a double-quote mark, so a duration of 5 appears as
            // 5".
            holder.setText(R.id.tvDuration, ((AudioBody) item.getBody()).getDuration() + "\"");
        }
        // With BaseViewHolder.setGone, true means visible, so the time label is shown on every
        // row.
        holder.setGone(R.id.item_tv_time, true);
        // Formats the sent time through DateUtils.formatChatTime, passing true as its last
        // argument.
        holder.setText(R.id.item_tv_time, DateUtils.formatChatTime(context, item.getSentTime(), true));
    }

    /**
     * Registers rlAudio as a child click view only on audio rows. Taps then reach the adapter's
     * item-child click listener, and the host decides what to play.
     */
    private void bindAudioClick(BaseViewHolder holder, MessageBean item) {
        if (item.getBody() instanceof AudioBody) {
            holder.addOnClickListener(new int[]{R.id.rlAudio});
        }
    }
}
