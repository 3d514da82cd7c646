/*
 * Callback for an async result, with a typed success, a coded error and a finish step.
 */
package com.lanneno.xulin.livevideo.base;

public interface ResponseCallback<T> {

   void onSuccess(T response);
   void onError(int errCode,String msg);

   void onFinish();

}
