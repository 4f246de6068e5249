/*
 * Shows the error screen of a contactless payment. newInstance stores the error code in the
 * arguments, and onCreate builds a PaymentErrorPresenter from the component. onViewCreated reads
 * the code back, sends a tracking event, wires the close button through the presenter, and picks
 * the message, image and button text for that code. The pause-time Timer fires after one second
 * and onResume cancels it, so coming back within that second keeps the screen. The view fields are
 * filled by PaymentErrorFragment_ViewBinding.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.fpl.bnpp.paylib.R;

import host.app.main.module.payment.tracking.HostAnalyticsDelegate;

import java.util.Timer;
import java.util.TimerTask;

import q0.z.x;

import sdk.paylib.mobile.library.core.analytics.AnalyticsService;
import sdk.paylib.mobile.library.core.analytics.delegate.AnalyticsDelegate;
import sdk.paylib.mobile.library.core.di.AppComponent;
import sdk.paylib.mobile.library.core.domain.ComponentHolder;
import sdk.paylib.mobile.library.core.presentation.base.BasePresenter;
import sdk.paylib.mobile.library.core.presentation.base.BaseView;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.CloseClickAction;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.PaymentErrorPresenter;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.PaymentErrorView;
import sdk.paylib.mobile.library.core.presentation.payment.view.BasePaymentFragment;
import sdk.paylib.mobile.library.core.tracking.ScreenTracker;

/**
 * This class displays the error message of a contactless payment, chosen from the error code.
 * <p>
 * When the device is locked while the fragment is paused, the activity is finished after a short delay.
 */
public class PaymentErrorFragment extends BasePaymentFragment implements PaymentErrorView {

    /**
     * Used by PaymentCardsFragment.showPaymentError as the fragment tag.
     */
    public static final String TAG = PaymentErrorFragment.class.getSimpleName();

    public TextView paylibHceErrorCode;
    public TextView paylibHceErrorMsg;
    public ImageView paylibHceErrorImg;
    public Button closeButton;
    public PaymentErrorPresenter presenter;
    /**
     * The task and its Timer are created together in onPause and both cancelled in onResume. The
     * Timer reference is then cleared, so the next pause creates a fresh one.
     */
    public TimerTask closeTimer;
    private Timer closeTimerThread;

    /**
     * Creates the fragment for the given error code.
     *
     * @param errorCode the error to display
     * @return an instance of {@link PaymentErrorFragment}
     */
    public static PaymentErrorFragment newInstance(int errorCode) {
        Bundle args = new Bundle();
        // This key must match the one read in onViewCreated.
        args.putInt("EXTRA_ERROR_CODE", errorCode);

        PaymentErrorFragment fragment = new PaymentErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_payment_error;
    }

    @Override
    public boolean isToolbarHidden() {
        // Whether the toolbar is hidden comes from a boolean resource.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public BasePresenter<PaymentErrorView> getPresenter() {
        return presenter;
    }

    public void showErrorImage() {
        paylibHceErrorImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = (AppComponent) ComponentHolder.getInstance().component;

        presenter = new PaymentErrorPresenter(component.appRepositoryProvider.get());
        // The tracker is set after construction, and onViewCreated reads it.
        presenter.tracker = component.screenTrackerProvider.get();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called before the early return, so it runs even when the activity is finishing.
        x.b(getActivity());
        // No timer is scheduled for a missing or finishing activity.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        KeyguardManager km =
                (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode is true while the lock screen restricts input.
        if(km.inKeyguardRestrictedInputMode()) {
            //it is locked
            closeTimer = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's thread a second later, when the activity may
                    // already be gone, so it checks again before finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().finish();
                }
            };
            closeTimerThread = new Timer();
            // Runs once, after a delay of 1000 ms.
            closeTimerThread.schedule(closeTimer, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        x.a(getActivity());
        ((PaymentActivity)getActivity()).setupToolbar(getString(R.string.paylib__payment_contactless_title),true,0);
        // Cancels both the pending task and its Timer.
        if(closeTimer != null){
            closeTimer.cancel();
        }
        if(closeTimerThread != null){
            closeTimerThread.cancel();
            closeTimerThread = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // track the error screen, bind the close button and show the message matching the error code
        PaymentErrorPresenter presenter = this.presenter;
        // Bundle.getInt returns 0 when the key is absent. Code 0 falls to the default branch,
        // which shows the generic message with code 0.
        int errorCode = getArguments().getInt("EXTRA_ERROR_CODE");
        // Nothing is tracked, bound or shown while the presenter has no view.
        if (presenter.view != null) {
            ScreenTracker tracker = presenter.tracker;
            t0.a<AnalyticsDelegate> delegateProvider = tracker.delegateProvider;
            t0.a<AnalyticsService> analyticsProvider = tracker.analyticsProvider;
            AnalyticsDelegate delegate = delegateProvider.get();
            if (delegate != null) {
                HostAnalyticsDelegate hostDelegate = (HostAnalyticsDelegate) delegate;
            }
            AnalyticsService analyticsService = analyticsProvider.get();
            // The event is sent only when the provider yields a service, and all the other
            // arguments are null.
            if (analyticsService != null) {
                analyticsService.track("/paiement/paylib/sans contact/erreur", null, null, null, null, null, null, null,
                        null, null, null, null, null, null);
            }
            BaseView currentView = presenter.view;
            if (currentView != null) {
                // Clicks on the close button are handed to CloseClickAction with the presenter,
                // and the subscription is kept in presenter.subscriptions.
                presenter.subscriptions.add(x.a((View) ((PaymentErrorFragment) currentView).closeButton)
                        .c(new CloseClickAction(presenter)));
            }
            // Codes 4 and 17 also show the error image. Codes 8 and 9 share the account blocked
            // message, and 17 also renames the close button.
            switch (errorCode) {
                case 4:
                    ((PaymentErrorFragment) presenter.view).showErrorImage();
                    ((PaymentErrorFragment) presenter.view).paylibHceErrorMsg
                            .setText(R.string.paylib__payment_error_transaction_interrupted_msg);
                    break;
                case 5:
                    ((PaymentErrorFragment) presenter.view).paylibHceErrorMsg
                            .setText(R.string.paylib__payment_error_defaut_card_blocked_msg);
                    break;
                case 8:
                case 9:
                    ((PaymentErrorFragment) presenter.view).paylibHceErrorMsg
                            .setText(R.string.paylib__payment_error_account_blocked_msg);
                    break;
                case 14:
                    ((PaymentErrorFragment) presenter.view).paylibHceErrorMsg
                            .setText(R.string.paylib__payment_error_outdated_msg);
                    break;
                case 17:
                    ((PaymentErrorFragment) presenter.view).showErrorImage();
                    ((PaymentErrorFragment) presenter.view).paylibHceErrorMsg
                            .setText(R.string.paylib__payment_error_reactivation_needed);
                    ((PaymentErrorFragment) presenter.view).closeButton
                            .setText(R.string.paylib__payment_error_understood);
                    break;
                // Any other code shows the generic message plus a visible code line. For example,
                // code 12 formats paylib__payment_error_code with 12.
                default: {
                    ((PaymentErrorFragment) presenter.view).paylibHceErrorMsg
                            .setText(R.string.paylib__payment_error_msg);
                    PaymentErrorFragment errorFragment = (PaymentErrorFragment) presenter.view;
                    errorFragment.paylibHceErrorCode.setVisibility(View.VISIBLE);
                    errorFragment.paylibHceErrorCode.setText(errorFragment.getString(R.string.paylib__payment_error_code,
                            Integer.valueOf(errorCode)));
                    break;
                }
            }
        }
    }
}
