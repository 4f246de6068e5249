/*
 * Turns the failed-migration screen's close clicks into a navigation request on the host listener.
 * attachView subscribes to the view's close stream and keeps that subscription in the inherited
 * subscriptions set. Each emission calls onCloseClicked.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.functions.Action1;

public class MigrationFailedPresenter extends BasePresenter<MigrationFailedView> {

    public dagger.Lazy<FragmentListener> apiProvider;

    public MigrationFailedPresenter(dagger.Lazy<FragmentListener> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void attachView(MigrationFailedView view) {
        super.attachView(view);

        subscriptions.add(view.close()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onCloseClicked();
                    }
                }));
    }

    public void onCloseClicked() {
        // The listener is resolved lazily on each click, and a null result makes the click a
        // silent no-op.
        FragmentListener api = apiProvider.get();
        if (api != null) {
            api.onNavigate(100, null);
        }
    }
}
