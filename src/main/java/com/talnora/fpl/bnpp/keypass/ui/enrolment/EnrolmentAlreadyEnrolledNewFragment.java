/*
 * Shows a warning screen for a device that is already enrolled, with the device name passed in the
 * arguments and two actions: activate and help. ButterKnife fills the view fields before
 * onViewCreated styles them with the account's button colours and a drawable chosen by account
 * type. Each click handler logs a tracking event and then asks the parent, which must be a
 * ProfileFragment, to push the next screen with the same arguments bundle.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentAlreadyEnrolledNewOptionsFragment;
import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;

import kotlin.Triple;

public class EnrolmentAlreadyEnrolledNewFragment extends AppFragment {
    @BindView(R.id.g)
    public TextView chip;
    @BindView(R.id.k)
    public TextView deviceNameTv;
    @BindView(R.id.h)
    public Button validateButton;
    @BindView(R.id.j)
    public ImageView helpInfoIcon;
    @BindView(R.id.i)
    public ConstraintLayout helpButton;
    /**
     * Starts as an empty string so the text view has a value when no arguments bundle was
     * supplied; a bundle without DEVICE_NAME replaces it with null, which Bundle.getString returns
     * for a missing key.
     */
    public String deviceName = "";
    public static final String TAG = EnrolmentAlreadyEnrolledNewFragment.class.getSimpleName();

    public static EnrolmentAlreadyEnrolledNewFragment newInstance(Bundle args) {
        EnrolmentAlreadyEnrolledNewFragment f = new EnrolmentAlreadyEnrolledNewFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void findViews(View view) {
        // Only records the screen view, because the fields are filled through the BindView
        // annotations rather than looked up here.
        trackEvent(EnrolmentFlow.AppScreen.WARNING_SCREEN);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.d;
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            this.deviceName = getArguments().getString("DEVICE_NAME");
        }
        this.deviceNameTv.setText(this.deviceName);
        // Only the first and third colours are read: the first tints the button background and the
        // help icon, and the third colours the device name.
        Triple<Integer, Integer, Integer> colors = getButtonColors();
        this.deviceNameTv.setTextColor(colors.getThird().intValue());
        this.validateButton.setBackgroundColor(colors.getFirst().intValue());
        this.helpInfoIcon.setColorFilter(colors.getFirst().intValue());
        // R.drawable.a is the default for any account type other than BPF or PRO.
        int layoutRes = R.drawable.a;
        switch (getAccountType()) {
            case BPF:
                layoutRes = R.drawable.b;
                break;
            case PRO:
                layoutRes = R.drawable.c;
                break;
        }
        // The same drawable backs both the chip and the validate button, so the second call below
        // replaces the solid colour set on the button above.
        this.chip.setBackground(ContextCompat.getDrawable(getContext(), layoutRes));
        this.validateButton.setBackground(ContextCompat.getDrawable(getContext(), layoutRes));
    }

    @OnClick
    public void onActivateButtonClicked() {
        // Passing getArguments() on keeps DEVICE_NAME and any other keys available to the next
        // screen; the cast throws ClassCastException if the parent is any other fragment type.
        trackEvent(EnrolmentFlow.AppScreen.WARNING_ACTION_ACTIVATE);
        ((ProfileFragment) getParentFragment()).showFragment(EnrolmentAlreadyEnrolledNewOptionsFragment.newInstance(getArguments()), true);
    }

    @OnClick
    public void onHelpButtonClicked() {
        trackEvent(EnrolmentFlow.AppScreen.WARNING_ACTION_HELP);
        ((ProfileFragment) getParentFragment()).showFragment(FAQFragment.newInstance(getArguments()), true);
    }
}
