/*
 * Gives injection code a static way to write a presenter straight into the fragment's public
 * field, which the fragment's createPresenter then fills with its arguments.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenter;

/**
 * Sets the presenter of an {@link EnrolmentCardChoiceFragment}.
 */
public final class CardChoiceFragmentPresenterBinder {

    public static void injectPresenter(EnrolmentCardChoiceFragment fragment, CardChoicePresenter presenter) {
        fragment.presenter = presenter;
    }
}
