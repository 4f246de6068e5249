/*
 * Binds a CardUpgradeStep1Activity to the views of its layout using Butter Knife. The constructor
 * looks up every required view by resource id under the given root, stores most of them in the
 * activity's fields, and attaches listeners that forward clicks and check changes to activity
 * methods. Each view that received a listener is also kept in a field of this binding, so unbind
 * can detach the listener later. unbind may run only once: it clears the activity's view fields,
 * removes every listener set here and drops this binding's own references.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class CardUpgradeStep1Activity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value is how unbind detects that it has
   * already run.
   */
  public CardUpgradeStep1Activity target;

  /**
   * This field and the fifteen below each hold a view that received a listener in the constructor.
   * They exist only so unbind can remove those listeners, because some of these views have no
   * field on the activity.
   */
  public View viewContinueButton;

  public View viewConditionsCheckbox;

  public View viewPromoCodeEditText;

  public View viewImmediateDebitRadioButton;

  public View viewDeferredDebitRadioButton;

  public View viewDynamicCryptogramDisabledRadioButton;

  public View viewDynamicCryptogramRadioButton;

  public View viewAddPromotionCode;

  /**
   * The discover button, the explanation button, the two conditions backgrounds and the four
   * clickable areas are bound for clicks only. For these eight views, this binding's fields are
   * the only references kept.
   */
  public View viewDiscoverCardButton;

  public View viewDynamicCryptogramExplainedButton;

  public View viewFirstConditionsBackground;

  public View viewSecondConditionsBackground;

  public View viewImmediateDebitClickableArea;

  public View viewDeferredDebitClickableArea;

  public View viewDynamicCryptogramClickableArea;

  public View viewDynamicCryptogramDisabledClickableArea;

  /**
   * source is the root view searched for every id. findRequiredView and findRequiredViewAsType
   * throw an IllegalStateException that quotes the description string when an id is missing, and
   * castView does the same when a view has the wrong type. A layout that lacks any of these views
   * therefore fails here, during binding.
   */
  public CardUpgradeStep1Activity_ViewBinding(CardUpgradeStep1Activity target, View source) {
    this.target = target;

    // This one local is reused for every view that needs both an activity field and a listener.
    // Each block must finish its casts and listener before the next lookup overwrites it.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stepTitleTextView = Utils.findRequiredViewAsType(source, R.id.stepHeaderTitle, "field 'stepTitleTextView'", TextView.class);
    target.newCardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'newCardNameTextView'", TextView.class);
    target.cardFeesPrice = Utils.findRequiredViewAsType(source, R.id.cardFeesPrice, "field 'cardFeesPrice'", TextView.class);
    target.cardFeesPriceExplained = Utils.findRequiredViewAsType(source, R.id.cardFeesPriceExplained, "field 'cardFeesPriceExplained'", TextView.class);
    // The view is looked up untyped because it serves two purposes: it fills validateButton and it
    // receives a click listener. castView then checks that it really is a LoadingButton.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'validateButton' and method 'onValidateButtonClicked'");
    target.validateButton = Utils.castView(view, R.id.continueButton, "field 'validateButton'", LoadingButton.class);
    viewContinueButton = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, and it
    // forwards only a no-argument call, so the activity is never told which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onValidateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.conditionsCheckbox, "field 'termsAndConditionsCheckBox' and method 'onTermsAndConditionsCheckBoxCheckedChanged'");
    target.termsAndConditionsCheckBox = Utils.castView(view, R.id.conditionsCheckbox, "field 'termsAndConditionsCheckBox'", CheckBox.class);
    // setOnCheckedChangeListener belongs to CompoundButton, not View, which is why the raw view is
    // cast in the next statement.
    viewConditionsCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The listener fires for both checking and unchecking, and only the new state reaches the
        // activity.
        target.onTermsAndConditionsCheckBoxCheckedChanged(isChecked);
      }
    });
    target.cardFeesTitle = Utils.findRequiredViewAsType(source, R.id.cardFeesTitle, "field 'cardFeesTitle'", TextView.class);
    target.dynamicCryptogramPrice = Utils.findRequiredViewAsType(source, R.id.dynamicCryptogramPrice, "field 'dynamicCryptogramPrice'", TextView.class);
    target.cardFeesVisual = Utils.findRequiredViewAsType(source, R.id.cardFeesVisual, "field 'cardFeesVisual'", ImageView.class);
    target.cardUpgradeViewInitFlipper = Utils.findRequiredViewAsType(source, R.id.cardUpgradeViewInitFlipper, "field 'cardUpgradeViewInitFlipper'", ViewFlipper.class);
    // The promo-code field gets a click listener, not a text watcher. Typing therefore reaches the
    // activity through nothing in this binding, and only taps call onPromoCodeEditClicked.
    view = Utils.findRequiredView(source, R.id.promoCodeEditText, "field 'promoCodeEditText' and method 'onPromoCodeEditClicked'");
    target.promoCodeEditText = Utils.castView(view, R.id.promoCodeEditText, "field 'promoCodeEditText'", TextInputEditText.class);
    viewPromoCodeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromoCodeEditClicked();
      }
    });
    target.addAPromoCodeLayout = Utils.findRequiredViewAsType(source, R.id.addAPromoCodeLayout, "field 'addAPromoCodeLayout'", LinearLayout.class);
    target.promoCodeError = Utils.findRequiredViewAsType(source, R.id.promoCodeError, "field 'promoCodeError'", TextView.class);
    target.promoCodeVisibilityGroup = Utils.findRequiredViewAsType(source, R.id.promoCodeVisibilityGroup, "field 'promoCodeVisibilityGroup'", Group.class);
    target.promoCodeIcon = Utils.findRequiredViewAsType(source, R.id.promoCodeIcon, "field 'promoCodeIcon'", ImageView.class);
    target.cardFeesPriceWithoutPromo = Utils.findRequiredViewAsType(source, R.id.cardFeesPriceWithoutPromo, "field 'cardFeesPriceWithoutPromo'", TextView.class);
    // Both debit radio buttons share onDebitTypeRadioButtonChecked and pass the button itself, so
    // the activity must tell them apart by that argument. The handler runs on every change, with
    // isChecked false as well as true.
    view = Utils.findRequiredView(source, R.id.immediateDebitRadioButton, "field 'immediateDebitRadioButton' and method 'onDebitTypeRadioButtonChecked'");
    target.immediateDebitRadioButton = Utils.castView(view, R.id.immediateDebitRadioButton, "field 'immediateDebitRadioButton'", RadioButton.class);
    viewImmediateDebitRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDebitTypeRadioButtonChecked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deferredDebitRadioButton, "field 'deferredDebitRadioButton' and method 'onDebitTypeRadioButtonChecked'");
    target.deferredDebitRadioButton = Utils.castView(view, R.id.deferredDebitRadioButton, "field 'deferredDebitRadioButton'", RadioButton.class);
    viewDeferredDebitRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDebitTypeRadioButtonChecked(button, isChecked);
      }
    });
    // The two cryptogram radio buttons follow the same pattern: both forward to
    // onDynamicCryptogramRadioButtonChecked with the button and its new state.
    view = Utils.findRequiredView(source, R.id.dynamicCryptogramDisabledRadioButton, "field 'dynamicCryptogramDisabledRadioButton' and method 'onDynamicCryptogramRadioButtonChecked'");
    target.dynamicCryptogramDisabledRadioButton = Utils.castView(view, R.id.dynamicCryptogramDisabledRadioButton, "field 'dynamicCryptogramDisabledRadioButton'", RadioButton.class);
    viewDynamicCryptogramDisabledRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDynamicCryptogramRadioButtonChecked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamicCryptogramRadioButton, "field 'dynamicCryptogramRadioButton' and method 'onDynamicCryptogramRadioButtonChecked'");
    target.dynamicCryptogramRadioButton = Utils.castView(view, R.id.dynamicCryptogramRadioButton, "field 'dynamicCryptogramRadioButton'", RadioButton.class);
    viewDynamicCryptogramRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDynamicCryptogramRadioButtonChecked(button, isChecked);
      }
    });
    target.deferredDebitTypeGroup = Utils.findRequiredViewAsType(source, R.id.deferredDebitTypeGroup, "field 'deferredDebitTypeGroup'", ConstraintLayout.class);
    // The addPromotionCode text view is both stored on the activity and clickable. Its click calls
    // onAddFirstPromoCodeClicked, which is a different method from the one behind the promo-code
    // field above.
    view = Utils.findRequiredView(source, R.id.addPromotionCode, "field 'addPromotionCode' and method 'onAddFirstPromoCodeClicked'");
    target.addPromotionCode = Utils.castView(view, R.id.addPromotionCode, "field 'addPromotionCode'", TextView.class);
    viewAddPromotionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddFirstPromoCodeClicked();
      }
    });
    target.promotionCodeTitle = Utils.findRequiredViewAsType(source, R.id.promotionCodeTitle, "field 'promotionCodeTitle'", TextView.class);
    target.promotionCodeClickOnButton = Utils.findRequiredViewAsType(source, R.id.promotionCodeClickOnButton, "field 'promotionCodeClickOnButton'", TextView.class);
    target.dynamicCryptogramVisibilityGroup = Utils.findRequiredViewAsType(source, R.id.dynamicCryptogramVisibilityGroup, "field 'dynamicCryptogramVisibilityGroup'", Group.class);
    // From here on, the description string names only a method, because these views have no
    // activity field and are bound purely for their click handlers.
    view = Utils.findRequiredView(source, R.id.discoverCardButton, "method 'onDiscoverCardClicked'");
    viewDiscoverCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDiscoverCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamicCryptogramExplainedButton, "method 'onDynamicCryptogramExplainedButtonClicked'");
    viewDynamicCryptogramExplainedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDynamicCryptogramExplainedButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.firstConditionsBackground, "method 'onFirstConditionsCardClicked'");
    viewFirstConditionsBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFirstConditionsCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondConditionsBackground, "method 'onSecondConditionsCardClicked'");
    viewSecondConditionsBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSecondConditionsCardClicked();
      }
    });
    // Each clickable area calls its handle method directly. Any check change those methods make on
    // the radio buttons then reaches the check-change listeners attached earlier in this
    // constructor.
    view = Utils.findRequiredView(source, R.id.immediateDebitClickableArea, "method 'handleImmediateDebitRadioButton'");
    viewImmediateDebitClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleImmediateDebitRadioButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.deferredDebitClickableArea, "method 'handleDeferredDebitRadioButton'");
    viewDeferredDebitClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleDeferredDebitRadioButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamicCryptogramClickableArea, "method 'handleDynamicCryptogramRadioButton'");
    viewDynamicCryptogramClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleDynamicCryptogramRadioButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamicCryptogramDisabledClickableArea, "method 'handleDynamicCryptogramDisabledRadioButton'");
    viewDynamicCryptogramDisabledClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleDynamicCryptogramDisabledRadioButton();
      }
    });
  }

  @Override
  public void unbind() {
    CardUpgradeStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before doing the rest of the work means any later call fails at the check
    // above.
    this.target = null;

    // Nulls the twenty-seven activity fields the constructor filled. After this point the activity
    // holds no view from this layout, and reading these fields gives null.
    target.container = null;
    target.toolbar = null;
    target.stepTitleTextView = null;
    target.newCardNameTextView = null;
    target.cardFeesPrice = null;
    target.cardFeesPriceExplained = null;
    target.validateButton = null;
    target.termsAndConditionsCheckBox = null;
    target.cardFeesTitle = null;
    target.dynamicCryptogramPrice = null;
    target.cardFeesVisual = null;
    target.cardUpgradeViewInitFlipper = null;
    target.promoCodeEditText = null;
    target.addAPromoCodeLayout = null;
    target.promoCodeError = null;
    target.promoCodeVisibilityGroup = null;
    target.promoCodeIcon = null;
    target.cardFeesPriceWithoutPromo = null;
    target.immediateDebitRadioButton = null;
    target.deferredDebitRadioButton = null;
    target.dynamicCryptogramDisabledRadioButton = null;
    target.dynamicCryptogramRadioButton = null;
    target.deferredDebitTypeGroup = null;
    target.addPromotionCode = null;
    target.promotionCodeTitle = null;
    target.promotionCodeClickOnButton = null;
    target.dynamicCryptogramVisibilityGroup = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so a listener left attached would keep the activity reachable from its view.
    viewContinueButton.setOnClickListener(null);
    viewContinueButton = null;
    ((CompoundButton) viewConditionsCheckbox).setOnCheckedChangeListener(null);
    viewConditionsCheckbox = null;
    viewPromoCodeEditText.setOnClickListener(null);
    viewPromoCodeEditText = null;
    ((CompoundButton) viewImmediateDebitRadioButton).setOnCheckedChangeListener(null);
    viewImmediateDebitRadioButton = null;
    ((CompoundButton) viewDeferredDebitRadioButton).setOnCheckedChangeListener(null);
    viewDeferredDebitRadioButton = null;
    ((CompoundButton) viewDynamicCryptogramDisabledRadioButton).setOnCheckedChangeListener(null);
    viewDynamicCryptogramDisabledRadioButton = null;
    ((CompoundButton) viewDynamicCryptogramRadioButton).setOnCheckedChangeListener(null);
    viewDynamicCryptogramRadioButton = null;
    viewAddPromotionCode.setOnClickListener(null);
    viewAddPromotionCode = null;
    // The click-only views are released the same way. Removing their listeners here is the only
    // reason this binding kept them.
    viewDiscoverCardButton.setOnClickListener(null);
    viewDiscoverCardButton = null;
    viewDynamicCryptogramExplainedButton.setOnClickListener(null);
    viewDynamicCryptogramExplainedButton = null;
    viewFirstConditionsBackground.setOnClickListener(null);
    viewFirstConditionsBackground = null;
    viewSecondConditionsBackground.setOnClickListener(null);
    viewSecondConditionsBackground = null;
    viewImmediateDebitClickableArea.setOnClickListener(null);
    viewImmediateDebitClickableArea = null;
    viewDeferredDebitClickableArea.setOnClickListener(null);
    viewDeferredDebitClickableArea = null;
    viewDynamicCryptogramClickableArea.setOnClickListener(null);
    viewDynamicCryptogramClickableArea = null;
    viewDynamicCryptogramDisabledClickableArea.setOnClickListener(null);
    viewDynamicCryptogramDisabledClickableArea = null;
  }
}
