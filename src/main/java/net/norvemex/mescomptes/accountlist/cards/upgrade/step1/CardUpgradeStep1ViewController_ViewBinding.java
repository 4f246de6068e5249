/*
 * Connects CardUpgradeStep1ViewController to its layout. The constructor looks up each required
 * view, casts it into the controller's public fields and attaches debounced click handlers; unbind
 * reverses all of it. Taps on the promotion code text open the controller's input dialog. Taps on
 * the status icon reset the promo section, but only while the controller's hasPromoCodeError flag
 * is set.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardUpgradeStep1ViewController_ViewBinding implements Unbinder {

  public CardUpgradeStep1ViewController target;

  /**
   * Kept here so unbind can still detach the click listeners after the controller's fields have
   * been nulled.
   */
  public View promotionCodeView;
  public View statusPromoView;

  public CardUpgradeStep1ViewController_ViewBinding(CardUpgradeStep1ViewController target, View source) {
    this.target = target;

    target.cardUpgradeStep1WithPromoCodeLayout =
        Utils.findRequiredViewAsType(source, R.id.cardUpgradeStep1WithPromoCodeLayout, "field 'cardUpgradeStep1WithPromoCodeLayout'", ViewGroup.class);
    target.newMembershipPromoOldPriceTextView =
        Utils.findRequiredViewAsType(source, R.id.newMembershipPromoOldPriceTextView, "field 'newMembershipPromoOldPriceTextView'", TextView.class);
    target.newMembershipPromoNewPriceTextView =
        Utils.findRequiredViewAsType(source, R.id.newMembershipPromoNewPriceTextView, "field 'newMembershipPromoNewPriceTextView'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field, kept for
    // unbind and given the listener.
    View promotionCodeTextView = Utils.findRequiredView(source, R.id.promotionCodeTextView,
        "field 'promotionCodeTextView' and method 'onAddPromotionCodeClicked'");
    target.promotionCodeTextView = Utils.castView(promotionCodeTextView, R.id.promotionCodeTextView, "field 'promotionCodeTextView'", TextView.class);
    this.promotionCodeView = promotionCodeTextView;
    // The debouncing listener drops repeat taps that arrive in quick succession, so the input
    // dialog is not opened twice by one burst of taps.
    promotionCodeTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAddPromotionCodeClicked();
      }
    });
    target.errorCodePromoTextView = Utils.findRequiredViewAsType(source, R.id.errorCodePromoTextView, "field 'errorCodePromoTextView'", TextView.class);
    View statusPromoImageView = Utils.findRequiredView(source, R.id.statusPromoImageView, "field 'statusPromoImageView' and method 'onClearPromoCode'");
    target.statusPromoImageView =  Utils.castView(statusPromoImageView, R.id.statusPromoImageView, "field 'statusPromoImageView'", ImageView.class);
    this.statusPromoView = statusPromoImageView;
    statusPromoImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // After an accepted code the icon shows a check and the flag is false, so the tap does
        // nothing. After a rejection, the tap saves an empty code and swaps this layout for the
        // activity's addAPromoCodeLayout.
        if (target.hasPromoCodeError) {
          target.activity.savePromoCode("");
          target.cardUpgradeStep1WithPromoCodeLayout.setVisibility(View.GONE);
          target.activity.addAPromoCodeLayout.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public void unbind() {
    CardUpgradeStep1ViewController target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardUpgradeStep1WithPromoCodeLayout = null;
    target.newMembershipPromoOldPriceTextView = null;
    target.newMembershipPromoNewPriceTextView = null;
    target.promotionCodeTextView = null;
    target.errorCodePromoTextView = null;
    target.statusPromoImageView = null;

    // Detaching the listeners stops clicks from reaching the controller once its view fields are
    // gone.
    promotionCodeView.setOnClickListener(null);
    promotionCodeView = null;
    statusPromoView.setOnClickListener(null);
    statusPromoView = null;
  }
}
