/*
 * Gives injection code a static way to write a presenter straight into the fragment's public
 * field, which the fragment's createPresenter later returns.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.activate;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivatePresenter;

/**
 * Sets the presenter of an {@link EnrHCEActivateP2PFragment}.
 */
public final class ActivateFragmentPresenterBinder {

    public static void injectPresenter(EnrHCEActivateP2PFragment fragment, ActivatePresenter presenter) {
        fragment.presenter = presenter;
    }
}
