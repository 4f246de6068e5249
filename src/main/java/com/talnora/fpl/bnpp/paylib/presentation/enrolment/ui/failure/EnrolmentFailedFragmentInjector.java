package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.FailurePresenter;

/**
 * Sets the presenter on the enrolment failure screen.
 *
 */
public final class EnrolmentFailedFragmentInjector {

    /**
     * Sets the field read by createPresenter; must run before the view is attached.
     */
    public static void injectPresenter(EnrolmentFailedFragment instance, FailurePresenter presenter) {
        instance.presenter = presenter;
    }


}
