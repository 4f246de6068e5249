/*
 * Runs the enrolment step where the user types a six-digit code received by phone call and submits
 * it for checking. A text watcher on the input field toggles the placeholder on every change. When
 * the field holds exactly six characters, it shows the loader, hides the keyboard and locks the
 * field, then sends the code with type CHECK_OTP through the API component. That request runs on
 * an io thread, and its result reaches an OtpValidationSubscriber built around the presenter on
 * the main thread. The other OtpView methods update the loader, keyboard, field and error text,
 * and move to the error screens or the install dialog.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.DrawableResourceIds;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.StringResourceIds;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.OtpValidationPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.OtpValidationSubscriber;
import com.talnora.fpl.bnpp.keypass.obfuscated.OtpView;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentPhoneFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type Enrolment vocal OTP fragment.
 */
public class EnrolmentVocalOTPFragment extends PresenterFragment<OtpView> implements OtpView {

    public static final String TAG = EnrolmentVocalOTPFragment.class.getSimpleName();

    /**
     * Never assigned in this class; createPresenter returns whatever it holds, and the text
     * watcher reads its view and subscriptions fields directly.
     */
    public OtpValidationPresenter presenter;
    /**
     * Declared as a plain View; the text watcher only toggles it when it is actually a TextView at
     * runtime.
     */
    @BindView(R.id.PLACEHOLDER_TEXT_VIEW)
    public View placeholderTextView;
    @BindView(R.id.PIN_ENTRY_EDIT_TEXT)
    public EditText pinEntryEditText;
    @BindView(R.id.ERROR_TEXT_VIEW)
    public TextView errorTextView;
    @BindView(R.id.LOADER_IMAGE)
    public ImageView loaderImage;
    @BindView(R.id.PHONE_CALL_DESC_TEXT_VIEW)
    public TextView phoneCallDescTextView;

    /**
     * New instance enrolment otp fragment.
     *
     * @return the enrolment otp fragment
     */
    public static EnrolmentVocalOTPFragment newInstance() {
        return new EnrolmentVocalOTPFragment();
    }

    /**
     * Runs three seconds after each onStart; isValid guards against the view having gone away in
     * that time.
     */
    private void hidePhoneCallDescription() {
        if (isValid()) {
            phoneCallDescTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter<OtpView> createPresenter() {
        return presenter;
    }

    @Override
    public void clearInputField() {
        // Setting null text fires the watcher with length 0, which shows the placeholder again and
        // submits nothing; it also re-enables the field that disableInputField locked.
        pinEntryEditText.setText(null);
        pinEntryEditText.setEnabled(true);
    }

    @Override
    public void disableInputField() {
        pinEntryEditText.setEnabled(false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.ENROLMENT_VOCAL_OTP;
    }

    @Override
    public int getTitle() {
        return R.string.ENROLMENT_VOCAL_OTP_TITLE;
    }

    @Override
    public void goToExpiredOTPView() {
        // Inside a profile flow the error screen is pushed with showFragment(..., false); any
        // other parent must be an EnrolmentContainerFragment, because the else branch casts to it.
        if (getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(EnrolmentVocalErrorFragment.newInstanceWithErrorCode(ResultCode.ERROR_EXPIRED_OTP.tag), false);
        } else {
            ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentVocalErrorFragment.newInstanceWithErrorCode(ResultCode.ERROR_EXPIRED_OTP.tag));
        }
    }

    @Override
    public void goToInstallView() {
        // Removes any fragment already tagged "dialog" in the same transaction that adds the new
        // one, so this path replaces an earlier dialog instead of stacking a second.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // The fragment's own arguments are handed on to the dialog unchanged.
        DialogFragment dialog = ActivationProgressDialog.newInstance(getArguments(), 2);

        // The dialog is shown through the transaction built above, so the removal is committed
        // with it, and is pushed on the back stack under its own tag.
        FragmentTransaction dialogTransaction = ft;
        dialogTransaction.addToBackStack(ActivationProgressDialog.TAG);
        dialog.show(dialogTransaction, "dialog");
    }

    @Override
    public void goToMaxOTPTriesReachedView() {
        // Same routing as goToExpiredOTPView, but carries the max-tries result code.
        if (getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(EnrolmentVocalErrorFragment.newInstanceWithErrorCode(ResultCode.ERROR_MAX_OTP_REACHED.tag), false);
        } else {
            ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentVocalErrorFragment.newInstanceWithErrorCode(ResultCode.ERROR_MAX_OTP_REACHED.tag));
        }
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            // Sets the window's soft input state to hidden, then closes the current keyboard if
            // the fragment has a view. HIDE_NOT_ALWAYS leaves open a keyboard that was forced
            // open.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && getView() != null) {
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void hideLoader() {
        // Stops the rotation started by showLoader before hiding, so no animation keeps running on
        // an invisible view.
        loaderImage.clearAnimation();
        loaderImage.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A Handler built here posts to the calling thread's looper, the main thread in onStart.
        // It is never cancelled, so each start queues another hide; hidePhoneCallDescription
        // checks isValid for that reason.
        new Handler().postDelayed(this::hidePhoneCallDescription, 3000L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pinEntryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Placeholder is visible only while the field is empty.
                if (placeholderTextView instanceof TextView) {
                    placeholderTextView.setVisibility(s != null && s.length() > 0 ? View.GONE : View.VISIBLE);
                }
                // Full OTP entered: submit it for verification
                if (s != null && s.length() == 6) {
                    // The request is built here from the presenter's fields rather than through a
                    // presenter method.
                    OtpValidationPresenter otpPresenter = presenter;
                    String otp = s.toString();
                    OtpView otpView = otpPresenter.view;
                    // With no view attached to the presenter, the six-digit code is silently not
                    // sent.
                    if (otpView != null) {
                        otpView.showLoader();
                        otpPresenter.view.hideKeyboard();
                        // Locking the field stops further edits from changing the text while the
                        // request is pending; clearInputField unlocks it.
                        otpPresenter.view.disableInputField();
                        // Only an exact length of 6 gets here: typing "12345" then "6" submits
                        // "123456" once, while a seventh character does not resubmit.
                        SdkResponseUtils.RequestBuilder request = new SdkResponseUtils.RequestBuilder().addParameter("OTP", otp).addParameter("type", "CHECK_OTP");
                        // Adding the subscription to the presenter's subscriptions keeps it with
                        // the presenter's other subscriptions.
                        otpPresenter.subscriptions.add(KeypassManager.getInstance().getApiComponent().pushActivationData(request.requests)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new OtpValidationSubscriber(otpPresenter)));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Left blank intentionally
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Left blank intentionally
            }
        });
        // Tells the validation listener, when one is set, that the vocal OTP screen is active,
        // with enrolment state and type read through EnrolmentPhoneFragment's helpers.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(EnrolmentPhoneFragment.getEnrolmentState(this), EnrolmentPhoneFragment.getEnrolmentType(this), EnrolmentFlow.EnrolmentScreen.ENROLMENT_VOCAL_OTP_SCREEN);
        }
    }

    @Override
    public void showErrorDialog(ResultCode errorCode) {
        Resources resources = getResources();
        // A null code falls back to ERROR_TECHNICAL, so the dialog always shows some code tag
        // formatted into ERROR_CODE_MESSAGE.
        ResultCode errorResultCode = errorCode == null ? ResultCode.ERROR_TECHNICAL : errorCode;
        String errorMessage = resources.getString(R.string.ERROR_CODE_MESSAGE, errorResultCode.tag);
        showMessageDialog(R.string.ERROR_DIALOG_TITLE, errorMessage, R.string.OK_BUTTON, EnrolmentVocalOTPFragment::dismissDialog);
    }

    @Override
    public void showIncorrectOtpErrorMessage(Integer tries) {
        // tries picks the plural form and is also the format argument; it must be non-null because
        // it is unboxed to int. For example, 2 picks the English "other" form with 2 inserted.
        errorTextView.setText(getResources().getQuantityString(StringResourceIds.stringId, tries, tries));
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoader() {
        // The spin is skipped when the boolean resource is true, but the image is made visible
        // either way.
        if (!getResources().getBoolean(DrawableResourceIds.drawableId)) {
            // Rotates around the image's centre from 0 to 360 degrees every second at constant
            // speed, with no end until hideLoader clears it.
            Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000L);
            rotateAnimation.setRepeatMode(Animation.INFINITE);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            loaderImage.startAnimation(rotateAnimation);
        }
        loaderImage.setVisibility(View.VISIBLE);
    }

    /**
     * Used as the OK button listener of the error dialog; it only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int button) {
        dialog.dismiss();
    }
}
