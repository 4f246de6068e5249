/*
 * Static helpers that assign dependencies to a HomeEnrolledFragment's fields, one field per
 * method, with the values supplied by the caller.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferPresenter;

public final class HomeEnrolledInjector {
        public static void injectDispatcher(HomeEnrolledFragment instance, dagger.Lazy<FragmentListener> dispatcherProvider) {
                // The lazy FragmentListener provider is stored in the field named trackerProvider.
                instance.trackerProvider = dispatcherProvider;
        }

        public static void injectPresenter(HomeEnrolledFragment instance, P2pTransferPresenter presenter) {
                instance.presenter = presenter;
        }
}
