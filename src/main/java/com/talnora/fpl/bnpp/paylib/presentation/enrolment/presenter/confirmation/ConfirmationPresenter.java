/*
 * Forwards the confirmation screen's continue and home actions to the attached view, and does
 * nothing when no view is attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

public class ConfirmationPresenter extends BasePresenter<ConfirmationPresenterView>
{
	public ConfirmationPresenter()
	{
	}

	public void onContinue()
	{
		if (view == null)
		{
			return;
		}

		view.showSuccess();
	}

	public void onHomeClicked()
	{
		if (view == null)
		{
			return;
		}

		view.navigateHome();
	}
}
