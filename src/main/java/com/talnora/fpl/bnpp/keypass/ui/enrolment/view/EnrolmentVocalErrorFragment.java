/*
 * Shows an error screen after a voice-call code attempt fails, with its text chosen from an error
 * code passed in the arguments, and offers retry or quit. Retry calls pushActivationData with the
 * type GEN_OTP_IVR, and quit calls cancelActivation. Both requests run on the io scheduler and
 * deliver on the main thread to subscribers built with the presenter, and both subscriptions are
 * added to presenter.subscriptions. Injection in onCreate must come before onViewCreated or any
 * click, since all of them use the presenter.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.SettingsReturnSubscriber;
import com.talnora.fpl.bnpp.keypass.obfuscated.VocalErrorPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.VocalErrorView;
import com.talnora.fpl.bnpp.keypass.obfuscated.VocalOtpSubscriber;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentPhoneFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnrolmentVocalErrorFragment extends PresenterFragment<VocalErrorView> implements VocalErrorView {
    public static final String TAG = EnrolmentVocalErrorFragment.class.getSimpleName();

    @BindView(R.id.error_description_top)
    public TextView errorDescriptionTop;

    @BindView(R.id.error_description_bottom)
    public TextView errorDescriptionBottom;

    @BindView(R.id.retry_button)
    public Button retryButton;

    @Inject
    public VocalErrorPresenter presenter;

    /**
     * onViewCreated reads the code back from "ERROR_CODE_KEY" to choose which error layout to
     * show.
     */
    public static EnrolmentVocalErrorFragment newInstanceWithErrorCode(String errorCode) {
        EnrolmentVocalErrorFragment fragment = new EnrolmentVocalErrorFragment();
        Bundle args = new Bundle();
        args.putString("ERROR_CODE_KEY", errorCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter<VocalErrorView> createPresenter() {
        // Returns the field filled by injection in onCreate.
        return presenter;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enrolment_vocal_error;
    }

    @Override
    public void goBackToSettings() {
        // Leaves this screen through the activity's back handling instead of pushing a new
        // fragment.
        getActivity().onBackPressed();
    }

    @Override
    public void goToVocalOTPValidation() {
        // Any parent other than ProfileFragment is cast to EnrolmentContainerFragment, so this
        // screen must be hosted by one of those two.
        if (getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(EnrolmentVocalOTPFragment.newInstance(), true);
        } else {
            ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentVocalOTPFragment.newInstance());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the presenter field, which onViewCreated and both click handlers depend on.
        KeypassManager
                .getInstance()
                .getComponent()
                .inject(this);
    }

    @OnClick(R.id.quit_button)
    public void onQuitButtonClicked() {
        // Quitting cancels the activation first; SettingsReturnSubscriber then decides what to do
        // with the result.
        BasePresenter.showLoading();
        // The subscription is kept in the presenter's subscription collection rather than dropped.
        presenter.subscriptions.add(KeypassManager.getInstance().getApiComponent().cancelActivation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingsReturnSubscriber(presenter)));
    }

    @OnClick(R.id.retry_button)
    public void onRetryButtonClicked() {
        // The retry action is reported before the request is sent.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(
                    EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentPhoneFragment.getEnrolmentType(this),
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_VOCAL_OTP_ERROR_ACTION_SMS
            );
        }
        // The loading indicator appears before the request starts.
        BasePresenter.showLoading();
        // The request carries a single parameter, "type" set to "GEN_OTP_IVR", and its request
        // list is passed to pushActivationData.
        SdkResponseUtils.RequestBuilder paramsBuilder = new SdkResponseUtils.RequestBuilder().addParameter("type", "GEN_OTP_IVR");
        presenter.subscriptions.add(KeypassManager.getInstance().getApiComponent().pushActivationData(paramsBuilder.requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VocalOtpSubscriber(presenter)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, the tag of ERROR_TECHNICAL stands in, so a code is always passed to
        // ResultCode.findByCode.
        String errorCode = getArguments() != null ? getArguments().getString("ERROR_CODE_KEY") : ResultCode.ERROR_TECHNICAL.tag;
        // The layout is chosen only while the presenter has a view.
        if (presenter.view != null) {
            // 48 and 49 are the ordinals of the max-OTP-reached and timeout result codes
            switch (ResultCode.findByCode(errorCode).ordinal()) {
                case 48:
                    presenter.view.showMaxOTPReachedView();
                    break;
                case 49:
                    presenter.view.showTimeoutView();
                    break;
                // Every other ordinal, not only the technical one, gets the generic technical
                // message.
                default:
                    presenter.view.showTechnicalError();
                    break;
            }
        }

        // Reported each time the view is created, after the layout has been chosen.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(
                    EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentPhoneFragment.getEnrolmentType(this),
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_VOCAL_OTP_ERROR_SCREEN
            );
        }

    }

    @Override
    public void showErrorMessage(ResultCode errorCode) {
        // A null code is treated as ERROR_TECHNICAL, so the message always has a tag to insert.
        if (errorCode == null) {
            errorCode = ResultCode.ERROR_TECHNICAL;
        }
        final String message = getResources().getString(R.string.error_code_message, errorCode.tag);
        showMessageDialog(R.string.error_message_title, message, R.string.dialog_button, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    @Override
    public void showMaxOTPReachedView() {
        // Only this case keeps the retry button visible; each of the three show methods sets the
        // visibility of all three views, so the result does not depend on which one ran before.
        errorDescriptionTop.setText(R.string.max_otp_reached_top);
        errorDescriptionBottom.setText(R.string.max_otp_reached_bottom);
        errorDescriptionTop.setVisibility(View.VISIBLE);
        errorDescriptionBottom.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTechnicalError() {
        // Retry is hidden because this case offers only the quit action.
        retryButton.setVisibility(View.GONE);
        errorDescriptionBottom.setVisibility(View.GONE);
        errorDescriptionTop.setText(getString(R.string.error_code_message, ResultCode.ERROR_TECHNICAL.tag));
        errorDescriptionTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTimeoutView() {
        // As with the technical error, the timeout offers no retry and shows a single line of
        // text.
        retryButton.setVisibility(View.GONE);
        errorDescriptionBottom.setVisibility(View.GONE);
        errorDescriptionTop.setText(R.string.vocal_otp_timeout);
        errorDescriptionTop.setVisibility(View.VISIBLE);
    }
}
