/*
 * Confirmation screen shown after a validation is accepted. findViews maps validationType once
 * through FlowCodeMapper.flowCodeOf. It uses the resulting code both to decide whether the status
 * text is visible and to report a VALIDATION_CONFIRMED step, with the matching operation type, to
 * the validation listener. The action button and back navigation leave through the parent
 * TransactionListHostFragment's transaction list when there is one, otherwise through the
 * transaction listener's APPLICATION_HOST screen. The action bar is hidden from resume until stop,
 * and the title comes from getTitle.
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
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;

public class NextStepFragment extends AppFragment implements View.OnClickListener {
    public static final String TAG = NextStepFragment.class.getSimpleName();
    /**
     * Read from the VALIDATION_TYPE argument in onCreate, or "" when there are no arguments.
     * findViews depends on it being set first.
     */
    public String validationType;
    public Button actionButton;
    public TextView statusView;

    @SuppressWarnings("WeakerAccess")
    public static NextStepFragment newInstance(Bundle b) {
        NextStepFragment result = new NextStepFragment();
        result.setArguments(b);
        return result;
    }

    /**
     * Returns true whichever route is taken, including when there is no parent host and no
     * transaction listener.
     */
    @Override
    public boolean allowsBackNavigation() {
        if (getParentFragment() instanceof TransactionListHostFragment) {
            ((TransactionListHostFragment) getParentFragment()).goToTransactionList();
        } else if (KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showScreen(Screen.APPLICATION_HOST);
        }
        return true;
    }


    /**
     * Null unless the host is an AppCompatActivity, which also covers a detached fragment.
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
        // The mapping is computed once, so the visibility rule and the reported operation type
        // always agree.
        int validationTypeCode = FlowCodeMapper.flowCodeOf(validationType);
        actionButton = (Button) rootView.findViewById(R.id.nextStepActionButton);
        statusView = (TextView) rootView.findViewById(R.id.nextStepStatus);
        // The status view may be missing from the layout, so it is only touched when found.
        if(statusView != null) {
            // Only flow code 9 shows the status text. For example, a code of 3 hides it with GONE,
            // so it takes no space in the layout.
            statusView.setVisibility(validationTypeCode == 9 ? View.VISIBLE : View.GONE);
        }

        // The confirmed step is reported only when a validation listener is registered, and again
        // on each findViews call.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            EnrolmentFlow.OperationType flowCodeToOperationType = EnrolmentFlow.OperationType.fromCode(validationTypeCode);
            KeypassManager.getInstance().getValidationListener().showValidation(EnrolmentFlow.ValidationStep.VALIDATION_CONFIRMED, flowCodeToOperationType);
        }
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.nextStep;
    }

    @Override
    public int getTitle() {
        return R.string.nextStepTitle;
    }

    @Override
    public void onClick(View v) {
        // Exit routing matches allowsBackNavigation: the parent list first, then the listener's
        // host screen.
        if (v.getId() == R.id.nextStepActionButton) {
            if (getParentFragment() instanceof TransactionListHostFragment) {
                ((TransactionListHostFragment) getParentFragment()).goToTransactionList();
            } else if (KeypassManager.getInstance().getTransactionListener() != null) {
                KeypassManager.getInstance().getTransactionListener().showScreen(Screen.APPLICATION_HOST);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            validationType = args.getString("VALIDATION_TYPE");
        } else {
            validationType = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding here and restoring in onStop limits the hidden bar to the time this screen is in
        // front.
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
