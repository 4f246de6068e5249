/*
 * Shows the screen asking the user to put the card on the terminal, with an optional countdown
 * banner. EXTRA_SHOW_TIMER sets the banner's visibility, and EXTRA_WITH_TIMER starts a 60-second
 * countdown whose end calls goBack through the presenter's view. goBack steps back through the
 * fragment manager. When the fragment cannot step back yet, the flag makes onResume repeat goBack
 * in place of its usual tracking and toolbar work.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnora.fpl.bnpp.paylib.R;

import java.util.Date;

import q0.z.x;

import sdk.paylib.mobile.library.core.di.AppComponent;
import sdk.paylib.mobile.library.core.domain.ComponentHolder;
import sdk.paylib.mobile.library.core.presentation.base.BasePresenter;
import sdk.paylib.mobile.library.core.presentation.base.BaseView;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.PaymentFirstTapPresenter;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.PaymentFirstTapView;
import sdk.paylib.mobile.library.core.presentation.payment.view.BasePaymentFragment;
import sdk.paylib.mobile.library.core.tracking.ScreenTracker;

public class PaymentFirstTapFragment extends BasePaymentFragment implements PaymentFirstTapView {

    public static final String TAG = PaymentFirstTapFragment.class.getSimpleName();

    /**
     * Both keys are boolean arguments, and a missing key reads as false.
     */
    public static final String EXTRA_WITH_TIMER = "EXTRA_WITH_TIMER";
    public static final String EXTRA_SHOW_TIMER = "EXTRA_SHOW_TIMER";

    public CounterBannerView counterBannerView;
    public View counterSpacer;

    public TextView confirmMsg;

    public PaymentFirstTapPresenter presenter;

    // Set when goBack() could not pop the fragment yet; onResume() then calls goBack() again.
    public boolean pendingBack = false;

    @Override
    public int getLayoutId() {

        return R.layout.paylib__fragment_payment_tap;
    }

    @Override
    public BasePresenter<PaymentFirstTapView> getPresenter() {
        return presenter;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // The banner and its spacer are shown or hidden together.
        if (getArguments().getBoolean(EXTRA_SHOW_TIMER)) {
            counterBannerView.setVisibility(View.VISIBLE);
            counterSpacer.setVisibility(View.VISIBLE);
        } else {
            counterBannerView.setVisibility(View.GONE);
            counterSpacer.setVisibility(View.GONE);
        }

        if (getArguments().getBoolean(EXTRA_WITH_TIMER)) {
            // A countdown of 60 * 1000, that is 60000, starting from the current date.
            counterBannerView.startCountdown(new Date(), 60 * 1000, new Runnable() {
                @Override
                public void run() {
                    // The callback does nothing once the presenter has no view.
                    BaseView currentView = presenter.view;
                    if (currentView != null) {
                        ((PaymentFirstTapFragment) currentView).goBack();
                    }
                }
            });
        }

        confirmMsg.setText(R.string.paylib__payment_put_down);
    }

    public void goBack() {
        // Every one of these checks must pass: a live activity, an attached and added fragment,
        // and the resumed state.
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded() || !isResumed()) {
            pendingBack = true;
            return;
        }
        getFragmentManager().d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) ComponentHolder.getInstance().component).inject(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPause() {
        super.onPause();
        x.b(getActivity());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        super.onResume();

        // A pending back step skips tracking, toolbar setup and the x.a call.
        if (pendingBack) {
            goBack();
        } else {
            ScreenTracker.Event event = presenter.tracker.screen("Paiement/paylib/sans contact/posez votre carte sur le terminal pour finaliser le paiement");
            event.pageView = true;
            event.paymentScreen = true;
            event.send();
            ((PaymentActivity) getActivity()).setupToolbar(getString(R.string.paylib__payment_contactless_title), true, 1);

            x.a(getActivity());
        }
    }
}
