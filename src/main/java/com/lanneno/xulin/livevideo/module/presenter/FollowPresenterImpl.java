/*
 * Presenter that pages a list of anchors (HistoryAnchorBean records) and implements GiftContract2
 * over a HistoryAnchorListView. attach requests one page from getIAttentionList. showLoginPrompt
 * sends the current user and the selected anchor to setAnchorDetailsPullBlack, and showSignOut
 * sends the selected ids to setAnchorListUnAttention. Each call is skipped with a no-internet
 * message when the view reports no network; otherwise it runs on an IO thread, returns to the main
 * thread and is bound to the view's lifecycle. Bus subscriptions are stored under this instance
 * and released by clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.PostConditionOneBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.HistoryAnchorListView;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FollowPresenterImpl implements GiftContract2  {

	/**
	 * The list screen supplies the user id, page number, selected anchor and selected ids, and
	 * shows results, errors and loading state.
	 */
	private final HistoryAnchorListView view;

	private final RxBus bus;

	public FollowPresenterImpl(HistoryAnchorListView view, RxBus bus) {
		this.view = view;
		this.bus = bus;
	}

	@Override
	public void attach(Context context) {
		if (view.isNetworkAvailable()) {
			view.showLoading();
			// The request body nests the current user's uid in a condition object, which goes into
			// the map next to the paging fields.
			PostConditionOneBean requestBody = new PostConditionOneBean();
			PostConditionOneBean.ConditionBean conditionBean = new PostConditionOneBean.ConditionBean();
			conditionBean.setUid(view.getCurrentUserId());
			requestBody.setCondition(conditionBean);
			HashMap<String, Object> map = new HashMap<>();
			// page comes from getPageNumber and is sent as a string; pageSize is fixed at 10 records
			// per request.
			map.put("page",String.valueOf(view.getPageNumber()));
			map.put("pageSize","10");
			map.put("condition",requestBody);
			ApiClient.getInstance(true).getApi().getIAttentionList(1,map)
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(view.bindToLife())
					.subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult< HistoryAnchorBean>>() {
						@Override
						public void onSuccess(HttpResult<HistoryAnchorBean> historyAnchorBeanHttpResult) {
							// Only the records of the returned page reach the view; no other field
							// of HistoryAnchorBean is read here.
							view.showHistoryAnchors(historyAnchorBeanHttpResult.getData().getRecords());
							view.hideLoading();
						}

						@Override
						public void onError(int code, String msg) {
							 // A failed page shows the message and also calls showNoMore, as
							 // onFinish does.
							 view.showError(msg);
							 view.hideLoading();
							view.showNoMore();
						}

						@Override
						public void onFinish() {
							 view.hideLoading();
							view.showNoMore();
						}
					}));
		} else {
			view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
		}
	}

	@Override
	public void showLoginPrompt(Context context) {
		if (view.isNetworkAvailable()) {
			view.showLoading();
			HashMap<String,String> map = new HashMap<>();
			// uid and targetId are sent as decimal strings built from getCurrentUserId and
			// getSelectedAnchorId.
			map.put("uid",String.valueOf(view.getCurrentUserId()));
			map.put("targetId",String.valueOf(view.getSelectedAnchorId()));
			ApiClient.getInstance(true).getApi().setAnchorDetailsPullBlack(map)
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(view.bindToLife())
					.subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
						@Override
						public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
							// A successful call ends the view's refresh state through
							// finishRefresh; the Boolean data in the result is not read.
							view.finishRefresh();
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
	public void showSignOut(Context context) {
		if (view.isNetworkAvailable()) {
			view.showLoading();
			// The view's selected ids are passed directly as the request argument, with no map
			// built as in the other two calls.
			ApiClient.getInstance(true).getApi().setAnchorListUnAttention(view.getSelectedIds())
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(view.bindToLife())
					.subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
						@Override
						public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
							// On success only finishLoadMore and hideLoading run; the returned
							// Boolean is not read.
							view.finishLoadMore();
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
	public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
		// Bus errors are passed to Logger.e as text and not rethrown.
		Disposable disposable = bus.subscribe(eventType, onNext, new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				handleError((Throwable) o);
			}

			public void handleError(Throwable e) throws Exception {
				Logger.e(e.toString());
			}
		});

		// Keying the disposable by this instance lets clearSubscriptions release these
		// subscriptions together.
		bus.addSubscription(this, disposable);
	}

	@Override
	public void clearSubscriptions() {
		bus.unsubscribe(this);
	}
}
