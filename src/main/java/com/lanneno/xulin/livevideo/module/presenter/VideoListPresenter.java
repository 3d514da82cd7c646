/*
 * Drives a video list screen through VideoListView. It pages the list, follows an anchor, likes
 * and unlikes videos and comments, posts and loads comments, and checks connect authority and
 * anchor status for a list item. Each action method follows one pattern: check the network,
 * usually show loading, build request values from its arguments and view getters, call the api on
 * an io thread, and hand the result to a view method on the main thread. Item-level calls take a
 * position argument that is passed back to the view unchanged so it can update that row. RxBus
 * subscriptions are registered under this presenter and released together by clearSubscriptions.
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
import com.lanneno.xulin.livevideo.module.view.VideoListView;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * @desc: 视频
 */

public class VideoListPresenter implements ChatService{
    /**
     * All callbacks report back to this view, and most request values are read from its getters at
     * call time, so the view must hold current state before a method here is called.
     */
    private final VideoListView view;
    private final RxBus dataSource;

    public VideoListPresenter(VideoListView view, RxBus dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    /**
     * Loads one page of the video list without a loading indicator. Paging values are strings
     * ("page" from getPageNumber, "pageSize" always "20"), optId comes from getCurrentUserId, and
     * getListType travels as a separate argument beside the map.
     */
    /**
     * Nothing to prepare here: the work runs in getAudioList.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void getAudioList(Context context) {
        if(view.isNetworkAvailable()){
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("page",String.valueOf(view.getPageNumber()));
            condition.put("pageSize","20");
            // Unlike page and pageSize, optId is stored exactly as getCurrentUserId returns it,
            // not converted with String.valueOf, which is why this map is typed Object.
            condition.put("optId",view.getCurrentUserId());
            // subscribeOn runs the request on an io thread and observeOn delivers callbacks on the
            // Android main thread, where the view methods are called. bindToLife applies the
            // view's own transformer before BaseSubScriber is attached. Every request in this
            // class uses the same chain.
            ApiClient.getInstance(true).getApi().getAllVideoList(view.getListType(),condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoListBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoListBean> s) {
                            // getData() and getRecords() are dereferenced without a check, so a
                            // response with null data throws here. onLoadFinished is not called on
                            // this path, only in onError and onFinish.
                            view.showVideoList(s.getData().getRecords());
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
                            view.onLoadFinished();
                        }
                        @Override
                        public void onFinish() {

                            view.onLoadFinished();
                        }
                    }));
        }else {
            // Offline, this path only shows the error, so onLoadFinished is not called and the
            // view's load state stays as the caller left it.
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Follows anchor id for the current user through setAnchorDetailsAttention. On success, the
     * unchanged item and its position go to showVideoItem, so the view decides how the row
     * changes; the Boolean in the result is not read here.
     */
    @Override
    public void followAnchor(Context context, int id,VideoListBean.RecordsBean item, int position) {
        if(view.isNetworkAvailable()){
            // Loading is shown before the request and hidden in every callback, so it comes down
            // on success, on error and on finish.
            view.showLoading();
            HashMap<String, String> condition = new HashMap<>();
            // Both ids are converted to strings, so this map is typed String, unlike the Object
            // maps of the like and comment calls.
            condition.put("uid",String.valueOf(view.getCurrentUserId()));
            condition.put("targetId",String.valueOf(id));
            ApiClient.getInstance(true).getApi().setAnchorDetailsAttention(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> s) {
                            view.showVideoItem(item,position);
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Type 4 is used by every video-level call in this class (like, unlike, post comment, load
     * comments), while comment likes and unlikes use 2. These codes must stay in step with the
     * server. The uid parameter is sent as buyId, and the "uid" key is filled from getCurrentUserId.
     */
    @Override
    public void likeAudio(Context context, VideoListBean.RecordsBean item,int position,int targetId,int uid) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("uid",view.getCurrentUserId());
            condition.put("targetId",targetId);
            condition.put("type",4);
            condition.put("buyId",uid);
            ApiClient.getInstance(true).getApi().setHomeListLike(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoListBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoListBean.RecordsBean.LikeBean> result) {
                            // The server's like record, the item and its position go to
                            // showVideoLike together so the view can update that one row.
                            view.showVideoLike(result.getData(),item,position);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Removes a like by its likeId, sent as "id", together with type 4 and the video's targetId.
     * No user id is sent, unlike likeAudio. The returned record goes to updateVideoLike, a
     * separate view method from the like path.
     */
    @Override
    public void unlikeAudio(Context context, VideoListBean.RecordsBean item, int position, int likeId, int targetId) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("id",likeId);
            condition.put("type",4);
            condition.put("targetId",targetId);
            ApiClient.getInstance(true).getApi().setHomeListUnLike(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoListBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoListBean.RecordsBean.LikeBean> result) {
                            view.updateVideoLike(result.getData(),item,position);
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Every field is read from a view getter at call time, and the mapping is by key. For example,
     * content comes from getCommentText, replyId from getAnchorId and replyImg from getAnchorAvatar, so
     * changing one of those getters changes what the server receives.
     */
    @Override
    public void sendComment(Context context) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("uid",view.getCurrentUserId());
            condition.put("targetId",view.getFileId());
            condition.put("content",view.getCommentText());
            // This is the same type getCommentList filters on, so the comment posted here shows up
            // in that list only while the two values match.
            condition.put("type",4);
            condition.put("uname",view.getUserName());
            condition.put("uimg",view.getUserAvatar());
            condition.put("replyName",view.getAnchorName());
            condition.put("replyId",view.getAnchorId());
            condition.put("replyImg",view.getAnchorAvatar());
            ApiClient.getInstance(true).getApi().setDynamicDetailsComment(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> result) {
                            // The Boolean from the server reaches showLikeResult after
                            // hideLoading, the reverse of the order used in the list and like
                            // callbacks.
                            view.hideLoading();
                            view.showLikeResult(result.getData());
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Builds the nested condition: targetId from getFileId, type 4, newest first (asc 0 on
     * create_time). The bean goes under "condition" beside page (from getCommentPageNumber), pageSize "20" and
     * optId.
     */
    @Override
    public void getCommentList(Context context) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            PostConditionFourteenBean conditionFourteenBean = new PostConditionFourteenBean();
            PostConditionFourteenBean.ConditionBean conditionBean = new PostConditionFourteenBean.ConditionBean();
            conditionBean.setTargetId(view.getFileId());
            conditionBean.setType(4);
            conditionFourteenBean.setCondition(conditionBean);
            conditionFourteenBean.setAsc(0);
            conditionFourteenBean.setOrderBy("create_time");

            HashMap<String, Object> condition = new HashMap<>();
            // page is stored as getCommentPageNumber returns it, not converted like pageSize. It
            // is read apart from getPageNumber, so comment paging and video list paging do not
            // share a value.
            condition.put("page",view.getCommentPageNumber());
            condition.put("pageSize","20");
            condition.put("optId",view.getCurrentUserId());
            condition.put("condition", conditionFourteenBean);


            // The request uses the same map shape as the anchor lists: paging keys beside one
            // nested condition bean.
            ApiClient.getInstance(true).getApi().getAllHotCommentList(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoOrAudioCommentBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoOrAudioCommentBean> s) {
                            view.showCommentList(s.getData().getRecords());
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
                            // On error, the comment list is cleared after the message is shown.
                            view.clearList();
                            view.hideLoading();
                        }
                        @Override
                        public void onFinish() {
                            // onFinish also calls clearList before hiding loading, so the view's
                            // list is emptied on any path that reaches onFinish. Whether comments
                            // just shown by onSuccess survive depends on when this callback runs
                            // relative to it.
                            view.clearList();
                            view.hideLoading();
                        }
                    }));
        }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Likes comment id: the id argument is sent under "targetId", while the targetId argument is
     * sent as buyId. Only the position, not a comment item, is passed back to showCommentLike with
     * the server's like record.
     */
    @Override
    public void likeComment(Context context, int position,int id,int targetId) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("uid",view.getCurrentUserId());
            condition.put("targetId",id);
            condition.put("type",2);
            condition.put("buyId",targetId);
            ApiClient.getInstance(true).getApi().setVideoOrAudioCommentLike(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean> result) {
                            view.showCommentLike(result.getData(),position);
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Works like unlikeAudio but for a comment: likeId goes under "id" and the comment id under
     * "targetId", and the result goes to updateCommentLike with the position.
     */
    @Override
    public void unlikeComment(Context context, int position,int id,int likeId) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String, Object> condition = new HashMap<>();
            condition.put("id",likeId);
            condition.put("type",2);
            condition.put("targetId",id);
            ApiClient.getInstance(true).getApi().setVideoOrAudioCommentUnLike(condition)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean> result) {
                            view.updateCommentLike(result.getData(),position);
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * The user id comes from getCurrentUserId through Integer.valueOf, and targetId is passed as is.
     * position is only echoed back to showConnectAuthority.
     */
    @Override
    public void checkConnectAuthority(Context context, int targetId, int position) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            // No map is used here: targetId and the user id go to setConnectAisleAuthority as
            // separate arguments.
            ApiClient.getInstance(true).getApi().setConnectAisleAuthority(targetId,Integer.valueOf(view.getCurrentUserId()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<ConnectAisleAuthorityBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ConnectAisleAuthorityBean> result) {
                            view.hideLoading();
                            view.showConnectAuthority(result.getData(),position);
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Looks up one anchor's status by targetId alone, with no user id. position is only passed
     * back to showAnchorStatus so the view can act on that row.
     */
    @Override
    public void getAnchorStatus(Context context, int targetId, int position) {
        if(view.isNetworkAvailable()){
            view.showLoading();
            ApiClient.getInstance(true).getApi().getAnchorStatus(targetId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<AnchorStatusBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorStatusBean> s) {
                            view.showAnchorStatus(s.getData(),position);
                            view.hideLoading();
                        }
                        @Override
                        public void onError(int code, String errorMsg) {
                            view.showError(errorMsg);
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
     * Bus errors are logged instead of being forwarded to action. The Disposable is filed under
     * this presenter so clearSubscriptions can dispose every one added here at once.
     */
    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> action) {
        io.reactivex.disposables.Disposable disposable = dataSource.subscribe(
                eventType,
                action,
                throwable -> com.orhanobut.logger.Logger.e(throwable.toString())
        );
        dataSource.addSubscription(this, disposable);
    }

    /**
     * Releases only the bus subscriptions added by subscribeEvent; network requests here are not
     * registered with the bus and are bound through bindToLife instead.
     */
    @Override
    public void clearSubscriptions() {
        dataSource.unsubscribe(this);
    }
}
