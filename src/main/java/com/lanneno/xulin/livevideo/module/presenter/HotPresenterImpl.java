/*
 * Fetches an anchor status for the current user and shows it, implementing RoomContract over an
 * AnchorStatusView. attach checks the network first, then calls aloneSetAnchorStatus on an IO
 * thread. The AnchorStatusBean is delivered to showAnchorStatus on the main thread, and the
 * request is bound to the view's lifecycle. Bus subscriptions go under this instance, and
 * clearSubscriptions releases them.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorStatusView;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HotPresenterImpl implements RoomContract {

	private final AnchorStatusView view;

	private final RxBus bus;

	public HotPresenterImpl(AnchorStatusView view, RxBus bus) {
		this.view = view;
		this.bus = bus;
	}

	@Override
	public void attach(Context context) {
		// With no network the request is skipped and the localized no-internet text is shown
		// instead, without showing the loading state.
		if (view.isNetworkAvailable()) {
			view.showLoading();

			// getCurrentUserId and getLoginStatus are passed by position as the two arguments of
			// aloneSetAnchorStatus, so their order must match that method.
			ApiClient.getInstance(true).getApi().aloneSetAnchorStatus(view.getCurrentUserId(),view.getLoginStatus())
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(view.bindToLife())
					.subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult< AnchorStatusBean>>() {
						@Override
						public void onSuccess(HttpResult<AnchorStatusBean> roomDetailsBeanHttpResult) {
							// The result data goes to the view unchanged; loading is then hidden,
							// as it also is in onError and onFinish.
							view.showAnchorStatus(roomDetailsBeanHttpResult.getData());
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

		// Registering under this instance lets clearSubscriptions release the subscription by the
		// same key.
		bus.addSubscription(this, disposable);
	}

	@Override
	public void clearSubscriptions() {
		bus.unsubscribe(this);
	}
}
