package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * Content of a chat message; one subclass per MessageType.
 */
public abstract class MessageBody {
}
