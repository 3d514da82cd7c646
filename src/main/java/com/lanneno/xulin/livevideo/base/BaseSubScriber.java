/*
 * Adapts an RxJava Observer of HttpResult to a ResponseCallback. Each emitted result goes to
 * onSuccess, completion goes to onFinish, and any failure goes to onError with a code and message.
 * Since onError and onComplete exclude each other, onFinish is never reached after a failure.
 */
package com.lanneno.xulin.livevideo.base;

import com.lanneno.xulin.livevideo.http.ExceptionHandle;
import com.lanneno.xulin.livevideo.http.HttpResult;

import io.reactivex.Observer;

/**
 * 拦截处理
 * T names the response type a caller expects; the callbacks receive it as HttpResult.
 */
public class BaseSubScriber<T> implements Observer<HttpResult> {
    private ResponseCallback listener;

    /**
     * listener must be non-null, because every callback calls it without a check.
     */
    public BaseSubScriber(ResponseCallback listener) {
        this.listener = listener;
    }

    // 链接开始
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    /**
     * 成功
     */
    @Override
    public void onNext(HttpResult t) {
        listener.onSuccess(t);
    }

    /**
     * 完成
     */
    @Override
    public void onComplete() {
        listener.onFinish();
    }

    /**
     * 失败或错误方法
     */
    @Override
    public void onError(Throwable e) {
        com.orhanobut.logger.Logger.e(e.toString());
        // Exceptions are mapped by ExceptionHandle. Other Throwables, such as Errors, are reported
        // with code 1000.
        if (e instanceof Exception) {
            ExceptionHandle.ApiException2 apiException = ExceptionHandle.handleException(e);
            listener.onError(apiException.code, apiException.message);
        } else {
            // 未知错误
            ExceptionHandle.ApiException2 apiException = new ExceptionHandle.ApiException2(e, 1000);
            listener.onError(apiException.code, apiException.message);
        }
    }
}
