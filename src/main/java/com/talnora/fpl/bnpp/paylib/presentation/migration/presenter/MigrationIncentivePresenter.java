/*
 * Turns the incentive screen's activate clicks into a navigation request on the host listener.
 * attachView subscribes to activateClicks and stores that subscription in the inherited
 * subscriptions set. Each emission calls onActivateClicked.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.functions.Action1;

public class MigrationIncentivePresenter extends BasePresenter<MigrationIncentiveView> {

    public dagger.Lazy<FragmentListener> apiProvider;

    public MigrationIncentivePresenter(dagger.Lazy<FragmentListener> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void attachView(MigrationIncentiveView view) {
        super.attachView(view);

        subscriptions.add(view.activateClicks()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onActivateClicked();
                    }
                }));
    }

    public void onActivateClicked() {
        // The listener is resolved lazily on every click, and a null result drops the click. The
        // code passed here is 102, while the failed screen passes 100.
        FragmentListener api = apiProvider.get();
        if (api != null) {
            api.onNavigate(102, null);
        }
    }

}
