/*
 * Drives the first card-upgrade screen's promo-code area. It opens an input dialog and passes
 * non-empty codes to the presenter. When the presenter reports success or failure, it redraws the
 * price and the status icon. Its view fields are filled by the matching _ViewBinding class, which
 * also routes taps on the code text and status icon, so every UI method here expects that binding
 * to have run first. The hasPromoCodeError flag is the state both classes share: each presenter
 * callback sets it, and the binding's status-icon tap handler reads it.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import core.app.accounts.cards.upgrade.step1.presentation.CardUpgradeStep1Presenter;
import core.app.accounts.cards.upgrade.step1.presentation.CardUpgradeStep1View;

import net.norvemex.mescomptes.R;

import androidx.core.content.ContextCompat;

public class CardUpgradeStep1ViewController implements CardUpgradeStep1View {

  public final CardUpgradeStep1Activity activity;
  public final CardUpgradeStep1Presenter presenter;

  /**
   * These views are assigned and later nulled by the view binding, so any call here after unbind
   * would reach null views.
   */
  public ViewGroup cardUpgradeStep1WithPromoCodeLayout;
  public TextView newMembershipPromoOldPriceTextView;
  public TextView newMembershipPromoNewPriceTextView;
  public TextView promotionCodeTextView;
  public TextView errorCodePromoTextView;
  public ImageView statusPromoImageView;

  // Set while the entered promo code is rejected; the status icon then clears it.
  public boolean hasPromoCodeError;

  public CardUpgradeStep1ViewController(CardUpgradeStep1Activity activity, CardUpgradeStep1Presenter presenter) {
    this.activity = activity;
    this.presenter = presenter;
  }

  @Override
  public void showPromoCodeApplied(String newPrice) {
    hasPromoCodeError = false;

    errorCodePromoTextView.setVisibility(View.GONE);
    statusPromoImageView.setImageResource(R.drawable.ic_check_36dp);
    statusPromoImageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
    newMembershipPromoNewPriceTextView.setVisibility(View.VISIBLE);
    newMembershipPromoNewPriceTextView.setText(newPrice);
    // OR-ing in the strike-through flag crosses out the old price beside the new one without
    // dropping the view's other paint flags; showPromoCodeError takes it back out.
    newMembershipPromoOldPriceTextView.setPaintFlags(
        newMembershipPromoOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }

  @Override
  public void showPromoCodeError() {
    hasPromoCodeError = true;

    activity.showFreeSpiritPromo();
    statusPromoImageView.setImageResource(R.drawable.ic_close_white_24dp);
    statusPromoImageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorOpposed));
    errorCodePromoTextView.setVisibility(View.VISIBLE);
    // Masking out the strike-through keeps every other paint flag on this view.
    newMembershipPromoOldPriceTextView.setPaintFlags(
        newMembershipPromoOldPriceTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    newMembershipPromoNewPriceTextView.setVisibility(View.GONE);
  }

  public void onAddPromotionCodeClicked() {
    activity.trackAddPromoCodeClick();

    // Inflated with a null parent because the dialog, not a screen layout, hosts this view.
    View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_card_upgrade, null);
    EditText inputEditText = (EditText) dialogLayout.findViewById(R.id.userInputDialog);

    // The keyboard is forced up before the dialog appears, and each way of submitting toggles it
    // again with SHOW_IMPLICIT.
    toggleKeyboard(InputMethodManager.SHOW_FORCED);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // Custom input view, dialog not cancelable
    builder.setView(dialogLayout);
    builder.setCancelable(false);
    builder.setPositiveButton(R.string.upgrade_card_valid_button, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog button's own dismissal closes the dialog after this runs, and the confirm is
        // tracked even when the input is empty.
        submitPromoCode(dialogInterface, inputEditText.getText().toString());
        activity.trackConfirmPromoCode();
      }
    });
    builder.setNegativeButton(R.string.opposition_cancel_button, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();

    // Attached after create() because the handler needs the alertDialog reference. The keyboard's
    // action key submits like the positive button but dismisses the dialog whether or not text was
    // entered. It returns true to consume the action.
    inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        String userInput = textView.getText().toString();
        if (!userInput.isEmpty()) {
          presenter.applyPromoCode(userInput);
        }
        alertDialog.dismiss();
        toggleKeyboard(InputMethodManager.SHOW_IMPLICIT);
        activity.trackConfirmPromoCode();
        return true;
      }
    });
  }

  @Override
  public void showPromotionCode(String promotionCode) {
    promotionCodeTextView.setText(promotionCode);
  }

  /**
   * Empty input skips the presenter and cancels the dialog instead, e.g. "" leads only to cancel()
   * and the keyboard toggle, while "ABC" reaches applyPromoCode.
   */
  public final void submitPromoCode(DialogInterface dialogInterface, String userInput) {
    if (!userInput.isEmpty()) {
      presenter.applyPromoCode(userInput);
    } else {
      dialogInterface.cancel();
    }
    toggleKeyboard(InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * toggleSoftInput flips the keyboard rather than setting a state, so the flag only chooses how
   * it is shown; 0 passes no hide flags.
   */
  public final void toggleKeyboard(int flag) {
    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.toggleSoftInput(flag, 0);
  }

}
