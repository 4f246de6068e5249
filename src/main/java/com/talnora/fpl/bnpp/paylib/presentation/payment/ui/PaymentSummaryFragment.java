/*
 * Shows a pending payment's amount and card and lets the user go on to enter a PIN. newInstance
 * packs the values into arguments. onViewCreated reads them back, passes amount and card to the
 * PinEntryPresenter, and may start a one-minute countdown that closes through the presenter.
 * validate() exposes the button's clicks to the presenter. onPinValidated opens a KeyboardDialog
 * targeted at this fragment, which receives the PIN through onPinEntered. terminate finishes the
 * host activity.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryView;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryListener;

import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class PaymentSummaryFragment extends PaymentBaseFragment implements PinEntryView, PinEntryListener {

    /**
     * Injected in onCreate; createPresenter hands back this instance rather than building one.
     */
    public PinEntryPresenter presenter;

    /**
     * Used here only to build the KeyboardDialog in onPinValidated.
     */
    public FragmentFactory keyboardDialogFactory;

    @BindView(R.id.paylib__payment_summary_amount)
    public TextView amountTextView;
    @BindView(R.id.paylib__payment_summay_card)
    public TextView cardTextView;
    @BindView(R.id.paylib__validate_btn)
    public Button validateButton;
    @BindView(R.id.paylib__counter)
    public CounterBannerView counterBannerView;

    /**
     * Read from the arguments in onViewCreated and passed to the keyboard dialog in
     * onPinValidated.
     */
    public String gridSequence;

    /**
     * startTimer is stored under EXTRA_WITH_TIMER and read back by hasTimer, and showTimer under
     * EXTRA_SHOW_TIMER for showsTimer. The other keys match the intent extras PaymentActivity
     * reads.
     */
    public static PaymentSummaryFragment newInstance(String formattedAmount, String cardNumber, String cardLabel,
                                                     long startTime, String gridSequence, boolean startTimer, boolean showTimer) {
        PaymentSummaryFragment f = new PaymentSummaryFragment();

        Bundle args = new Bundle();

        args.putString("EXTRA_FORMATTED_AMOUNT", formattedAmount);
        args.putString("EXTRA_CARD_NUMBER", cardNumber);
        args.putString("EXTRA_CARD_LABEL", cardLabel);
        args.putLong("EXTRA_START_TIME", startTime);
        args.putString("EXTRA_GRID_SEQUENCE", gridSequence);
        args.putBoolean("EXTRA_WITH_TIMER", startTimer);
        args.putBoolean("EXTRA_SHOW_TIMER", showTimer);

        f.setArguments(args);

        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_payment_summary;
    }

    @Override
    public BasePresenter<PinEntryView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so presenter and keyboardDialogFactory are null until
        // this point.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override public void onResume() {
        super.onResume();
        // On every resume the recap is tracked again and the host header is reset: contactless
        // title, logo shown, icon type 2 (white cross). The host must be a PaymentActivity for the
        // cast to hold.
        presenter.trackRecap();
        ((PaymentActivity)getActivity()).setHeader(getString(R.string.paylib__payment_contactless_title), true, 2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String formattedAmount = getArguments().getString("EXTRA_FORMATTED_AMOUNT");
        String cardNumber = getArguments().getString("EXTRA_CARD_NUMBER");
        String cardLabel = getArguments().getString("EXTRA_CARD_LABEL");
        long startTime = getArguments().getLong("EXTRA_START_TIME");

        gridSequence = getArguments().getString("EXTRA_GRID_SEQUENCE");

        presenter.showPaymentInfo(formattedAmount, cardNumber, cardLabel);

        // Banner visibility and the countdown are set independently. PaymentActivity passes start
        // true and show false, so the countdown runs with the banner gone.
        if (showsTimer()) counterBannerView.setVisibility(View.VISIBLE);
        else counterBannerView.setVisibility(View.GONE);

        if (hasTimer()) {
            /* Start count timer */
            counterBannerView.startCountdown(new Date(startTime), 60 * 1000L, new Runnable() {
                @Override
                public void run() {
                    presenter.close();
                }
            });
        }
    }

    public final boolean hasTimer() {
        return getArguments().getBoolean("EXTRA_WITH_TIMER");
    }

    public final boolean showsTimer() {
        return getArguments().getBoolean("EXTRA_SHOW_TIMER");
    }

    @Override
    public void showAmount(String amount) {
        amountTextView.setText(amount);
    }

    @Override
    public void showCardInfo(String cardNumber, String cardLabel) {
        // Card number and label go on two lines. The locale fixes formatting but does not change
        // plain %s strings.
        cardTextView.setText(String.format(Locale.FRENCH, "%s\n%s", cardNumber, cardLabel));
    }

    @Override
    public Observable<Void> validate() {
        // Each call returns a new Observable over the button's clicks.
        return RxView.clicks(validateButton);
    }

    @Override
    public void onPinValidated() {
        KeyboardDialog keyboardDialog = keyboardDialogFactory.createKeyboardDialog(gridSequence);
        // Targeting this fragment, which implements PinEntryListener, links the dialog to
        // onPinEntered and onCancel.
        keyboardDialog.setTargetFragment(PaymentSummaryFragment.this, 0);

        showDialog(keyboardDialog, KeyboardDialog.TAG);
    }

    @Override
    public void onPinEntered(String pin) {
        // The entered PIN goes straight to the presenter.
        presenter.onPinChanged(pin);
    }

    @Override
    public void onCancel() {
        /* Nothing to do */
    }

    @Override
    public void terminate() {
        // Ends the whole host activity rather than just this fragment.
        getActivity().finish();
    }
}
