/*
 * Fills NavigationFragment's public fields: injectHostProvider stores the dagger.Lazy wrapper
 * itself, so the FragmentListener is only obtained when the fragment calls get, and
 * injectPresenter sets the eligibility presenter.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityPresenter;

public final class NavigationFragmentInjector {

    public static void injectHostProvider(
        NavigationFragment target,
        dagger.Lazy<FragmentListener> hostProvider) {
        target.hostProvider = hostProvider;
    }

    public static void injectPresenter(
        NavigationFragment target,
        P2pEligibilityPresenter presenter) {
        target.presenter = presenter;
    }
}
