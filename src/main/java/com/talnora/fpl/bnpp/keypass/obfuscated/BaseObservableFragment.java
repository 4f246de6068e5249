/*
 * Dialog base that follows one Rx request at a time and keeps it alive across pause and screen
 * recreation. loadWithTag wraps the source in a replaying stream fed on a new thread, stores it in
 * the manager's profile cache under getRequestTag(), and subscribes this fragment on the main
 * thread. onPause drops the subscription. onResume, or onCreateView after a saved loading flag,
 * subscribes again to the cached replay, so a result that arrived meanwhile is still delivered.
 * onNext and onError clear loading and pass the cached entry's key to handleLoaded or
 * handleLoadError.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import org.jetbrains.annotations.NotNull;

public abstract class BaseObservableFragment<T> extends BaseDialogFragment implements rx.Observer<T> {

    @Override
    @NotNull
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    private rx.Subscription subscription;
    /**
     * True from onCreateView until the next onResume; it stops onResume from subscribing a second
     * time after onCreateView has already done so.
     */
    private boolean restoring;
    public boolean loading;

    /**
     * Cache slot for this fragment's request; it returns null unless a subclass overrides it.
     */
    public String getRequestTag() {
        return null;
    }

    @Override
    public void onCompleted() {
        // Unused
    }

    @Override
    public void onError(Throwable e) {
        loading = false;
        // Reads the entry back from the cache, so it depends on loadWithTag having stored one
        // under the same request tag.
        handleLoadError(KeypassManager.getInstance().getProfileCache().get(getRequestTag()).key);
    }

    @Override
    public void onNext(T result) {
        loading = false;
        handleLoaded(KeypassManager.getInstance().getProfileCache().get(getRequestTag()).key);
    }

    public abstract void handleLoaded(String previousFlow);

    public abstract void handleLoadError(String previousFlow);

    public final void load(rx.Observable<T> obs) {
        this.loadWithTag(obs, null);
    }

    public final void loadWithTag(rx.Observable<T> obs, String tag) {
        // Only one request is followed at a time: a new load unsubscribes from the previous one,
        // while the earlier replay keeps running on its own thread.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Replaying is what lets a later subscription still receive a value that arrived while the
        // fragment was paused.
        rx.Observable<T> replayable = ReplayOnNewThread.replayOnNewThread(obs);
        subscription = subscribeWithUpdates(replayable);
        KeypassManager.getInstance().getProfileCache().put(getRequestTag(), new ObservableWithKey(replayable, tag));
        loading = true;
    }

    private rx.Subscription subscribeWithUpdates(rx.Observable<T> replayable) {
        return replayable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new rx.functions.Func1<T, T>() {
                    @Override
                    public T call(T res) {
                        if (res instanceof SdkCommonResponse) {
                            // Each result passes through the tracker before it reaches onNext;
                            // values of other types pass through unchanged.
                            SdkResultTracker.getInstance().handleSdkResponse((SdkCommonResponse) res);
                        } else if (res instanceof ResponseEnvelope) {
                            SdkResultTracker.getInstance().handleResult((ResponseEnvelope) res);
                        }
                        return res;
                    }
                })
                .subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only this fragment's subscription ends; the cached replay keeps collecting the result in
        // the background.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreateView, restoring is still true, so this branch is
        // skipped; onCreateView has already subscribed again if the saved state asked for it.
        if (loading && !restoring) {
            // Resubscribe when the loading was not restored in onCreateView
            ObservableWithKey observableWithKey = KeypassManager.getInstance().getProfileCache().get(getRequestTag());
            if (observableWithKey != null) {
                subscription = subscribeWithUpdates((rx.Observable<T>) observableWithKey.observable);
            }
        }
        restoring = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoring = true;
        // After recreation the saved flag, not the new instance's field, tells whether a request
        // was still running.
        if (savedInstanceState != null && savedInstanceState.getBoolean("loading")) {
            //Restore loading subscription in case of screen recreation
            ObservableWithKey observableWithKey = KeypassManager.getInstance().getProfileCache().get(getRequestTag());
            if (observableWithKey != null) {
                subscription = subscribeWithUpdates((rx.Observable<T>) observableWithKey.observable);
                loading = true;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreateView of the recreated fragment knows to attach again to the cached
        // request.
        outState.putBoolean("loading", loading);
    }
}
