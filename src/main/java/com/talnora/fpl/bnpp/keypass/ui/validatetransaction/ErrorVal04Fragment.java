/*
 * Screen shown when a validation is cancelled. findViews maps the VALIDATION_TYPE argument through
 * FlowCodeMapper to an operation type and reports a VALIDATION_CANCELED step to the validation
 * listener, if one is registered. The action button and back navigation share the same exit rule.
 * Inside a TransactionListHostFragment parent, they return to its transaction list; otherwise they
 * ask the transaction listener, when present, for APPLICATION_HOST. The action bar is hidden from
 * onResume until onStop.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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

public class ErrorVal04Fragment extends AppFragment implements View.OnClickListener {

    public static final String TAG = ErrorVal04Fragment.class.getSimpleName();
    /**
     * Set in onCreate from VALIDATION_TYPE, or to "" without arguments. It is null if the key is
     * missing.
     */
    public String validationType;
    public Button actionButton;

    @SuppressWarnings("WeakerAccess")
    public static ErrorVal04Fragment newInstance(Bundle b) {
        ErrorVal04Fragment result = new ErrorVal04Fragment();
        result.setArguments(b);
        return result;
    }

    /**
     * The parent check comes first, so inside the transaction list host the listener is never
     * asked for APPLICATION_HOST. Returns true on every path, even when neither target is
     * available.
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
     * Null when the activity is missing or is not an AppCompatActivity, so callers must check
     * before hiding or showing the bar.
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
        // The button reference is kept for setListeners. The cancelled step is reported once per
        // findViews call.
        actionButton = (Button) rootView.findViewById(R.id.errorVal04ActionButton);
        if (KeypassManager.getInstance().getValidationListener() != null) {
            EnrolmentFlow.OperationType flowCode = EnrolmentFlow.OperationType.fromCode(FlowCodeMapper.flowCodeOf(validationType));
            KeypassManager.getInstance().getValidationListener().showValidation(EnrolmentFlow.ValidationStep.VALIDATION_CANCELED, flowCode);
        }
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.errorVal04;
    }

    @Override
    public void onClick(View v) {
        // Uses the same parent-first routing as allowsBackNavigation, so the button and back key
        // exit this screen identically.
        if (v.getId() == R.id.errorVal04ActionButton) {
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
        // validationType must be set here before findViews uses it to build the reported operation
        // type.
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
        // Hiding here and showing in onStop keeps the bar hidden only while this screen is in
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
