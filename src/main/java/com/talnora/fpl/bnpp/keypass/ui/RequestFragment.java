/*
 * Runs one asynchronous request per fragment and keeps it reachable across pause, view recreation
 * and state restore. subscribeRequest wraps the observable with ReplayOnNewThread, subscribes this
 * fragment through bindObservable, and stores the wrapped observable with its tag in
 * KeypassManager's profile cache under getRequestTag(). onPause drops the subscription; onResume,
 * or a restored onCreateView, binds again to the cached observable while loading is true. onNext
 * and onError clear loading, hide the indicator when this request showed it, and pass the result
 * with the cached tag to the abstract onRequestSuccess or onRequestError. The loading and
 * showLoading flags are written to the saved state so a recreated fragment knows whether to
 * reattach.
 */
package com.talnora.fpl.bnpp.keypass.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.obfuscated.ObservableWithKey;
import com.talnora.fpl.bnpp.keypass.obfuscated.ReplayOnNewThread;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResponseEnvelope;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func1;

/**
 * Base class for all fragment using loading mechanism.
 * Use a string key to differentiate multiple instance.
 * Useful for multi-account
 *
 */
public abstract class RequestFragment<T> extends AppFragment implements Observer<T> {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String PARAM_LOADING = "loading";
    private static final String PARAM_SHOW_LOADING = "show_loading";

    /**
     * Current link between this fragment and the request; it is replaced by each new request and
     * unsubscribed in onPause.
     */
    public Subscription subscription;

    /**
     * True from subscribeRequest until onNext or onError; while it is true, onResume and a
     * restored onCreateView bind again to the cached request.
     */
    public boolean loading;

    /**
     * Whether this request drives the loading indicator; it is saved and restored so that onNext
     * and onError hide only an indicator this request showed.
     */
    public boolean showLoading;

    // For multi-account cache
    public String getRequestTag() {
        // Cache key for the profile cache; it is null here, so every instance that does not
        // override it uses the same key.
        return null;
    }

    // Load and show the loading spinner
    public void load(Observable<T> observable) {
        subscribeRequest(observable, true, null);
    }

    // Use tag string, for variable case
    public void loadWithTag(Observable<T> observable, String tag) {
        // The tag is stored next to the observable and comes back as the key argument of
        // onRequestSuccess or onRequestError.
        subscribeRequest(observable, true, tag);
    }

    // Use loading flag
    public void loadWithLoadingFlag(Observable<T> observable, boolean showLoading) {
        subscribeRequest(observable, showLoading, null);
    }

    /**
     * Start loading request
     *
     * @param observable  the observable to subscribe
     * @param showLoading display or not the loading spinner
     * @param tag         string for multi-account
     */
    public void subscribeRequest(Observable<T> observable, boolean showLoading, String tag) {
        this.showLoading = showLoading;

        // The earlier request's subscription is cancelled first, so its result no longer reaches
        // this fragment's onNext or onError.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // Both the binding and the cache use this wrapped observable, so later rebinds attach to
        // the same wrapped stream as the first subscription.
        Observable<T> replay = ReplayOnNewThread.replayOnNewThread(observable);

        // setKeyboardVisible(true) on the transaction listener marks the start of loading; onNext
        // and onError call it with false.
        if (this.showLoading && KeypassManager.getInstance().getTransactionListener() != null) {
            // If using loader's flag
            KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(true);
        }

        subscription = bindObservable(replay);

        // The tag stored here is what onNext and onError read back; e.g. loadWithTag(obs, "acct2")
        // later reports the key "acct2", while load reports null.
        KeypassManager.getInstance().getProfileCache().put(getRequestTag(), new ObservableWithKey(replay, tag));

        loading = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Work is resumed only from a state saved while loading; on a first creation
        // savedInstanceState is null.
        if (savedInstanceState != null && savedInstanceState.getBoolean(PARAM_LOADING)) {
            // Resume the pending request
            showLoading = savedInstanceState.getBoolean(PARAM_SHOW_LOADING, true);
            ObservableWithKey request = (ObservableWithKey) KeypassManager.getInstance().getProfileCache().get(getRequestTag());
            // Without a cached request, loading stays false on the new instance, so onResume does
            // not try to rebind either.
            if (request != null) {
                subscription = bindObservable((Observable<T>) request.observable);
                loading = true;
                if (showLoading && KeypassManager.getInstance().getTransactionListener() != null) {
                    KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(true);
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // Observe on the main thread, track SDK results, then subscribe this fragment
    public final Subscription bindObservable(Observable<T> observable) {
        // Results are delivered on the Android main thread, so onNext and onError may touch views.
        // Each SdkCommonResponse or ResponseEnvelope is reported to SdkResultTracker before it
        // reaches onNext, and other types pass through unchanged.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<T, T>() {
                    @Override
                    public final T call(T response) {
                        if (response instanceof SdkCommonResponse) {
                            SdkResultTracker.getInstance().handleSdkResponse((SdkCommonResponse) response);
                        } else if (response instanceof ResponseEnvelope) {
                            SdkResultTracker.getInstance().handleResult((ResponseEnvelope) response);
                        }
                        return response;
                    }
                })
                .subscribe(this);
    }

    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(Throwable e) {
        // Stop progress
        if (showLoading && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(false);
        }
        loading = false;
        // The key comes from the cache entry under getRequestTag(), so it is the tag of the
        // request most recently stored under that key.
        onRequestError(e, ((ObservableWithKey) KeypassManager.getInstance().getProfileCache().get(getRequestTag())).key);
    }

    @Override
    public void onNext(T t) {
        // Stop progress
        if (showLoading && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(false);
        }
        loading = false;
        // loading is cleared before onRequestSuccess runs, so a subclass may start another request
        // from inside it.
        onRequestSuccess(t, ((ObservableWithKey) KeypassManager.getInstance().getProfileCache().get(getRequestTag())).key);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only this observer is detached. The cached observable stays in the profile cache and
        // loading keeps its value, which is what allows onResume to bind again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds only when a request is still pending and nothing observes it any more, as after
        // onPause; a subscription bound since, by onCreateView or a load, is kept.
        if (loading && (subscription == null || subscription.isUnsubscribed())) {
            ObservableWithKey request = (ObservableWithKey) KeypassManager.getInstance().getProfileCache().get(getRequestTag());
            if (request != null) {
                // Register it again
                subscription = bindObservable((Observable<T>) request.observable);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving loading lets onCreateView decide, after recreation, whether to reattach to the
        // cached request.
        outState.putBoolean(PARAM_LOADING, loading);
        outState.putBoolean(PARAM_SHOW_LOADING, showLoading);
    }

    /**
     * Receives the failure and the tag given when the request started, which is null for load and
     * loadWithLoadingFlag.
     */
    public abstract void onRequestError(Throwable e, String key);

    public abstract void onRequestSuccess(T t, String key);
}
