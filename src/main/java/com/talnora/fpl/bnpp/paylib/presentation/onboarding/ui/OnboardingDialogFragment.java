/*
 * Shows the onboarding screen inside a translucent, title-less dialog by hosting
 * OnboardingFragment as a child. newInstance stores the mode, close-button and close-activity
 * flags in the arguments. setupView forwards them under the same keys OnboardingFragment reads, so
 * both classes must keep those key strings in step.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseDialogFragment;

public class OnboardingDialogFragment extends BaseDialogFragment {

    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_CLOSE_BUTTON = "EXTRA_CLOSE_BUTTON";
    private static final String EXTRA_CLOSE_ACTIVITY = "EXTRA_CLOSE_ACTIVITY";

    public OnboardingDialogFragment() {
    }

    public static OnboardingDialogFragment newInstance(int mode, boolean buttonOrGoBack, boolean closeActivity) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_MODE, mode);
        arguments.putBoolean(EXTRA_CLOSE_BUTTON, buttonOrGoBack);
        arguments.putBoolean(EXTRA_CLOSE_ACTIVITY, closeActivity);
        OnboardingDialogFragment dialog = new OnboardingDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the no-title translucent style takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        //Display OnboardingFragment as a child fragment
        Bundle arguments = getArguments();
        Fragment childFragment = OnboardingFragment.newInstance(arguments.getInt(EXTRA_MODE),
                arguments.getBoolean(EXTRA_CLOSE_BUTTON),
                arguments.getBoolean(EXTRA_CLOSE_ACTIVITY));
        // Passes this dialog's own target on, so the child sees the same target fragment as the
        // dialog.
        childFragment.setTargetFragment(this.getTargetFragment(),0);
        // replace swaps out any earlier child in the container; commitAllowingStateLoss avoids the
        // exception commit throws once state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, childFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_onboarding_dialog;
    }

}
