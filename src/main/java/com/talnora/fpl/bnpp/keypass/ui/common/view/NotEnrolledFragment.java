/*
 * Shows the entry screen for starting KeyPass enrolment. Tapping the start button disables it and
 * calls presenter3.startEnrollment. The NotEnrolledView methods then show a missing-phone dialog,
 * an error dialog or the activation progress dialog, or enable the button again. The button is
 * re-enabled by enableActivation and by the listeners of the two dialogs, while onViewCreated
 * themes the screen by product type and hands the fragment's arguments to the presenter.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider.ProductType;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.NotEnrolledPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.NotEnrolledView;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;

import kotlin.Triple;

/**
 * Fragment to init Keypass enrollment
 *
 */
public abstract class NotEnrolledFragment extends PresenterFragment<NotEnrolledView> implements NotEnrolledView {

    /**
     * Not assigned in this class; createPresenter returns it and onViewCreated dereferences it, so
     * it must be set before the view is created.
     */
    public NotEnrolledPresenter presenter3;

    @BindView(R.id.startActivationButton)
    public Button startActivationButton;

    @BindView(R.id.helpBloc)
    public FrameLayout helpBloc;

    @BindView(R.id.helpBlocIcon)
    public ImageView helpBlocIcon;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.icon)
    public ImageView icon;

    @Override
    public BasePresenter<NotEnrolledView> createPresenter() {
        return presenter3;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.not_enrolled_fragment_;
    }

    @OnClick(R.id.startActivationButton)
    public void onActivateButtonClicked() {
        // Disabling the button first stops a second tap from starting another enrolment;
        // enableActivation or one of the dialog listeners enables it again.
        startActivationButton.setEnabled(false);
        presenter3.startEnrollment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The second (text) colour fills the help block background and the first (background)
        // colour tints its icon.
        Triple<Integer, Integer, Integer> colors = getButtonColors();
        // BG help bloc
        helpBloc.setBackgroundColor(colors.getSecond());
        helpBlocIcon.setColorFilter(colors.getFirst());

        // Status
        int backgroundRes;
        int iconRes;
        ProductType productType = getAccountType();
        // PART shares the default branch with unknown types.
        switch (productType) {
            case PRO:
                backgroundRes = R.drawable.background_pro;
                iconRes = R.drawable.icon_pro;
                break;
            case BPF:
                backgroundRes = R.drawable.background_bpf;
                iconRes = R.drawable.icon_bpf;
                break;
            default:
                backgroundRes = R.drawable.background_part;
                iconRes = R.drawable.icon_part;
                break;
        }

        icon.setBackground(ContextCompat.getDrawable(getContext(), iconRes));
        startActivationButton.setBackground(ContextCompat.getDrawable(getContext(), backgroundRes));

        // Hand the arguments to the attached presenter
        Bundle arguments = getArguments();
        // super.onViewCreated has just set presenter3.view, because presenter3 is what
        // createPresenter returned, so in the normal flow the arguments are handed over and
        // NOT_ENROLLED is reported.
        if (presenter3.view != null) {
            presenter3.initialBundle = arguments;
            if (KeypassManager.getInstance().getValidationListener() != null) {
                KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.NOT_ENROLLED);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the value passed to ActivationProgressDialog.newInstance in
        // showEnrolmentInstallDialog. A RESULT_OK for it starts enrolment again; other codes and
        // results are ignored and leave the button as it is.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Restart activation process if method returns ok
                    presenter3.startEnrollment();
                }
                break;
        }
    }

    @Override
    public void dialogPhoneNumberMissing() {
        if (getFragmentManager() != null) {
            // Built directly, without the product drawable that createConfirmDialog adds;
            // PhoneNumberMissingListener handles both of its buttons.
            DialogFragment cancelDialog = new AlertDialogFragment2(
                    R.layout.dialog_confirm,
                    R.string.phone_missing_title,
                    R.string.phone_missing_message,
                    R.string.phone_missing_positive,
                    R.string.phone_missing_negative,
                    new PhoneNumberMissingListener(this)
            );
            cancelDialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }

    }

    @Override
    public void showErrorDialog() {
        if (getFragmentManager() != null) {
            // SdkResultTracker is the same tracker that RequestFragment.bindObservable reports
            // responses to.
            String message = ResultCode.getMessage(getContext(), SdkResultTracker.getInstance());
            // Closing it through ErrorDismissListener re-enables the start button for another
            // attempt.
            DialogFragment cancelDialog = new AlertDialogFragment(
                    R.string.error_dialog_title,
                    message,
                    R.string.error_dialog_button,
                    new ErrorDismissListener(this)
            );
            cancelDialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @Override
    public void showEnrolmentInstallDialog(Bundle param) {
        // Nothing happens unless the fragment is valid (e.g. not while paused), so no transaction
        // is started on a fragment that is off screen.
        if (isValid()) {
            // This transaction removes any previous "dialog" fragment and goes on the back stack;
            // it also shows the new dialog below, so both are committed together.
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            Fragment previous = getFragmentManager().findFragmentByTag("dialog");
            if (previous != null) {
                trans.remove(previous);
            }
            trans.addToBackStack(null);

            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            // putAll copies param into the fragment's own arguments bundle when there is one, so
            // the added keys stay in getArguments() afterwards; for a key present in both, param's
            // value wins.
            arguments.putAll(param);

            // The 1 is the request code that onActivityResult checks.
            DialogFragment activationDialog = ActivationProgressDialog.newInstance(arguments, 1);

            // The dialog is shown through the removal transaction, on this fragment's manager, which
            // is the parent's child fragment manager.
            FragmentTransaction transaction = trans;

            transaction.addToBackStack(ActivationProgressDialog.TAG);
            activationDialog.show(transaction, "dialog");
        }

    }

    @Override
    public void enableActivation() {
        if (isValid()) {
            // isValid skips the call when the fragment is no longer resumed or has no view, so the
            // button is only touched while it is bound.
            startActivationButton.setEnabled(true);
        }
    }
}
