/*
 * Acknowledgement screen variant with a ticket view. It builds its own arguments bundle and uses a
 * layout containing the ticket. Once layout is ready, it shifts the ticket up by its measured
 * content height and animates it back into place, while the base fragment does the rest.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.TicketView;

public class PaymentAckPrinterFragment extends PaymentAckFragment {

    @BindView(R.id.paylib__payment_ack_ticket) public TicketView ticketView;

    /**
     * Builds the argument bundle the base fragment reads in onViewCreated; callers use this
     * instead of setting arguments themselves.
     */
    public static PaymentAckPrinterFragment newInstance(String amount,
            String cardNumber, String cardLabel) {
        PaymentAckPrinterFragment fragment = new PaymentAckPrinterFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_AMOUNT, amount);
        args.putString(EXTRA_CARD_NUMBER, cardNumber);
        args.putString(EXTRA_CARD_LABEL, cardLabel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_payment_ack_printer;
    }

    /**
     * The animation starts only once layout is ready, because the offset depends on the ticket's
     * measured height.
     */
    @Override public void onLayoutReady(View view) {
        super.onLayoutReady(view);

        startTicketAnimation();
    }

    public final void startTicketAnimation() {
        float offset = computeTicketOffset();
        // The ticket starts shifted up and slides down to its layout position.
        ticketView.setTranslationY(offset);
        ObjectAnimator translationAnim =
                ObjectAnimator.ofFloat(ticketView, "translationY", 0);
        // A 1200 ms slide starts after 600 ms and slows with a deceleration factor of 1.5.
        translationAnim.setDuration(1200);
        translationAnim.setInterpolator(new DecelerateInterpolator(1.5f));
        translationAnim.setStartDelay(600);
        translationAnim.start();
    }

    /**
     * The offset is the measured height minus the triangle height and vertical padding, negated.
     * For example, height 500, triangle 20 and padding 10 top and bottom give -460, leaving 40 px
     * of the ticket in its laid-out position.
     */
    public final float computeTicketOffset() {
        return -(ticketView.getMeasuredHeight()
                - ticketView.getTriangleHeight()
                - ticketView.getPaddingTop()
                - ticketView.getPaddingBottom());
    }
}
