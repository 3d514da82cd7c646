package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * Kind of a chat message; MessageAdapter picks the row layout from it.
 */
public enum MessageType {
    TEXT, IMAGE, AUDIO, VIDEO, FILE
}
