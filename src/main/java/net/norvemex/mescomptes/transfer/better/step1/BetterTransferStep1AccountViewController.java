/*
 * Shows the debit and credit accounts of transfer step 1 as the presenter pushes view models
 * through TransferAccountView. Its view fields are filled by the matching view binding, which also
 * starts the account pickers with request codes 1334 and 1664. handleActivityResult is meant to be
 * fed those same codes. For the matching side, it switches that flipper to child 1, blocks clicks
 * and asks the presenter to reload. The next show call then restores child 0 and clickability.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import app.core.feature.banking.transfer.TransferAccountTargetView;
import app.core.feature.banking.transfer.better.contract.TransferAccountPresenter;
import app.core.feature.banking.transfer.better.contract.TransferAccountView;
import app.core.feature.banking.transfer.better.contract.TransferStateController;
import app.core.feature.banking.transfer.better.model.SelectableAccountViewModel;
import app.core.feature.banking.transfer.better.model.TransferAccountViewModel;
import app.core.common.platform.analytics.AnalyticsTracker;

public class BetterTransferStep1AccountViewController implements TransferAccountView {

	public final TransferAccountPresenter presenter;
	public final TransferStateController transferStateController;
	public final AnalyticsTracker analyticsTracker;

	public final BetterTransferStep1Fragment fragment;

	public LinearLayout debitLayout;
	public View transferStep1MenuDebitImageView;
	public TransferAccountTargetView debitTargetView;
	public ViewFlipper debitViewFlipper;

	public LinearLayout creditLayout;
	public View transferStep1MenuCreditImageView;
	public TransferAccountTargetView creditTargetView;
	public ViewFlipper creditViewFlipper;

	/*
	 * Constructor
	 */

	public BetterTransferStep1AccountViewController(TransferAccountPresenter presenter, TransferStateController transferStateController,
											  AnalyticsTracker analyticsTracker, BetterTransferStep1Fragment fragment) {
		this.presenter = presenter;
		this.transferStateController = transferStateController;
		this.analyticsTracker = analyticsTracker;
		this.fragment = fragment;
	}

	/*
	 * Public
	 */

	@Override
	public void showDebitAccount(TransferAccountViewModel viewModel) {
		debitTargetView.setTransferAccountViewModel(viewModel);
		// The view model must be a SelectableAccountViewModel or the cast throws. Its selectable
		// flag drives both whether the row takes clicks and whether the menu icon shows, and
		// INVISIBLE keeps the icon's space in the layout.
		debitLayout.setClickable(((SelectableAccountViewModel) viewModel).selectable);

		transferStep1MenuDebitImageView.setVisibility(((SelectableAccountViewModel) viewModel).selectable ? View.VISIBLE : View.INVISIBLE);

		debitViewFlipper.setDisplayedChild(0);
	}

	@Override
	public void showCreditAccount(TransferAccountViewModel viewModel) {
		// A null view model shows child 2 and keeps the row clickable with the icon visible, so
		// the user can still pick a credit account. A non-null but unselectable one shows child 0
		// with clicks off and the icon hidden.
		creditViewFlipper.setDisplayedChild(viewModel != null ? 0 : 2);
		creditLayout.setClickable((viewModel == null || ((SelectableAccountViewModel) viewModel).selectable));

		transferStep1MenuCreditImageView.setVisibility((viewModel == null || ((SelectableAccountViewModel) viewModel).selectable) ? View.VISIBLE : View.INVISIBLE);

		// The target view is updated only for a real account; with null it keeps whatever it
		// showed before behind child 2.
		if (viewModel != null) {
			creditTargetView.setTransferAccountViewModel(viewModel);
		}
	}

	/**
	 * Only the request code is checked, and the result code and data are ignored. The two ifs are
	 * independent, and a code matching neither changes nothing.
	 */
	public void handleActivityResult(int requestCode) {

		if (requestCode == 1334) {
			debitLayout.setClickable(false);
			// Clicks stay disabled until the presenter answers with showDebitAccount, which sets
			// child 0 and clickability again.
			debitViewFlipper.setDisplayedChild(1);
			presenter.onDebitAccountResult();

		}

		if (requestCode == 1664) {
			creditLayout.setClickable(false);
			creditViewFlipper.setDisplayedChild(1);
			presenter.onCreditAccountResult();

			// The draft is dropped only after a credit account result, never after a debit one.
			if (transferStateController.hasDraft()) {
				transferStateController.clearDraft();
			}
		}
	}
}
