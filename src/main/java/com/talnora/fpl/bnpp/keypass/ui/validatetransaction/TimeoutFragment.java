/*
 * Screen shown when a validation times out. The validation type comes from the optional
 * "ta_template" argument. findViews maps it through FlowCodeMapper to a code, reports a
 * VALIDATION_TIMEOUT step for that operation type to the validation listener, and picks the
 * message text from the same code. The action button and back navigation ask the transaction
 * listener to show APPLICATION_HOST. The action bar is hidden while resumed and shown again on
 * stop.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.KeypassManager.Screen;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.FlowCodeMapper;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;

public class TimeoutFragment extends AppFragment implements View.OnClickListener {
    public static final String TAG = TimeoutFragment.class.getSimpleName();
    public Button actionButton;

    @SuppressWarnings("WeakerAccess")
    public static TimeoutFragment newInstance() {
        TimeoutFragment result = new TimeoutFragment();
        result.setArguments(new Bundle());
        return result;
    }


    @SuppressWarnings("WeakerAccess")
    public static TimeoutFragment newInstanceWithTemplate(String template) {
        TimeoutFragment result = new TimeoutFragment();
        Bundle args = new Bundle();
        args.putString("ta_template", template);
        result.setArguments(args);
        return result;
    }

    /**
     * Always returns true after asking for APPLICATION_HOST. Nothing happens if no transaction
     * listener is registered.
     */
    @Override
    public boolean allowsBackNavigation() {
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showScreen(Screen.APPLICATION_HOST);
        }
        return true;
    }


    /**
     * Returns null for a non-AppCompat host or a detached fragment, so callers must check the
     * result.
     */
    @Nullable
    public final ActionBar getActionBarOrNull() {
        FragmentActivity activity = getActivity();

        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            return appCompatActivity.getSupportActionBar();
        }
        return null;
    }

    /* VISUAL COMPONENTS */

    @Override
    public void findViews(View rootView) {
        actionButton = (Button) rootView.findViewById(R.id.timeoutActionButton);

        // Starts as "" and becomes null when arguments exist without "ta_template", because
        // getString returns null for a missing key.
        String validationType = "";
        if (getArguments() != null) {
            validationType = getArguments().getString("ta_template");
        }

        int validationTypeCode = FlowCodeMapper.flowCodeOf(validationType);
        // Reporting is skipped when the template is null, which is the case for every instance
        // made by newInstance.
        if (validationType != null && KeypassManager.getInstance().getValidationListener() != null) {
            EnrolmentFlow.OperationType flowCodeToOperationType = EnrolmentFlow.OperationType.fromCode(validationTypeCode);
            KeypassManager.getInstance().getValidationListener().showValidation(EnrolmentFlow.ValidationStep.VALIDATION_TIMEOUT, flowCodeToOperationType);
        }

        // Message setup is skipped when the fragment has no context, because getResources needs
        // one.
        if (getContext() != null) {
            TextView timeoutMessage = (TextView) rootView.findViewById(R.id.timeoutMessage);

            // timeoutDefault is kept for any code without a case below.
            String message = getResources().getString(R.string.timeoutDefault);
            // Codes 1 and 7 use the timeoutWithReason format, and code 2 uses timeoutWithDetail.
            // For example, a template that maps to 2 shows timeoutWithDetail filled with
            // reasonTwo.
            switch (validationTypeCode) {
                case 1:
                    message = getResources().getString(R.string.timeoutWithReason, getResources().getString(R.string.reasonOne));
                    break;

                case 2:
                    message = getResources().getString(R.string.timeoutWithDetail, getResources().getString(R.string.reasonTwo));
                    break;

                case 7:
                    message = getResources().getString(R.string.timeoutWithReason, getResources().getString(R.string.reasonSeven));
                    break;
            }

            timeoutMessage.setText(message);
        }
    }


    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.timeout;
    }

    @Override
    public void onClick(View v) {
        // Only the timeout button is handled. It leaves through the same listener path as the back
        // key.
        if (v.getId() == R.id.timeoutActionButton) {
            if (KeypassManager.getInstance().getTransactionListener() != null) {
                KeypassManager.getInstance().getTransactionListener().showScreen(Screen.APPLICATION_HOST);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar supportActionBar = getActionBarOrNull();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ActionBar supportActionBar = getActionBarOrNull();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
    }

    @Override
    public void setListeners() {
        actionButton.setOnClickListener(this);
    }
}
