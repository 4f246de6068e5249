/*
 * Static factory that builds a FailurePresenter from the given navigation listener provider.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;

import dagger.Lazy;

public final class FailurePresenterFactory {

    public static FailurePresenter newInstance(Lazy<FragmentListener> apiProvider) {
        return new FailurePresenter(apiProvider);
    }
}
