/*
 * Connects RequestMoneyFragment's view fields to the inflated layout, attaches its wrong-number
 * click handler, and undoes both on unbind. The constructor looks up each required view by id in
 * the source view and assigns it to the fragment. unbind clears those fragment fields and the
 * click listener, so the fragment holds no views once its layout is torn down.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class RequestMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the bindings as cleared.
   */
  public RequestMoneyFragment target;

  /**
   * Kept separately because unbind clears target.wrongNumber but still has to remove the listener
   * from this view.
   */
  public View wrongNumberView;

  public RequestMoneyFragment_ViewBinding(final RequestMoneyFragment target, View source) {
    this.target = target;

    // If a required view is missing or has the wrong type, the lookup throws with the field name
    // in its message.
    target.amount = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_amount, "field 'amount'", EditText.class);
    target.amountError = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_amount_error, "field 'amountError'", TextView.class);
    target.transferReceiver = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_receiver_value, "field 'transferReceiver'", TextView.class);
    target.transferSenderLayout = Utils.findRequiredView(source, R.id.paylib__request_money_sender_layout, "field 'transferSenderLayout'");
    target.transferSenderLogo = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_sender_logo, "field 'transferSenderLogo'", ImageView.class);
    target.transferSenderLabel = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_sender_label, "field 'transferSenderLabel'", TextView.class);
    target.transferSenderPhone = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_sender_phone, "field 'transferSenderPhone'", TextView.class);
    target.transferSenderError = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_sender_error, "field 'transferSenderError'", TextView.class);
    target.calculatorButtonLayout = Utils.findRequiredView(source, R.id.paylib__request_money_goto_calculator_layout, "field 'calculatorButtonLayout'");
    target.calculatorButton = Utils.findRequiredView(source, R.id.paylib__request_money_goto_calculator, "field 'calculatorButton'");
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.paylib__request_money_next, "field 'nextButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // A single lookup serves both the wrongNumber field and the onWrongNumberClicked handler.
    View view = Utils.findRequiredView(source, R.id.paylib__request_money_receiver_wrong_number, "field 'wrongNumber' and method 'onWrongNumberClicked'");
    target.wrongNumber = Utils.castView(view, R.id.paylib__request_money_receiver_wrong_number, "field 'wrongNumber'", TextView.class);
    wrongNumberView = view;
    // The debouncing listener filters rapid repeated clicks before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWrongNumberClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RequestMoneyFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, callbacks that run after unbind see null fields, which is what
    // RequestMoneyFragment's focus listener checks for.
    target.amount = null;
    target.amountError = null;
    target.transferReceiver = null;
    target.transferSenderLayout = null;
    target.transferSenderLogo = null;
    target.transferSenderLabel = null;
    target.transferSenderPhone = null;
    target.transferSenderError = null;
    target.calculatorButtonLayout = null;
    target.calculatorButton = null;
    target.nextButton = null;
    target.progressBar = null;
    target.wrongNumber = null;

    wrongNumberView.setOnClickListener(null);
    wrongNumberView = null;
  }
}
