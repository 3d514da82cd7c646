package com.lanneno.xulin.livevideo.module.utils.chat.model;

/**
 * Delivery state of a message sent by the current account.
 */
public enum SendStatus {
    SENDING, SENT, FAILED
}
