/*
 * Shows the confirmation screen after HCE reactivation, reusing the generic confirmation layout.
 * onCreate has the library component inject the presenter field. onViewCreated sets the
 * reactivation toolbar title, the greeting and the success message, and hides the configure button
 * and the how-it-works text. Unlike the HCE-only confirmation, this fragment defines no click or
 * navigation handlers.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnora.fpl.bnpp.paylib.R;

import app.payments.core.sdk.lib.di.LibraryComponent;
import app.payments.core.sdk.lib.domain.LibraryManager;
import app.payments.core.sdk.lib.presentation.base.BaseFragment;
import app.payments.core.sdk.lib.presentation.base.BasePresenter;
import app.payments.core.sdk.lib.presentation.enrolment.ui.confirmation.EnrConfirmReactivateHcePresenter;
import app.payments.core.sdk.lib.presentation.enrolment.ui.confirmation.EnrConfirmReactivateHceView;

/**
 * Confirmation of the HCE reactivation.
 */
public class EnrConfirmReactivateHceFragment extends BaseFragment<EnrConfirmReactivateHceView>
		implements EnrConfirmReactivateHceView {
	public static final String TAG = EnrConfirmReactivateHceFragment.class.getSimpleName();

	/**
	 * Filled by the component's inject call in onCreate. getPresenter returns null before that.
	 */
	public EnrConfirmReactivateHcePresenter presenter;

	public Button mCloseButton;

	public Button mPaylibConfigButton;

	public TextView mMessageText;

	public TextView greetingsText;

	public TextView howDoesItWork;

	@Override
	public int getLayoutId() {
		return R.layout.paylib__fragment_enr_confirm_generic;
	}

	@Override
	public boolean isToolbarHidden() {
		return this.getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
	}

	@Override
	public BasePresenter<EnrConfirmReactivateHceView> getPresenter() {
		return presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((LibraryComponent) LibraryManager.getInstance().component).inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Title
		getToolbarManager().configure(getString(R.string.paylib__reactivate_title), false, 0);

		// The shared layout's configure button and how-it-works text are hidden for this flow.
		mPaylibConfigButton.setVisibility(View.GONE);

		howDoesItWork.setVisibility(View.GONE);

		// setting title text:
		greetingsText.setText(getString(R.string.paylib__greetings_text_manual_hce));

		// messages for reactivate flow
		mMessageText.setText(getString(R.string.paylib__reactivate_success));
	}
}
