/*
 * Shows a confirm-or-cancel dialog for a cross validation warning. onCreateView inflates the
 * layout and binds it with ButterKnife, which connects the cancel and validate buttons to the two
 * click handlers. Validate passes RESULT_OK and the host activity's intent to the target fragment,
 * then dismisses the dialog. Cancel only dismisses it. The caller must set a target fragment
 * before validate can be handled, because the handler calls onActivityResult on it directly.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.StringResourceIdGroup;

public class CrossValidationWarningFragment extends DialogFragment {

    public static final String TAG = CrossValidationWarningFragment.class.getSimpleName();


    /**
     * Sets STYLE_NORMAL here, with StringResourceIdGroup.secondStringId as the theme, so the style
     * is in place before the dialog is created.
     */
    @SuppressWarnings("WeakerAccess")
    public static CrossValidationWarningFragment newInstance() {
        CrossValidationWarningFragment fragment = new CrossValidationWarningFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, StringResourceIdGroup.secondStringId);
        return fragment;
    }

    /* VISUAL COMPONENTS */

    @OnClick()
    @SuppressWarnings("unused")
    public void onCancelButtonClicked() {
        dismiss();
    }

    /**
     * Replies to the target with the request code it was registered under. Dismissal comes after
     * the reply, so the target is told before this dialog goes away.
     */
    @OnClick()
    @SuppressWarnings("unused")
    public void onValidateButtonClicked() {
        Fragment targetFragment = getTargetFragment();
        int targetRequestCode = getTargetRequestCode();

        targetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, getActivity().getIntent());

        dismiss();
    }

    /* LIFECYCLE */

    @Override
    public void onStart() {
        // The transparent background is set before super.onStart shows the dialog, so only the
        // inflated layout's own drawing is visible around the content.
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.crossValidationWarning, container);

        // Binding attaches the click listeners on the cancel and validate buttons, so it must
        // happen after inflation and before the view is returned.
        ButterKnife.bind(this, v);

        return v;
    }


}
