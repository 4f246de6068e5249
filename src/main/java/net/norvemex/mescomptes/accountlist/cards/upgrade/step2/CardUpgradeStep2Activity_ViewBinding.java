/*
 * ButterKnife binding for the step-2 activity. The constructor looks up each required view in the
 * source hierarchy and assigns it to the activity's public field. It also wires the confirm button
 * and the terms checkbox to the activity's handlers. unbind clears those fields and detaches both
 * listeners, and it may be called only once.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import android.view.View;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class CardUpgradeStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public CardUpgradeStep2Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View confirmButtonView;

  /**
   * The checkbox has no field on the activity; this reference exists so unbind can remove its
   * listener.
   */
  public View termsCheckboxView;

  public CardUpgradeStep2Activity_ViewBinding(final CardUpgradeStep2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardTypeValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardTypeValue, "field 'cardTypeValue'", TextView.class);
    target.accountNameValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.accountNameValue, "field 'accountNameValue'", TextView.class);
    target.accountNumberValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.accountNumberValue, "field 'accountNumberValue'", TextView.class);
    target.debitTypeValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.debitTypeValue, "field 'debitTypeValue'", TextView.class);
    target.dynamicCryptogramValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dynamicCryptogramValue, "field 'dynamicCryptogramValue'", TextView.class);
    // The button is looked up once and used both for the field and for the click listener, so its
    // description names both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onConfirmButtonClicked'");
    target.confirmButton = butterknife.internal.Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", LoadingButton.class);
    confirmButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // keeps a double tap from starting verification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmButtonClicked();
      }
    });
    target.dynamicCryptogramCharacteristicsGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dynamicCryptogramCharacteristicsGroup, "field 'dynamicCryptogramCharacteristicsGroup'", Group.class);
    target.offerTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.offerTitle, "field 'offerTitle'", TextView.class);
    target.cardFeesDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardFeesDetails, "field 'cardFeesDetails'", TextView.class);
    target.cardFeesAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardFeesAmount, "field 'cardFeesAmount'", TextView.class);
    target.cardFeesAmountWithoutPromo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardFeesAmountWithoutPromo, "field 'cardFeesAmountWithoutPromo'", TextView.class);
    target.cardFeesSeparator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardFeesSeparator, "field 'cardFeesSeparator'", ImageView.class);
    target.dynamicCryptogramFees = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dynamicCryptogramFees, "field 'dynamicCryptogramFees'", TextView.class);
    target.cardFeesDynamicCryptogramLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardFeesDynamicCryptogramLabel, "field 'cardFeesDynamicCryptogramLabel'", TextView.class);
    target.optionsInfoText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.optionsInfoText, "field 'optionsInfoText'", TextView.class);
    target.optionsInfoIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.optionsInfoIcon, "field 'optionsInfoIcon'", ImageView.class);
    target.cardFeesIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardFeesIcon, "field 'cardFeesIcon'", ImageView.class);
    target.dynamicCryptogramFeesContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dynamicCryptogramFeesContainer, "field 'dynamicCryptogramFeesContainer'", LinearLayout.class);
    // Cast to CompoundButton because only that type offers a checked-change listener; a checkbox
    // of another type would fail here.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.termsCheckbox, "method 'ontermsAndConditionsCheckBoxCheckedChanged'");
    termsCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Forwards every change, checking and unchecking alike, with the new state.
        target.ontermsAndConditionsCheckBoxCheckedChanged(checked);
      }
    });
  }

  @Override
  public void unbind() {
    CardUpgradeStep2Activity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the activity's fields.
    this.target = null;

    target.toolbar = null;
    target.cardTypeValue = null;
    target.accountNameValue = null;
    target.accountNumberValue = null;
    target.debitTypeValue = null;
    target.dynamicCryptogramValue = null;
    target.confirmButton = null;
    target.dynamicCryptogramCharacteristicsGroup = null;
    target.offerTitle = null;
    target.cardFeesDetails = null;
    target.cardFeesAmount = null;
    target.cardFeesAmountWithoutPromo = null;
    target.cardFeesSeparator = null;
    target.dynamicCryptogramFees = null;
    target.cardFeesDynamicCryptogramLabel = null;
    target.optionsInfoText = null;
    target.optionsInfoIcon = null;
    target.cardFeesIcon = null;
    target.dynamicCryptogramFeesContainer = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    ((CompoundButton) termsCheckboxView).setOnCheckedChangeListener(null);
    termsCheckboxView = null;
  }
}
