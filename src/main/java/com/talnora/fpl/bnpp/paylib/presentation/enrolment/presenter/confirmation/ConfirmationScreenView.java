/*
 * Declares the close and confirm click streams, the dismiss action run on close, and the success
 * display that ConfirmationScreenPresenter drives.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;
import rx.functions.Action1;

public interface ConfirmationScreenView extends BaseView
{
	Observable<Void> onCloseClicks();

	Observable<Void> onConfirmClicks();

	Action1<Void> dismissAction();

	void showSuccess();
}
