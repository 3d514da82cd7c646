/*
 * Drives the reply screen for a single comment. Each action reads its ids and text from
 * DynamicCommentView and builds a HashMap request body. It sends the body through ApiClient on the
 * io scheduler and passes the HttpResult data back to the same view on the Android main thread.
 * Every network method follows one shape: check isNetworkAvailable, call showLoading, subscribe
 * with the view's bindToLife transformer, then end in showError or a show/update call, each
 * followed by hideLoading. Offline, only the no-internet string is shown and no request starts.
 * subscribeEvent and clearSubscriptions share the RxBus and use this presenter as the key.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.DynamicCommentReplyBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTwelveBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.DynamicCommentView;

import java.util.HashMap;

public class DynamicCommentPresenterImpl implements DynamicCommentPresenter{
    /**
     * The view is both the source of every request field and the receiver of every result; the
     * presenter keeps no other state between calls.
     */
    private final DynamicCommentView view;
    /**
     * Only subscribeEvent and clearSubscriptions use the bus; the network methods never touch it.
     */
    private final RxBus rxManager;
    public DynamicCommentPresenterImpl(DynamicCommentView view, RxBus rxManager)
    {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context) {
        // The network check comes before showLoading, so when offline the loading indicator is
        // never shown and only the no-internet message appears.
        if (view.isNetworkAvailable()){
            view.showLoading();

            // The condition carries only an id, taken from view.getCommentId().
            PostConditionTwelveBean conditionTenBean=new PostConditionTwelveBean();
            PostConditionTwelveBean.ConditionBean conditionBean=new PostConditionTwelveBean.ConditionBean();
            conditionBean.setId(view.getCommentId());
            conditionTenBean.setCondition(conditionBean);
            HashMap<String,Object> map=new HashMap<>();
            // page comes from view.getPageNumber() and optId from view.getCurrentUserId(). Whatever
            // those getters return is what the server reads under these keys.
            map.put("page",view.getPageNumber());
            // pageSize is sent as the string "20", while page and optId go in as whatever type
            // their getters return.
            map.put("pageSize","20");
            map.put("optId",view.getCurrentUserId());
            // The condition bean goes into the map as an object value, next to the flat page,
            // pageSize and optId keys.
            map.put("condition",conditionTenBean);
            // Network I/O and unsubscription run on the io scheduler and the callbacks run on the
            // main thread, so the view methods below can update the UI. The view's bindToLife
            // transformer is composed in before subscribe.
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsCommentReplyList(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicCommentReplyBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicCommentReplyBean> dynamicCommentReplyBean) {
                            // The replies are handed to the view before hideLoading, so the
                            // indicator stays up until the view has the data.
                            view.showReplies(dynamicCommentReplyBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                            // Only this reply-list load follows a failure with showLoading2;
                            // onFinish below does the same. The like and send methods in this
                            // class never call it.
                            view.showLoading2();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading is repeated in every callback, so the indicator is
                            // cleared whichever of them BaseSubScriber invokes.
                            view.hideLoading();
                            view.showLoading2();

                        }

                    }));
        }
        else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Comment like: type 2 with targetId from getCommentId, the same pair unlikeComment sends.
     */
    @Override
    public void likeComment(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            map.put("uid",view.getCurrentUserId());
            map.put("targetId",view.getCommentId());
            // type 2 is sent for comments here, 3 for replies in likeReply and unlikeReply, and 5
            // for posting a reply in sendComment.
            map.put("type",2);
            map.put("buyId",view.getCommentAuthorId());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsCommentLike(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean> commentDTOSBeanList) {
                            // The comment's LikeBean goes to showCommentLike; likeReply passes its
                            // reply LikeBean to this same view method.
                            view.showCommentLike(commentDTOSBeanList.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Comment unlike identifies the like by "id", taken from getCommentLikeId, and sends no uid or
     * buyId.
     */
    @Override
    public void unlikeComment(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            // The like is named by getCommentLikeId, a separate getter from the getCommentId value
            // sent as targetId.
            map.put("id",view.getCommentLikeId());
            map.put("type",2);
            map.put("targetId",view.getCommentId());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsCommentUnLike(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean> commentDTOSBeanList) {
                            // Unlike results go to updateCommentLike rather than showCommentLike,
                            // and unlikeReply feeds the same method.
                            view.updateCommentLike(commentDTOSBeanList.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Reply like: type 3 with targetId from getReplyId, the same pair unlikeCommentReply sends.
     * buyId comes from getReplyAuthorId.
     */
    @Override
    public void likeReply(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            map.put("uid",view.getCurrentUserId());
            // Reply likes use getReplyId as the target; the enclosing comment id is not sent in
            // this body.
            map.put("targetId",view.getReplyId());
            map.put("type",3);
            map.put("buyId",view.getReplyAuthorId());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsCommentReplyLike(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicCommentReplyBean.RepliesBean.LikeBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicCommentReplyBean.RepliesBean.LikeBean> reply) {
                            view.showCommentLike(reply.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }
    /**
     * Mirrors likeReply with the same type 3 and targetId from getReplyId. It names the like by id
     * instead of sending uid and buyId, and its result goes to updateCommentLike.
     */
    @Override
    public void unlikeReply(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            // Reply unlike takes its "id" from getReplyLikeId, mirroring how unlikeComment uses
            // getCommentLikeId.
            map.put("id",view.getReplyLikeId());
            map.put("type",3);
            map.put("targetId",view.getReplyId());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsCommentReplyUnLike(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicCommentReplyBean.RepliesBean.LikeBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicCommentReplyBean.RepliesBean.LikeBean> repliesLikeBean) {
                            view.updateCommentLike(repliesLikeBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }
    /**
     * Reply post uses type 5. replyId comes from getAuthorId and targetId from getCommentId.
     * content, uname and uimg are read from getContent, getNickname and getAvatar.
     */
    @Override
    public void sendComment(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            map.put("uid",view.getCurrentUserId());
            // type 5 is the only value this presenter sends outside the like pairs 2 and 3.
            map.put("type",5);
            map.put("replyId",view.getAuthorId());
            map.put("targetId",view.getCommentId());
            map.put("content",view.getContent());
            map.put("uname",view.getNickname());
            map.put("uimg",view.getAvatar());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsCommentListReply(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>(){
                        @Override
                        public void onSuccess(HttpResult<Boolean> replyList) {
                            // Here hideLoading runs before the result is shown, the reverse of the
                            // other success handlers. The Boolean payload goes to showLikeResult.
                            view.hideLoading();
                            view. showLikeResult(replyList.getData());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Registers a bus listener for events of type T. Errors in that stream are logged with
     * Logger.e and throwable.toString instead of reaching next. The disposable is stored under
     * this presenter, so the listener stays active until clearSubscriptions.
     */
    @Override
    public <T> void subscribeEvent(Class<T> type, io.reactivex.functions.Consumer<T> next) {
        io.reactivex.disposables.Disposable disposable = rxManager.subscribe(type, next, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable)  throws Exception
            {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        rxManager.addSubscription(this, disposable);
    }

    /**
     * Releases the disposables that subscribeEvent stored under this presenter. The network
     * requests are not tracked here; each is composed with bindToLife instead.
     */
    @Override
    public void clearSubscriptions()
    {
        rxManager.unsubscribe(this);
    }
}
