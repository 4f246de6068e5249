/*
 * Shows the failure screen for HCE-only enrolment, with wording chosen from the "EXTRA_ERROR_CODE"
 * argument. onCreate builds the presenter from a lazily resolved failure dependency and sets its
 * tracker. onViewBound picks one of two states: for a clock problem it shows the clock message and
 * a button that opens the system date settings, and otherwise it shows the generic message with
 * the raw code. navigateToHome replaces the screen with the enrolled home.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;

import app.payments.core.sdk.lib.di.LibraryComponent;
import app.payments.core.sdk.lib.domain.LibraryManager;
import app.payments.core.sdk.lib.presentation.base.BaseFragment;
import app.payments.core.sdk.lib.presentation.base.BasePresenter;
import app.payments.core.sdk.lib.presentation.enrolment.ui.failure.EnrolmentHceOnlyFailedPresenter;
import app.payments.core.sdk.lib.presentation.enrolment.ui.failure.EnrolmentHceOnlyFailedView;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

/**
 * Shown when the enrolment with HCE only has failed.
 */
public class EnrolmentHceOnlyFailedFragment extends BaseFragment<EnrolmentHceOnlyFailedView>
        implements EnrolmentHceOnlyFailedView {
    public static final String TAG = EnrolmentHceOnlyFailedFragment.class.getSimpleName();

    /**
     * Created in onCreate by makePresenter and returned by getPresenter.
     */
    public EnrolmentHceOnlyFailedPresenter presenter;

    public Button closeButton;
    public TextView paylibHceErrorCode;
    public TextView paylibHceErrorMessage;
    /**
     * The binding wires its clicks to onAccessDateSettings. It is shown only in the clock-error
     * state.
     */
    public Button paylibAccessClockSettings;


    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_manual_hce_failed;
    }

    @Override
    public boolean isToolbarHidden() {
        return this.getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<EnrolmentHceOnlyFailedView> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = makePresenter();
    }

    private EnrolmentHceOnlyFailedPresenter makePresenter() {
        LibraryComponent component =
                ((LibraryComponent) LibraryManager.getInstance().component);
        // DoubleCheck.lazy wraps the provider, so the failure dependency is created on the first
        // get() and then reused. It is never created if the presenter does not ask for it.
        Lazy p = DoubleCheck.lazy(component.failureDependencyProvider);
        EnrolmentHceOnlyFailedPresenter presenter = new EnrolmentHceOnlyFailedPresenter(p);
        // The tracker is set after construction, not passed to the constructor.
        presenter.tracker = component.trackerProvider.get();
        return presenter;
    }

    @Override
    public void onViewBound(View view, Bundle savedInstanceState) {
        super.onViewBound(view, savedInstanceState);

        // Title
        getToolbarManager().configure(getString(R.string.paylib__toolbar_title_enrolment), false, 0);

        // error message
        if ("ERROR_MPP_CLOCK_DESYNCHRONIZED".equals(this.getArguments().getString("EXTRA_ERROR_CODE"))) {
            paylibHceErrorMessage.setText(getString(R.string.paylib__enrol_manual_hce_failed_clock_msg));
            paylibHceErrorCode.setVisibility(View.GONE);
            paylibAccessClockSettings.setVisibility(View.VISIBLE);
        } else {
            paylibHceErrorMessage.setText(getString(R.string.paylib__enrol_manual_hce_failed_msg));
            paylibHceErrorCode.setText(this.getArguments().getString("EXTRA_ERROR_CODE"));
            paylibHceErrorCode.setVisibility(View.VISIBLE);
            paylibAccessClockSettings.setVisibility(View.GONE);
        }
    }

    public void navigateToHome() {
        Fragment homeFragment = new HomeEnrolledFragment();
        // The home fragment is registered under its own TAG constant.
        this.navigateTo(homeFragment, HomeEnrolledFragment.TAG, false);
    }


    public void onAccessDateSettings() {
        // Opens the system date and time settings screen. The binding's click listener calls this.
        startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
    }
}
