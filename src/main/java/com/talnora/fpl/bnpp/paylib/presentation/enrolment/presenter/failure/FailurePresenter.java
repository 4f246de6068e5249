/*
 * Handles the retry choice on the enrolment failure screen: depending on a flag given once, each
 * retry click either asks the view to show the retry or navigates with code 100 through the lazily
 * fetched FragmentListener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import dagger.Lazy;

import rx.functions.Action1;

public class FailurePresenter extends BasePresenter<FailureView> {
    public Lazy<FragmentListener> apiProvider;

    public FailurePresenter(Lazy<FragmentListener> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * The retry flag is captured when subscribing, so later clicks keep that choice; nothing
     * subscribes if no view is attached.
     */
    public void onRetryChoice(final boolean retry) {
        if (view == null) {
            return;
        }
        view.retryClicks().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (retry) {
                    if (view == null) {
                        return;
                    }
                    view.showRetry();
                } else {
                    FragmentListener listener = apiProvider.get();
                    if (listener != null) {
                        listener.onNavigate(100, null);
                    }
                }
            }
        });
    }
}
