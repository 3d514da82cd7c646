package com.lanneno.xulin.livevideo.base;

/**
 * The callback that BaseSubScriber calls, under the name some presenters use for it.
 */
public interface SubscriberCallback<T> extends ResponseCallback<T> {
}
