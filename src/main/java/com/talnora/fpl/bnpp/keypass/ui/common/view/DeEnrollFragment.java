/*
 * Shows the manage-my-key screen for an enrolled device and lets the user deactivate it through
 * the injected DeEnrollPresenter. DeEnrollFragment_ViewBinding fills the view fields and routes
 * clicks through the presenter's attached view into showDeactivateConfirm or showMore. Confirming
 * the dialog calls presenter.deEnrollDevice, and a failure comes back through deEnrollError.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeEnrollPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeEnrollView;
import com.talnora.fpl.bnpp.keypass.obfuscated.GenericTwoButtonDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.ItemDescriptionDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.Presenter2;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeviceInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import keypass.sdk.library.core.main.KeypassManager;
import keypass.sdk.library.core.main.host.Tracker;
import keypass.sdk.library.core.main.ui.base.BaseFragment;

public abstract class DeEnrollFragment extends BaseFragment<DeEnrollView>
		implements DeEnrollView {

	/**
	 * Assigned by the KeypassManager injector in onCreate, after super.onCreate; getPresenter
	 * returns this same object.
	 */
	public DeEnrollPresenter presenter;

	/**
	 * Assigned by DeEnrollFragment_ViewBinding and set back to null by its unbind, so these views
	 * can be used only while bound.
	 */
	public TextView descriptionTextView;
	public TextView knowMore;
	public Button deactivationButton;
	public TextView phoneName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KeypassManager.getInstance().injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (KeypassManager.getInstance().tracker != null) {
			KeypassManager.getInstance().tracker.track(Tracker.Event.MANAGE_MY_KEY);
		}
		descriptionTextView.setText(Html.fromHtml(getString(R.string.keypass__profile03_description)));
		// Re-reads the layout's own text and parses it as HTML, so markup in that string is
		// rendered as styling instead of shown as tags.
		knowMore.setText(Html.fromHtml(knowMore.getText().toString()));
		// Without arguments, the phone name keeps the text from the layout; with arguments, the
		// DEVICE_NAME string is shown.
		if (getArguments() != null) {
			phoneName.setText(getArguments().getString("DEVICE_NAME"));
		}
	}

	@Override
	public int getLayoutResID() {
		return R.layout.keypass__fragment_profile03;
	}

	@Override
	public Presenter2<DeEnrollView> getPresenter() {
		return presenter;
	}

	@Override
	public void showDeactivateConfirm() {
		DialogFragment fragment = new GenericTwoButtonDialog(
				R.layout.keypass__popup_generic_two
				, R.string.keypass__des02_title
				, R.string.keypass__des02_message
				, R.string.keypass__des02_button_pos
				, R.string.keypass__des02_button_neg
				, (dialog, which) -> {
					// Either button dismisses the dialog, but only the positive one starts
					// de-enrollment.
					if (which == DialogInterface.BUTTON_POSITIVE) {
						presenter.deEnrollDevice();
					}
					dialog.dismiss();
				});
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack("dialog");
		fragment.show(fragmentTransaction, "dialog");
	}

	@Override
	public void showMore() {
		ItemDescriptionDialog.newInstance(false).show(getFragmentManager(),
						"item_description_dialog");
	}


	@Override
	public void deEnrollError() {
		// The error dialog appears only when isValid() holds; otherwise the failure produces no
		// UI.
		if (isValid()) {
			DeviceInfo deviceInfo = DeviceInfo.getInstance();

			// Fills the resource's placeholder with the DeviceInfo singleton's name, so a device
			// named "My phone" appears under that name in the message.
			String errorText = getResources().getString(R.string.keypass__des03_error_text,
					deviceInfo.getName());
			showDialog(R.string.keypass__des03_title, errorText, R.string.keypass__des03_button,
					(dialog, id) -> dialog.dismiss());
		}
	}
}
