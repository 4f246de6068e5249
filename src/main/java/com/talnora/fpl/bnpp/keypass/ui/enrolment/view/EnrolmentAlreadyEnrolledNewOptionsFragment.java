/*
 * Shows the re-enrolment option screen for an already enrolled account and passes the user's
 * choice to an ActivationPresenter. The next button starts the enrolment chain on an io thread.
 * The ActivationView methods here are the screen's responses to that chain: enable the button,
 * warn that a phone number is missing, show an error, open the progress dialog or move on to the
 * first enrolment step. The listeners of both dialogs re-enable the next button, and cancel simply
 * goes back.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationCallback;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationView;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.LookupResultAction;
import com.talnora.fpl.bnpp.keypass.obfuscated.PhoneLookupFunc;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.obfuscated.ValidateLookupAction;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentPhoneFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentStepOneFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import kotlin.Triple;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnrolmentAlreadyEnrolledNewOptionsFragment extends PresenterFragment<ActivationView> implements ActivationView {
    public static final String TAG = EnrolmentAlreadyEnrolledNewOptionsFragment.class.getSimpleName();

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.enrolblockedlayout)
    public FrameLayout blocLayout;
    @BindView(R.id.blocIcon)
    public ImageView blocIcon;
    @BindView(R.id.next)
    public Button nextButton;
    @BindView(R.id.cancelButton)
    public TextView cancelButton;
    /**
     * Not assigned in this class; createPresenter hands back whatever it holds when asked.
     */
    public ActivationPresenter presenter4;


    public static EnrolmentAlreadyEnrolledNewOptionsFragment newInstance(Bundle bundle) {
        EnrolmentAlreadyEnrolledNewOptionsFragment fragment = new EnrolmentAlreadyEnrolledNewOptionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<ActivationView> createPresenter() {
        return presenter4;
    }

    @Override
    public void dialogPhoneNumberMissing() {
        if (getFragmentManager() != null) {
            // The dialog uses the cancel and continue labels; PhoneNumberRequiredListener
            // re-enables next and handles the continue choice.
            new AlertDialogFragment2(R.layout.fragment_validatetransaction_s3, R.string.enr_phone_warning_title_activate, R.string.enr_phone_warning_message_activate,
                    R.string.label_cancel, R.string.label_continue, new PhoneNumberRequiredListener(this))
                    .show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @Override
    public void enableActivation() {
        // isValid guards against a call that arrives after the view is gone.
        if (isValid()) {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_already_moving_s1;
    }

    @Override
    public void gotoNextStep(Bundle savedBundle) {
        // Only a ProfileFragment parent can show the next step; without a parent nothing happens.
        final ProfileFragment parent = (ProfileFragment) getParentFragment();
        if(parent != null){
            parent.showFragment(EnrolmentStepOneFragment.newInstance(savedBundle), false);
        }
    }

    @OnClick
    public void onCancelButtonClicked() {
        // Cancelling is a plain back press, so the activity's back handling decides where the user
        // lands.
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, which comes before onViewCreated, the method that reads presenter4.
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @OnClick
    public void onNextButtonClicked() {
        final ActivationPresenter presenter = presenter4;
        BasePresenter.showLoading();
        // True only when a device listener is registered and reports ready; the value is passed to
        // the enrolment start.
        final boolean deviceEnabled = KeypassManager.getInstance().getDeviceListener() != null && KeypassManager.getInstance().getDeviceListener().isReady();
        // The subscription is added to the presenter's list so it can be released with the
        // presenter. The two actions run on the io thread, and only ActivationCallback is moved to
        // the main thread.
        presenter.subscriptions.add(KeypassManager.getInstance().getCoreComponent().initializeEnrollment(deviceEnabled).subscribeOn(Schedulers.io())
                .doOnNext(new LookupResultAction(presenter)).doOnNext(new ValidateLookupAction(presenter)).flatMap(new PhoneLookupFunc(presenter))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivationCallback(presenter)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (KeypassManager.getInstance().getValidationListener() != null)
            KeypassManager.getInstance().getValidationListener().startEnrolment(EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentFlow.EnrolmentType.NA,
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_MOVING_CD_SCREEN);

        // The title takes the third colour of the button colour triple.
        final Triple<Integer, Integer, Integer> colors = getButtonColors();
        title.setTextColor(colors.getThird());

        int textRes;
        final int color;
        // The account type picks both the icon and the next button's background drawable: PRO, BPF
        // and every other type each get their own pair.
        switch (getAccountType()) {
            case PRO:
                textRes = R.drawable.warning_threeangles;
                color = R.drawable.ie_orange;
                break;
            case BPF:
                textRes = R.drawable.symbol_accountopen_account;
                color = R.drawable.ie_green;
                break;
            default:
                textRes = R.drawable.symbol_avatarfeedback_identity;
                color = R.drawable.ie_bg_blue;
                break;
        }
        icon.setImageResource(textRes);
        nextButton.setBackground(ContextCompat.getDrawable(getContext(), color));

        // Flag 0 parses the cancel text in the legacy HTML mode.
        cancelButton.setText(HtmlCompat.fromHtml(getString(R.string.reenrolment_cancelenrolment), 0));

        // savedBundle only takes the arguments while the presenter has a view attached.
        if (presenter4.view != null) {
            presenter4.savedBundle = getArguments();
        }
    }

    @Override
    public void showEnrolmentInstallDialog(Bundle bundle) {
        if (isValid()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // getArguments returns the fragment's own Bundle, so putAll below also changes this
            // fragment's arguments, and keys in bundle replace matching keys.
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putAll(bundle);
            DialogFragment newFragment = ActivationProgressDialog.newInstance(arguments, 1);
            // The dialog is shown through the removal transaction, so both are committed together;
            // this fragment's manager is the parent's child manager.
            final FragmentTransaction transaction = ft;
            transaction.addToBackStack(ActivationProgressDialog.TAG);
            newFragment.show(transaction, "dialog");
        }
    }

    @Override
    public void showErrorDialog() {
        if (getFragmentManager() != null) {
            final Context context = getContext();
            final SdkResultTracker resultTracker = SdkResultTracker.getInstance();
            // ResultCode builds the message from the shared result tracker; the OK button
            // re-enables next through ErrorDialogListener.
            final String message = ResultCode.getMessage(context, resultTracker);
            final AlertDialogFragment fragment2 = new AlertDialogFragment(R.string.sorry, message, R.string.label_ok, new ErrorDialogListener(this));
            fragment2.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }
}
