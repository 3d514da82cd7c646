/*
 * Fetches the invite records for the current user one page at a time and shows them in an
 * InviteFriendsView, alongside a pair of RxBus event-subscription methods. loadInviteRecords wraps
 * the current user id as targetId in a condition object, adds the page number as a string and, on
 * the main thread, passes only the records list of the response to the view. The error and finish
 * callbacks both call finishRefresh, so that view hook runs after a failure too.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.InviteFriendsRecordBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTwoBean;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.InviteFriendsView;
import com.lanneno.xulin.livevideo.bus.RxBus;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the invite record list. Each loadInviteRecords call requests one page of records, with the
 * page size fixed at "10".
 */
public class InviteRecordPresenter implements InviteFriendsRecordPresenter {

    private final InviteFriendsView view;

    private final RxBus rxManager;

    public InviteRecordPresenter(InviteFriendsView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in loadInviteRecords.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void loadInviteRecords(Context context) {
        // Offline, no request is made and no loading indicator is shown; only the no-internet
        // message is reported.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            PostConditionTwoBean bean = new PostConditionTwoBean();
            PostConditionTwoBean.ConditionBean conditionBean = new PostConditionTwoBean.ConditionBean();
            // The user id goes inside the nested condition, not at the top level of the map.
            conditionBean.setTargetId(view.getCurrentUserId());
            bean.setCondition(conditionBean);
            HashMap<String, Object> params = new HashMap<>();
            // String.valueOf turns the page number into text, so page 2 is sent as "2".
            params.put("page", String.valueOf(view.getPageNumber()));
            params.put("pageSize", "10");
            params.put("condition", bean);
            // Work runs on the io scheduler, callbacks on the main thread, and the view's
            // bindToLife transformer wraps the chain before subscribing.
            ApiClient.getInstance(true)
                    .getApi()
                    .getInviteRecord(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<InviteFriendsRecordBean>>() {
                        @Override
                        public void onSuccess(HttpResult<InviteFriendsRecordBean> result) {
                            // Only getRecords() reaches the view; the other fields of
                            // InviteFriendsRecordBean are not used here.
                            view.showInviteFriends(result.getData().getRecords());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                            // finishRefresh is called on failure as well, while the success path
                            // leaves it to onFinish.
                            view.finishRefresh();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.finishRefresh();
                        }
                    }));
        } else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        // Failures on the event stream are only logged.
        Disposable disposable = rxManager.subscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter, matching the key clearSubscriptions passes to
        // rxManager.unsubscribe.
        rxManager.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        rxManager.unsubscribe(this);
    }
}
