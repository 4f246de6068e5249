/*
 * Assigns the confirmation screen presenter straight into the fragment's public field, which
 * createPresenter later returns to the base class.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationScreenPresenter;

/**
 * Sets the presenter of an {@link EnrConfirmP2PFragment}.
 */
public final class ConfirmP2PInjector {

    public static void injectPresenter(EnrConfirmP2PFragment fragment, ConfirmationScreenPresenter presenter) {
        fragment.presenter = presenter;
    }


}
