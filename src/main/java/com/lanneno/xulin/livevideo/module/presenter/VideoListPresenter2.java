/*
 * Presenter that turns values read from VideoListPageView into requests through ApiClient and
 * hands each result back to that same view. Every network method first asks
 * view.isNetworkAvailable(); when that is false it shows the no-internet string and sends nothing.
 * Otherwise it builds parameters from its arguments and view getters, runs the call on the io
 * scheduler, and delivers it on the Android main thread through BaseSubScriber, so the callbacks
 * can touch the view directly. Requests are tied to the view's lifecycle with
 * compose(view.bindToLife()), while event-bus subscriptions go through the shared RxBus under this
 * presenter's key until clearSubscriptions releases them. No per-request state is kept between
 * calls.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.PostConditionFourteenBean;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.VideoListPageView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * MVP下的P层
 */
public class VideoListPresenter2 implements VideoListContract {

    /**
     * Supplies every request value through its getters and receives every result and error, so
     * request content depends on what those getters return at call time.
     */
    private final VideoListPageView view;
    //用来管理Rxjava
    private final RxBus rxManager;

    /**
     * Both fields are stored as given and never replaced, so one presenter serves one view and one
     * RxBus for its whole life.
     */
    public VideoListPresenter2(VideoListPageView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in getVideoList.
     */
    @Override
    public void attach(Context context) {
    }

    /**
     * Unlike the other network methods, this one never calls showLoading; it signals completion
     * only through onLoadFinished.
     */
    @Override
    public void getVideoList(Context context) {
        // When offline, the request is skipped entirely and only the error string reaches the
        // view.
        if (view.isNetworkAvailable()) {
            HashMap<String, Object> params = new HashMap<>();
            // The page index comes from view.getPageNumber() and is sent as a string. The page size
            // in the map is fixed at "20", while view.getListType() is passed separately as the
            // first argument of getAllVideoList.
            params.put("page", String.valueOf(view.getPageNumber()));
            params.put("pageSize", "20");
            // The user id goes in as whatever type getCurrentUserId returns, while followAnchor
            // wraps the same value in String.valueOf.
            params.put("optId", view.getCurrentUserId());//用户id
            // subscribeOn and unsubscribeOn keep the network work and its disposal on the io
            // scheduler. observeOn moves the callbacks to the main thread, where the view may be
            // updated. bindToLife is applied after observeOn, so the view's lifecycle controls the
            // delivery stage.
            ApiClient.getInstance(true)
                    .getApi()
                    .getAllVideoList(view.getListType(), params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoListBean> data) {

                            // The records list is passed through as received; whether it replaces
                            // or extends the shown list is up to the view, which also owns the
                            // page number sent above.
                            view.showVideoList(data.getData().getRecords());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            // onLoadFinished is called from both onError and onFinish, so repeating
                            // it has to be harmless.
                            view.onLoadFinished();

                        }

                        @Override
                        public void onFinish() {
                            // onLoadFinished here runs whenever BaseSubScriber reports completion,
                            // in addition to the call in onError.
                            view.onLoadFinished();

                        }
                    }));
        } else {
            // Same resource as the other offline branches, read through getResources() rather than
            // context.getString.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void followAnchor(Context context, int id, VideoListBean.RecordsBean record, int position) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> params = new HashMap<>();
            // This map is typed HashMap<String, String>, so the user id and target id are
            // converted to strings here, unlike the Object maps used elsewhere.
            params.put("uid", String.valueOf(view.getCurrentUserId()));
            params.put("targetId", String.valueOf(id));
            ApiClient.getInstance(true)
                    .getApi()
                    .setAnchorDetailsAttention(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // The view is told to refresh the item on any successful response; the
                            // Boolean inside data is not inspected.
                            view.showVideoItem(record, position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void likeVideo(Context context, VideoListBean.RecordsBean record, int position, int id, int imageId) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("uid", view.getCurrentUserId());
            parmas.put("targetId", id);
            parmas.put("type", 4);
            parmas.put("buyId", imageId);
            ApiClient.getInstance(true)
                    .getApi()
                    .setHomeListLike(parmas)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoListBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoListBean.RecordsBean.LikeBean> data) {
                            // The server's LikeBean is passed along with the caller's record and
                            // position, so the view can update the tapped item without reloading
                            // the list.
                            view.showVideoLike(data.getData(), record, position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void unlikeVideo(Context context, VideoListBean.RecordsBean record, int position, int id, int buyId) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("id", id);
            parmas.put("type", 4);
            parmas.put("targetId", buyId);
            ApiClient.getInstance(true)
                    .getApi()
                    .setHomeListUnLike(parmas)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoListBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoListBean.RecordsBean.LikeBean> data) {
                            // Success goes to updateVideoLike, not showVideoLike, so the view can
                            // tell an unlike result from a like result.
                            view.updateVideoLike(data.getData(), record, position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void sendComment(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, Object> personMap = new HashMap<>();
            personMap.put("uid", view.getCurrentUserId());
            // Each value goes under its key whatever the getter is called: targetId comes from
            // getFileId, content from getCommentText, and the reply fields from getAnchorName,
            // getAnchorId and getAnchorAvatar. Repurposing one of these getters changes what the comment
            // request sends.
            personMap.put("targetId", view.getFileId());
            personMap.put("content", view.getCommentText());
            // Type 4 matches the type used by getCommentList's condition, so comments posted here
            // fall under the same filter that lists them.
            personMap.put("type", 4);
            personMap.put("uname", view.getUserName());
            personMap.put("uimg", view.getUserAvatar());
            personMap.put("replyName", view.getAnchorName());
            personMap.put("replyId", view.getAnchorId());
            personMap.put("replyImg", view.getAnchorAvatar());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsComment(personMap)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // Loading is hidden before the Boolean result is shown, the reverse
                            // order of most other success callbacks.
                            view.hideLoading();
                            view.showLikeResult(data.getData());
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

        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void getCommentList(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The outer bean carries the filter plus the sort settings. It is not sent alone but
            // placed under the "condition" key further down.
            PostConditionFourteenBean connectionBean = new PostConditionFourteenBean();
            PostConditionFourteenBean.ConditionBean conditionBean = new PostConditionFourteenBean.ConditionBean();
            // The comment filter targets the id from view.getFileId() with type 4 and is ordered by
            // create_time, with asc passed as 0.
            conditionBean.setTargetId(view.getFileId());//动态id
            conditionBean.setType(4);
            connectionBean.setCondition(conditionBean);
            connectionBean.setAsc(0);
            connectionBean.setOrderBy("create_time");
            HashMap<String, Object> params = new HashMap<>();
            // Unlike attach, the page number (from getCommentPageNumber) is put in unconverted rather than as
            // a string, while pageSize stays the string "20".
            params.put("page", view.getCommentPageNumber());
            params.put("pageSize", "20");
            params.put("optId", view.getCurrentUserId());//用户id
            // The bean object itself is stored in the map, so turning it into request fields is
            // left to the API layer.
            params.put("condition", connectionBean);//查询条件


            ApiClient.getInstance(true)
                    .getApi()
                    .getAllHotCommentList(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoOrAudioCommentBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoOrAudioCommentBean> data) {
                            view.showCommentList(data.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            // On failure the view's list is cleared after the error is shown, so
                            // an error does not leave old comments in place.
                            view.clearList();
                            view.hideLoading();

                        }

                        @Override
                        public void onFinish() {
                            // clearList also runs when BaseSubScriber reports completion, so the
                            // view's clearList handling decides how this interacts with the list
                            // just shown in onSuccess.
                            view.clearList();
                            view.hideLoading();

                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void likeComment(Context context, int position, int id, int imageId) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("uid", view.getCurrentUserId());
            parmas.put("targetId", id);
            parmas.put("type", 2);
            parmas.put("buyId", imageId);
            ApiClient.getInstance(true)
                    .getApi()
                    .setVideoOrAudioCommentLike(parmas)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean> data) {
                            // Only the position identifies the comment to the view, since no
                            // record object is passed into this method.
                            view.showCommentLike(data.getData(), position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void unlikeComment(Context context, int position, int id, int imageId) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, Object> parmas = new HashMap<>();
            // Here imageId is sent as "id" and id as "targetId", the reverse of how likeComment
            // uses the same parameter names. For example, unlikeComment(ctx, 5, 33, 8) sends id 8
            // and targetId 33.
            parmas.put("id", imageId);
            parmas.put("type", 2);
            parmas.put("targetId", id);
            ApiClient.getInstance(true)
                    .getApi()
                    .setVideoOrAudioCommentUnLike(parmas)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean> data) {
                            // Success goes to updateCommentLike, which pairs with showCommentLike
                            // for the like case.
                            view.updateCommentLike(data.getData(), position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void checkConnectAuthority(Context context, int albumId, int position) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true)
                    .getApi()
                    .setConnectAisleAuthority(albumId, Integer.valueOf(view.getCurrentUserId()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<ConnectAisleAuthorityBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ConnectAisleAuthorityBean> data) {
                            // hideLoading runs before showConnectAuthority, so anything the view
                            // opens in response is not followed by a loading change from this
                            // callback.
                            view.hideLoading();
                            view.showConnectAuthority(data.getData(), position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    @Override
    public void checkAnchorStatus(Context context, int id, int position) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            ApiClient.getInstance(true)
                    .getApi()
                    .getAnchorStatus(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<AnchorStatusBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorStatusBean> data) {
                            // The view receives the whole AnchorStatusBean and decides what to do
                            // with it.
                            view.showAnchorStatus(data.getData(), position);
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
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));

        }
    }

    /**
     * 订阅事件
     */
    @Override
    public <T> void subscribeEvent(Class<T> clazz, Consumer<T> call) {
        // Registers the caller's consumer for events of type clazz, plus a third consumer for
        // errors. That consumer casts the error to Throwable and logs its toString, so a failing
        // event is logged rather than passed to call.
        Disposable subscription = rxManager.subscribe(clazz, call, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            // Reached only from accept above; it is not part of any interface.
            public void logError(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this presenter, which lets clearSubscriptions dispose
        // everything registered here in one call.
        rxManager.addSubscription(this, subscription);
    }

    /**
     * 取消订阅
     */
    @Override
    public void clearSubscriptions() {
        // Releases only what subscribeEvent registered under this presenter. Network requests are
        // not stored in rxManager; they end through view.bindToLife.
        rxManager.unsubscribe(this);
    }
}
