/*
 * Handles a support screen. On attach, close events leave the flow through the lazily fetched
 * FragmentListener, and call events ask the view to show support; both subscriptions go into the
 * inherited set.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import dagger.Lazy;
import rx.functions.Action1;

public class SupportPresenter extends BasePresenter<SupportView> {

    public Lazy<FragmentListener> apiProvider;

    @Override
    public void attachView(final SupportView view) {
        super.attachView(view);

        subscriptions.add(view.close().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                cancelPendingRequest();
            }
        }));
        subscriptions.add(view.call().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                view.showSupport();
            }
        }));
    }

    /**
     * Navigates with code 100 and a null argument, the same call HomePresenter makes, and does
     * nothing when the provider yields null.
     */
    public void cancelPendingRequest() {
        FragmentListener api = apiProvider.get();
        if(api!=null)
            api.onNavigate(100, null);
    }

    public SupportPresenter(Lazy<FragmentListener> apiProvider) {
        this.apiProvider = apiProvider;
    }
}
