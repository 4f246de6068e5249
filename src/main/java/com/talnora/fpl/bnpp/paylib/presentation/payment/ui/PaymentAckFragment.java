/*
 * Implements PaymentAckView for the acknowledgement screen. The presenter is injected in onCreate
 * and a media player is prepared for the validate sound. onViewCreated reads amount and card
 * details from the arguments and asks the presenter either to present them (first creation) or to
 * restore them (saved state). Button taps reach the presenter as RxBinding click streams. Its
 * command methods update the text views, play the sound, vibrate, show an information popup or
 * finish the activity.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckView;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import timber.log.Timber;

public class PaymentAckFragment extends PaymentBaseFragment implements PaymentAckView {

    @BindView(R.id.paylib__payment_ack_amount) public TextView amountTextView;
    @BindView(R.id.paylib__payment_ack_card) public TextView cardTextView;
    @BindView(R.id.paylib__payment_ack_close) public Button closeButton;
    @BindView(R.id.paylib__payment_ack_failed_link) public TextView failedLink;

    /**
     * Injected in onCreate only when the app component exists; createPresenter returns whatever
     * this field holds.
     */
    @Inject public PaymentAckPresenter presenter;

    /**
     * Argument keys; the printer subclass's newInstance fills them and onViewCreated reads them.
     */
    protected static final String EXTRA_AMOUNT = "EXTRA_AMOUNT" ;
    protected static final String EXTRA_CARD_NUMBER = "EXTRA_CARD_NUMBER";
    protected static final String EXTRA_CARD_LABEL = "EXTRA_CARD_LABEL";

    /**
     * Created in onCreate, released in onDestroy and recreated by playSound if it is already
     * playing.
     */
    public MediaPlayer player;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }

        // Prepared early so playSound can start it without loading during presentation.
        player = MediaPlayer.create(getActivity(), R.raw.paylib__validate_sound);
    }

    @Override
    public void onDestroy() {
        // Releasing frees the native player resources; nulling the field keeps the release from
        // running twice.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_payment_ack;
    }

    @Override public void onResume() {
        super.onResume();

        // Runs on every resume, so the request-sent page is tracked again each time the screen
        // returns to the foreground.
        presenter.trackRequestSent();

        ((PaymentActivity) getActivity())
                .setHeader(getString(R.string.paylib__payment_ack_title), true, 0);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String amount = getArguments().getString(EXTRA_AMOUNT);
        String card = getArguments().getString(EXTRA_CARD_NUMBER);
        String label = getArguments().getString(EXTRA_CARD_LABEL);

        // Choosing by saved state means sound and vibration happen only on first display, not
        // after recreation.
        if (savedInstanceState == null) {
            presenter.presentPayment(amount, card, label);
        } else {
            presenter.restorePayment(amount, card, label);
        }
    }

    @Override
    public BasePresenter<PaymentAckView> createPresenter() {
        return presenter;
    }

    /**
     * Each call returns a new click stream on the close button; the presenter subscribes to it
     * once per attach.
     */
    @Override public Observable<Void> end() {
        return RxView.clicks(closeButton);
    }

    @Override public void showAmount(String amount) {
        amountTextView.setText(amount);
    }

    @Override
    public void showCardInfo(String cardFullname, String label) {
        // Puts the card name and label on two lines.
        cardTextView.setText(String.format(Locale.FRENCH, "%s\n%s", cardFullname, label));
    }

    @Override
    public Observable<Void> failedLinkClicks() {
        return RxView.clicks(failedLink);
    }



    @Override public void playSound() {
        try {
            // A sound already playing is stopped and the player replaced with a fresh one, so
            // start plays from the beginning.
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(getActivity(), R.raw.paylib__validate_sound);
            }
            player.start();
        } catch (Exception e) {
            // Any failure is logged and not rethrown, so a sound problem cannot stop the
            // acknowledgement.
            Timber.e(e, "Cannot play notification sound");
        }
    }

    @Override
    public void showInformation() {
        // The popup's title and text come from string resources.
        PopupModel pop = PopupModel.builder()
                .setTitle(getString(R.string.paylib__payment_ack_information_title))
                .setContent(getString(R.string.paylib__payment_ack_information))
                .build();

        showPopup(pop);
    }

    @Override public void vibrate2() {
        // Gets the platform vibrator from the fragment's context.
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 300 milliseconds
        v.vibrate(300);
    }

    @Override public void terminate() {
        // Ends the whole hosting activity, not just this fragment.
        getActivity().finish();

    }

}
