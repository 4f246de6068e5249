/*
 * Gives typed access to every view of layout fragment_check_opposition_step2_signed, whose root is
 * a ViewFlipper. inflate creates the view tree and hands its root to bind. bind looks up each
 * child ID in turn and wraps the two included layouts in their own bindings. It takes the flipper
 * from the root itself rather than from a lookup. The first missing ID ends the lookups and raises
 * a NullPointerException that names it; only when every lookup succeeds is the constructor called,
 * with the views in one fixed order. The public fields are final, so the views a binding holds
 * stay the same for its lifetime.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * getRoot returns the root field, which the ViewBinding interface expects to be the top of the
 * bound view tree.
 */
public final class CheckOppositionStep2SignedBinding implements ViewBinding {

   /**
    * bind also stores this same ViewFlipper object in flipper, so root and flipper always refer to
    * one view.
    */
   @NonNull
   public final ViewFlipper root;

   /**
    * The name keeps the capital letter of its layout ID, R.id.BeneficiaryTextInputLayout, exactly
    * as written.
    */
   @NonNull
   public final TextInputLayout BeneficiaryTextInputLayout;

   /**
    * This field starts in lower case, but bind fills it from the capitalized ID
    * R.id.EmitDateTextInputLayout; renaming the ID in the layout means changing that reference
    * too.
    */
   @NonNull
   public final TextInputLayout emitDateTextInputLayout;

   @NonNull
   public final TextView emitDateTitleTextView;

   @NonNull
   public final RadioButton LossOppositionMotifRadioButton;

   @NonNull
   public final RadioButton TheftOppositionMotifRadioButton;

   @NonNull
   public final TextView accuracyCheckingAccountTextView;

   @NonNull
   public final TextInputEditText amountCheckingAccountEditText;

   @NonNull
   public final TextInputLayout amountCheckingAccountTextInputLayout;

   @NonNull
   public final TextInputEditText beneficiaryEditText;

   /**
    * This is typed as a plain View, so only generic View methods are available on it without a
    * cast.
    */
   @NonNull
   public final View buttonView;

   @NonNull
   public final Button cancelButton;

   /**
    * Binding of an included layout; its inner views are reached through this object, not through
    * fields of this class.
    */
   @NonNull
   public final AccountSelectionBinding checkingAccountInclude;

   @NonNull
   public final TextView complementInfoTextView;

   @NonNull
   public final TextInputEditText dateLossEditText;

   @NonNull
   public final TextInputLayout dateLossTextInputLayout;

   @NonNull
   public final TextView dateLossTitleTextView;

   @NonNull
   public final View divider2View;

   @NonNull
   public final View dividerView;

   @NonNull
   public final TextInputEditText emitDateEditText;

   /**
    * Binding of the included error layout, resolved by ErrorLayoutBinding.bind inside this class's
    * bind.
    */
   @NonNull
   public final ErrorLayoutBinding includeErrorView;

   /**
    * This is not a looked-up child: bind assigns the root itself here, since findChildViewById
    * searches only below the view it is given.
    */
   @NonNull
   public final ViewFlipper flipper;

   @NonNull
   public final TextView labelOppositionMotifTextView;

   /**
    * The group is bound as well as its two radio buttons, so callers can read the checked ID from
    * the group or address each button directly.
    */
   @NonNull
   public final RadioGroup lossTheftOppositionMotifRadioGroup;

   @NonNull
   public final TextInputEditText numberCheckingAccountEditText;

   @NonNull
   public final TextInputLayout numberCheckingAccountTextInputLayout;

   @NonNull
   public final TextInputEditText pvEditText;

   @NonNull
   public final TextInputLayout pvTextInputLayout;

   @NonNull
   public final TextView selectCheckingAccountTextView;

   @NonNull
   public final LoadingButton validateButton;

   /**
    * Each argument is stored unchanged in the field of the same name. bind passes the views in
    * exactly this parameter order, so reordering the parameters means reordering that call as
    * well.
    */
   public CheckOppositionStep2SignedBinding(@NonNull ViewFlipper rootView,
       @NonNull TextInputLayout BeneficiaryTextInputLayout,
       @NonNull TextInputLayout emitDateTextInputLayout,
       @NonNull TextView emitDateTitleTextView,
       @NonNull RadioButton LossOppositionMotifRadioButton,
       @NonNull RadioButton TheftOppositionMotifRadioButton,
       @NonNull TextView accuracyCheckingAccountTextView,
       @NonNull TextInputEditText amountCheckingAccountEditText,
       @NonNull TextInputLayout amountCheckingAccountTextInputLayout,
       @NonNull TextInputEditText beneficiaryEditText, @NonNull View buttonView,
       @NonNull Button cancelButton, @NonNull AccountSelectionBinding checkingAccountInclude,
       @NonNull TextView complementInfoTextView, @NonNull TextInputEditText dateLossEditText,
       @NonNull TextInputLayout dateLossTextInputLayout, @NonNull TextView dateLossTitleTextView,
       @NonNull View divider2View, @NonNull View dividerView,
       @NonNull TextInputEditText emitDateEditText, @NonNull ErrorLayoutBinding includeErrorView,
       @NonNull ViewFlipper flipper, @NonNull TextView labelOppositionMotifTextView,
       @NonNull RadioGroup lossTheftOppositionMotifRadioGroup,
       @NonNull TextInputEditText numberCheckingAccountEditText,
       @NonNull TextInputLayout numberCheckingAccountTextInputLayout,
       @NonNull TextInputEditText pvEditText, @NonNull TextInputLayout pvTextInputLayout,
       @NonNull TextView selectCheckingAccountTextView, @NonNull LoadingButton validateButton) {
    this.root = rootView;
    this.BeneficiaryTextInputLayout = BeneficiaryTextInputLayout;
    this.emitDateTextInputLayout = emitDateTextInputLayout;
    this.emitDateTitleTextView = emitDateTitleTextView;
    this.LossOppositionMotifRadioButton = LossOppositionMotifRadioButton;
    this.TheftOppositionMotifRadioButton = TheftOppositionMotifRadioButton;
    this.accuracyCheckingAccountTextView = accuracyCheckingAccountTextView;
    this.amountCheckingAccountEditText = amountCheckingAccountEditText;
    this.amountCheckingAccountTextInputLayout = amountCheckingAccountTextInputLayout;
    this.beneficiaryEditText = beneficiaryEditText;
    this.buttonView = buttonView;
    this.cancelButton = cancelButton;
    this.checkingAccountInclude = checkingAccountInclude;
    this.complementInfoTextView = complementInfoTextView;
    this.dateLossEditText = dateLossEditText;
    this.dateLossTextInputLayout = dateLossTextInputLayout;
    this.dateLossTitleTextView = dateLossTitleTextView;
    this.divider2View = divider2View;
    this.dividerView = dividerView;
    this.emitDateEditText = emitDateEditText;
    this.includeErrorView = includeErrorView;
    this.flipper = flipper;
    this.labelOppositionMotifTextView = labelOppositionMotifTextView;
    this.lossTheftOppositionMotifRadioGroup = lossTheftOppositionMotifRadioGroup;
    this.numberCheckingAccountEditText = numberCheckingAccountEditText;
    this.numberCheckingAccountTextInputLayout = numberCheckingAccountTextInputLayout;
    this.pvEditText = pvEditText;
    this.pvTextInputLayout = pvTextInputLayout;
    this.selectCheckingAccountTextView = selectCheckingAccountTextView;
    this.validateButton = validateButton;
  }

  /**
   * The return type is narrowed to ViewFlipper, so callers can switch children without casting the
   * result.
   */
  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return root;
  }

  /**
   * Creates the view tree and binds it in one step. If a child ID is missing, bind throws after
   * inflation has already run, and when attachToParent was true the view has already been added to
   * parent by then.
   */
  @NonNull
  public static CheckOppositionStep2SignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's own root instead of parent,
    // which is what bind needs. parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_check_opposition_step2_signed, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOppositionStep2SignedBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the ID of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block, skips the return and reaches the exception code
    // below.
    missingId: {
      id = R.id.BeneficiaryTextInputLayout;
      TextInputLayout BeneficiaryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (BeneficiaryTextInputLayout == null) {
        break missingId;
      }

      // The ID is capitalized while the local variable and the field are not; this line is the
      // only link between the two names.
      id = R.id.EmitDateTextInputLayout;
      TextInputLayout emitDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emitDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.EmitDateTitleTextView;
      TextView emitDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emitDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.LossOppositionMotifRadioButton;
      RadioButton LossOppositionMotifRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (LossOppositionMotifRadioButton == null) {
        break missingId;
      }

      id = R.id.TheftOppositionMotifRadioButton;
      RadioButton TheftOppositionMotifRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (TheftOppositionMotifRadioButton == null) {
        break missingId;
      }

      id = R.id.accuracyCheckingAccountTextView;
      TextView accuracyCheckingAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accuracyCheckingAccountTextView == null) {
        break missingId;
      }

      id = R.id.amountCheckingAccountEditText;
      TextInputEditText amountCheckingAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountCheckingAccountEditText == null) {
        break missingId;
      }

      id = R.id.amountCheckingAccountTextInputLayout;
      TextInputLayout amountCheckingAccountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountCheckingAccountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryEditText;
      TextInputEditText beneficiaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryEditText == null) {
        break missingId;
      }

      id = R.id.buttonView;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkingAccountInclude;
      // This is fetched as a plain View; AccountSelectionBinding.bind below then resolves the
      // views inside the included layout.
      View checkingAccountInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkingAccountInclude == null) {
        break missingId;
      }
      // This is called only once the include is known to exist; the nested binding is what the
      // constructor stores, not the raw view.
      AccountSelectionBinding binding_checkingAccountInclude = AccountSelectionBinding.bind(checkingAccountInclude);

      id = R.id.complementInfoTextView;
      TextView complementInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (complementInfoTextView == null) {
        break missingId;
      }

      id = R.id.dateLossEditText;
      TextInputEditText dateLossEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateLossEditText == null) {
        break missingId;
      }

      id = R.id.dateLossTextInputLayout;
      TextInputLayout dateLossTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLossTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dateLossTitleTextView;
      TextView dateLossTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateLossTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider2View;
      View divider2View = ViewBindings.findChildViewById(rootView, id);
      if (divider2View == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emitDateEditText;
      TextInputEditText emitDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (emitDateEditText == null) {
        break missingId;
      }

      id = R.id.includeErrorView;
      View includeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorView == null) {
        break missingId;
      }
      // This follows the same pattern as the account include: the null check runs first, and then
      // the nested binding wraps the found view.
      ErrorLayoutBinding binding_includeErrorView = ErrorLayoutBinding.bind(includeErrorView);

      // This takes rootView directly, without an ID check, so id keeps the value from the previous
      // lookup. If the root is not a ViewFlipper, the cast throws ClassCastException here, before
      // the remaining lookups.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.labelOppositionMotifTextView;
      TextView labelOppositionMotifTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelOppositionMotifTextView == null) {
        break missingId;
      }

      id = R.id.lossTheftOppositionMotifRadioGroup;
      RadioGroup lossTheftOppositionMotifRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lossTheftOppositionMotifRadioGroup == null) {
        break missingId;
      }

      id = R.id.numberCheckingAccountEditText;
      TextInputEditText numberCheckingAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberCheckingAccountEditText == null) {
        break missingId;
      }

      id = R.id.numberCheckingAccountTextInputLayout;
      TextInputLayout numberCheckingAccountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberCheckingAccountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pvEditText;
      TextInputEditText pvEditText = ViewBindings.findChildViewById(rootView, id);
      if (pvEditText == null) {
        break missingId;
      }

      id = R.id.pvTextInputLayout;
      TextInputLayout pvTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pvTextInputLayout == null) {
        break missingId;
      }

      id = R.id.selectCheckingAccountTextView;
      TextView selectCheckingAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckingAccountTextView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The argument order matches the constructor one for one. The cast rootView and flipper are
      // the same object, so root and flipper end up equal.
      return new CheckOppositionStep2SignedBinding((ViewFlipper) rootView,
          BeneficiaryTextInputLayout, emitDateTextInputLayout, emitDateTitleTextView,
          LossOppositionMotifRadioButton, TheftOppositionMotifRadioButton,
          accuracyCheckingAccountTextView, amountCheckingAccountEditText,
          amountCheckingAccountTextInputLayout, beneficiaryEditText, buttonView, cancelButton,
          binding_checkingAccountInclude, complementInfoTextView, dateLossEditText,
          dateLossTextInputLayout, dateLossTitleTextView, divider2View, dividerView,
          emitDateEditText, binding_includeErrorView, flipper, labelOppositionMotifTextView,
          lossTheftOppositionMotifRadioGroup, numberCheckingAccountEditText,
          numberCheckingAccountTextInputLayout, pvEditText, pvTextInputLayout,
          selectCheckingAccountTextView, validateButton);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // validateButton yields a message ending in id/validateButton.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate need no throws clause; it
    // signals that the layout and this binding no longer agree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
