package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * View for the enrolment confirmation screen.
 */
public interface ConfirmationPresenterView extends BaseView
{
	/**
	 * To show the success screen
	 */
	void showSuccess();

	/**
	 * To navigate to the home screen
	 */
	void navigateHome();
}
