/*
 * Wires the confirmation screen's clicks when a view attaches. Close clicks run the view's own
 * dismiss action, and confirm clicks show success. Both subscriptions are added to the shared
 * subscriptions list after the base attach.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.functions.Action1;

public class ConfirmationScreenPresenter extends BasePresenter<ConfirmationScreenView>
{

	public ConfirmationScreenPresenter()
	{
	}

	@Override
	public void attachView(final ConfirmationScreenView view)
	{
		super.attachView(view);
		subscriptions.add(view.onCloseClicks()
				.subscribe(view.dismissAction()));
		subscriptions.add(view.onConfirmClicks().subscribe(new Action1<Void>()
		{
			@Override
			public void call(final Void aVoid)
			{
				view.showSuccess();
			}
		}));
	}
}
