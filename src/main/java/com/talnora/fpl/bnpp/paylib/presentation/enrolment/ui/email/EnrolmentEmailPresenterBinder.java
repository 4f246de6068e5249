/*
 * Sets the fragment's presenter field from outside, as an alternative to the injection in
 * onCreate.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailPresenter;

/**
 * Sets the presenter on the fragment.
 */
public final class EnrolmentEmailPresenterBinder {

	public static void bindPresenter(EnrolmentEmailPaylibFragment fragment,
		EmailPresenter presenter) {
		fragment.presenter = presenter;
	}

}
