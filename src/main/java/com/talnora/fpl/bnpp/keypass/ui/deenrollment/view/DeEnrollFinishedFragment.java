/*
 * Shows the screen that follows a finished de-enrollment and returns the user to the host
 * application. Both the back key and the terminate button, which
 * DeEnrollFinishedFragment_ViewBinding wires, navigate to KeypassManager.Screen.APPLICATION_HOST
 * when a navigator is set.
 */
package com.talnora.fpl.bnpp.keypass.ui.deenrollment.view;

import android.os.Bundle;
import android.view.View;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivityLogger;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeEnrollFinishedPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeEnrollFinishedView;
import com.talnora.fpl.bnpp.keypass.obfuscated.Presenter2;

import keypass.sdk.library.core.main.KeypassManager;
import keypass.sdk.library.core.main.host.Tracker;
import keypass.sdk.library.core.main.ui.base.BaseFragment;

public class DeEnrollFinishedFragment extends BaseFragment<DeEnrollFinishedView>
		implements DeEnrollFinishedView {


	public DeEnrollFinishedPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KeypassManager.getInstance().injector.inject(this);
	}

	@Override
	public boolean onBackPressed() {
		if (KeypassManager.getInstance().navigator != null){
			KeypassManager.getInstance().navigator.navigate(KeypassManager.Screen.APPLICATION_HOST);
		}
		// Returns true whether or not a navigator is set, so the back press is reported as handled
		// even when no navigation took place.
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ActivityLogger.log(KeypassManager.getInstance().keypassLogger);

		if (KeypassManager.getInstance().tracker != null) {
			// DEENROLLMENT_2 pairs with the DEENROLLMENT_1 event tracked when the deactivate
			// button is clicked.
			KeypassManager.getInstance().tracker.track(Tracker.Event.DEENROLLMENT_2);
		}
	}

	@Override
	public int getLayoutResID() {
		return R.layout.keypass__fragment_des03;
	}

	@Override
	public Presenter2<DeEnrollFinishedView> getPresenter() {
		return presenter;
	}

	public void onTerminateClicked() {
		if (KeypassManager.getInstance().navigator != null){
			KeypassManager.getInstance().navigator.navigate(KeypassManager.Screen.APPLICATION_HOST);
		}
	}
}
