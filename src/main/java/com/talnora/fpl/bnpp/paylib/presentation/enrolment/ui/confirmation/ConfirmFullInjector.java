/*
 * Assigns the confirmation presenter straight into the fragment's public field, which
 * createPresenter later returns.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationPresenter;

/**
 * Sets the presenter of an {@link EnrConfirmFullFragment}.
 */
public final class ConfirmFullInjector {

    public static void injectPresenter(EnrConfirmFullFragment fragment, ConfirmationPresenter presenter) {
        fragment.presenter = presenter;
    }
}
