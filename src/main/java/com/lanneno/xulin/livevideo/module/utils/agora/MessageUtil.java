package com.lanneno.xulin.livevideo.module.utils.agora;

import android.graphics.Color;

import com.lanneno.xulin.livevideo.module.utils.chat.model.MessageType;
import com.lanneno.xulin.livevideo.module.utils.chat.model.SendStatus;
import com.lanneno.xulin.livevideo.module.utils.chat.model.TextBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Keeps the text messages that arrive for a conversation that is not open, per sender, until the
 * main screen clears them; also the bubble colours a sender is given at random.
 */
public class MessageUtil {

    public static final int[] COLOR_ARRAY = {
            Color.parseColor("#FF8A80"), Color.parseColor("#82B1FF"), Color.parseColor("#B9F6CA"),
            Color.parseColor("#FFE57F"), Color.parseColor("#EA80FC"), Color.parseColor("#84FFFF")
    };

    public static final Random RANDOM = new Random();

    private static final Map<String, List<MessageBean>> messageListBeanList = new HashMap<>();

    public static void addMessageBean(String account, String msg) {
        TextBody body = new TextBody();
        body.setMessage(msg);
        MessageBean bean = new MessageBean(account, false, body, SendStatus.SENT, MessageType.TEXT);
        bean.setSentTime(System.currentTimeMillis());
        List<MessageBean> list = messageListBeanList.get(account);
        if (list == null) {
            list = new ArrayList<>();
            messageListBeanList.put(account, list);
        }
        list.add(bean);
    }

    public static void cleanMessageListBeanList() {
        messageListBeanList.clear();
    }
}
