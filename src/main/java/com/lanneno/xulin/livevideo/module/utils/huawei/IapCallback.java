package com.lanneno.xulin.livevideo.module.utils.huawei;

/**
 * A generic interface that defines what to do when In-App Purchase result are available.
 */
public interface IapCallback<T> {
    /**
     * Receives the HMS result object. IapManager passes it raw, unchecked against T.
     */
    void onSuccess(T t);

    void onFailure(Exception e);
}
