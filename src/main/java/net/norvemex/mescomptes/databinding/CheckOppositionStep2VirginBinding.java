/*
 * Binds the views of the fragment_check_opposition_step2_virgin layout, whose root is a
 * ViewFlipper, into one object of final fields. inflate creates the layout without attaching it,
 * adds it to parent when asked, then hands it to bind. bind looks up each required child by id in
 * a fixed order, turns two included sub-layouts into their own binding objects, and passes
 * everything to the constructor. The first absent id stops the search and ends in a
 * NullPointerException naming that id. Callers then read the fields, and this class looks nothing
 * up again.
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
 * All fields are final and set once by the constructor, so they keep the view references found at
 * bind time, and views added or replaced in the tree later are not picked up.
 */
public final class CheckOppositionStep2VirginBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final RadioButton LossOppositionMotifRadioButton;

  @NonNull
  public final RadioButton TheftOppositionMotifRadioButton;

  @NonNull
  public final TextView accuracyCheckingAccountTextView;

  /**
   * Typed as a plain View, so any view class under R.id.buttonView satisfies bind and no narrower
   * cast is made.
   */
  @NonNull
  public final View buttonView;

  @NonNull
  public final Button cancelButton;

  /**
   * Holds the nested binding built by CheckingAccountIncludeBinding.bind from the view with id
   * checkingAccountInclude, not that view itself.
   */
  @NonNull
  public final CheckingAccountIncludeBinding checkingAccountInclude;

  @NonNull
  public final TextView complementInfoTextView;

  @NonNull
  public final RadioGroup confirmNumberCheckingAccountRadioGroup;

  @NonNull
  public final TextInputEditText dateLossEditText;

  @NonNull
  public final TextInputLayout dateLossTextInputLayout;

  @NonNull
  public final TextView dateLossTitleTextView;

  /**
   * Both divider fields are plain Views, so bind accepts any view class for them.
   */
  @NonNull
  public final View divider2View;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView errorCheckInvalidTextView;

  @NonNull
  public final TextInputEditText firstNumberCheckingAccountEditText;

  @NonNull
  public final TextInputLayout firstNumberCheckingAccountTextInputLayout;

  /**
   * Nested binding for the view with id includeErrorView, built by ErrorViewBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final ErrorViewBinding includeErrorView;

  /**
   * Not a child lookup: it is the root view itself cast to ViewFlipper, so it and rootView always
   * refer to one object.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView labelConfirmNumberCheckingAccountTextView;

  @NonNull
  public final TextView labelOppositionMotifTextView;

  @NonNull
  public final TextInputEditText lastNumberCheckingAccountEditText;

  @NonNull
  public final TextInputLayout lastNumberCheckingAccountTextInputLayout;

  @NonNull
  public final RadioGroup lossTheftOppositionMotifRadioGroup;

  @NonNull
  public final RadioButton noConfirmNumberCheckingAccountRadioButton;

  @NonNull
  public final TextInputEditText pvEditText;

  @NonNull
  public final TextInputLayout pvTextInputLayout;

  @NonNull
  public final TextView selectCheckingAccountTextView;

  /**
   * A LoadingButton from this app's ui.view package; bind requires the view under
   * R.id.validateButton to be that class, or the cast at the assignment fails.
   */
  @NonNull
  public final LoadingButton validateButton;

  @NonNull
  public final RadioButton yesConfirmNumberCheckingAccountRadioButton;

  /**
   * Stores references only and checks nothing itself; the NonNull annotations are not enforced at
   * runtime, so callers other than bind must supply every view.
   */
  public CheckOppositionStep2VirginBinding(@NonNull ViewFlipper rootView,
      @NonNull RadioButton LossOppositionMotifRadioButton,
      @NonNull RadioButton TheftOppositionMotifRadioButton,
      @NonNull TextView accuracyCheckingAccountTextView, @NonNull View buttonView,
      @NonNull Button cancelButton, @NonNull CheckingAccountIncludeBinding checkingAccountInclude,
      @NonNull TextView complementInfoTextView,
      @NonNull RadioGroup confirmNumberCheckingAccountRadioGroup,
      @NonNull TextInputEditText dateLossEditText,
      @NonNull TextInputLayout dateLossTextInputLayout, @NonNull TextView dateLossTitleTextView,
      @NonNull View divider2View, @NonNull View dividerView,
      @NonNull TextView errorCheckInvalidTextView,
      @NonNull TextInputEditText firstNumberCheckingAccountEditText,
      @NonNull TextInputLayout firstNumberCheckingAccountTextInputLayout,
      @NonNull ErrorViewBinding includeErrorView, @NonNull ViewFlipper flipper,
      @NonNull TextView labelConfirmNumberCheckingAccountTextView,
      @NonNull TextView labelOppositionMotifTextView,
      @NonNull TextInputEditText lastNumberCheckingAccountEditText,
      @NonNull TextInputLayout lastNumberCheckingAccountTextInputLayout,
      @NonNull RadioGroup lossTheftOppositionMotifRadioGroup,
      @NonNull RadioButton noConfirmNumberCheckingAccountRadioButton,
      @NonNull TextInputEditText pvEditText, @NonNull TextInputLayout pvTextInputLayout,
      @NonNull TextView selectCheckingAccountTextView, @NonNull LoadingButton validateButton,
      @NonNull RadioButton yesConfirmNumberCheckingAccountRadioButton) {
    this.rootView = rootView;
    this.LossOppositionMotifRadioButton = LossOppositionMotifRadioButton;
    this.TheftOppositionMotifRadioButton = TheftOppositionMotifRadioButton;
    this.accuracyCheckingAccountTextView = accuracyCheckingAccountTextView;
    this.buttonView = buttonView;
    this.cancelButton = cancelButton;
    this.checkingAccountInclude = checkingAccountInclude;
    this.complementInfoTextView = complementInfoTextView;
    this.confirmNumberCheckingAccountRadioGroup = confirmNumberCheckingAccountRadioGroup;
    this.dateLossEditText = dateLossEditText;
    this.dateLossTextInputLayout = dateLossTextInputLayout;
    this.dateLossTitleTextView = dateLossTitleTextView;
    this.divider2View = divider2View;
    this.dividerView = dividerView;
    this.errorCheckInvalidTextView = errorCheckInvalidTextView;
    this.firstNumberCheckingAccountEditText = firstNumberCheckingAccountEditText;
    this.firstNumberCheckingAccountTextInputLayout = firstNumberCheckingAccountTextInputLayout;
    this.includeErrorView = includeErrorView;
    this.flipper = flipper;
    this.labelConfirmNumberCheckingAccountTextView = labelConfirmNumberCheckingAccountTextView;
    this.labelOppositionMotifTextView = labelOppositionMotifTextView;
    this.lastNumberCheckingAccountEditText = lastNumberCheckingAccountEditText;
    this.lastNumberCheckingAccountTextInputLayout = lastNumberCheckingAccountTextInputLayout;
    this.lossTheftOppositionMotifRadioGroup = lossTheftOppositionMotifRadioGroup;
    this.noConfirmNumberCheckingAccountRadioButton = noConfirmNumberCheckingAccountRadioButton;
    this.pvEditText = pvEditText;
    this.pvTextInputLayout = pvTextInputLayout;
    this.selectCheckingAccountTextView = selectCheckingAccountTextView;
    this.validateButton = validateButton;
    this.yesConfirmNumberCheckingAccountRadioButton = yesConfirmNumberCheckingAccountRadioButton;
  }

  /**
   * Narrows the ViewBinding return type to ViewFlipper, so callers need no cast.
   */
  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent, which bind needs to cast to ViewFlipper; attaching is done afterwards with addView
   * when asked.
   */
  @NonNull
  public static CheckOppositionStep2VirginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // from its attributes.
    View root = inflater.inflate(R.layout.fragment_check_opposition_step2_virgin, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are bound after any attachment, so a failure in bind leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in the fixed order written below, and that order decides which id is reported when
   * several are missing. For example, if both cancelButton and pvEditText are absent, only
   * cancelButton is named, since it is checked first.
   */
  @NonNull
  public static CheckOppositionStep2VirginBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the declared local type at the assignment; a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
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
      View checkingAccountInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkingAccountInclude == null) {
        break missingId;
      }
      // The included view is first found as a plain View, then wrapped; an exception from
      // CheckingAccountIncludeBinding.bind is not caught by the labeled block and reaches the
      // caller unchanged.
      CheckingAccountIncludeBinding binding_checkingAccountInclude = CheckingAccountIncludeBinding.bind(checkingAccountInclude);

      id = R.id.complementInfoTextView;
      TextView complementInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (complementInfoTextView == null) {
        break missingId;
      }

      id = R.id.confirmNumberCheckingAccountRadioGroup;
      RadioGroup confirmNumberCheckingAccountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmNumberCheckingAccountRadioGroup == null) {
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

      id = R.id.errorCheckInvalidTextView;
      TextView errorCheckInvalidTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorCheckInvalidTextView == null) {
        break missingId;
      }

      id = R.id.firstNumberCheckingAccountEditText;
      TextInputEditText firstNumberCheckingAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberCheckingAccountEditText == null) {
        break missingId;
      }

      id = R.id.firstNumberCheckingAccountTextInputLayout;
      TextInputLayout firstNumberCheckingAccountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberCheckingAccountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.includeErrorView;
      View includeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorView == null) {
        break missingId;
      }
      // Same pattern as the other include: found as a View, then wrapped by ErrorViewBinding.bind
      // before the later lookups continue.
      ErrorViewBinding binding_includeErrorView = ErrorViewBinding.bind(includeErrorView);

      // No lookup: the root itself is cast, so a root that is not a ViewFlipper throws
      // ClassCastException here, after the seventeen lookups above succeed but before the ones
      // below run.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.labelConfirmNumberCheckingAccountTextView;
      TextView labelConfirmNumberCheckingAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmNumberCheckingAccountTextView == null) {
        break missingId;
      }

      id = R.id.labelOppositionMotifTextView;
      TextView labelOppositionMotifTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelOppositionMotifTextView == null) {
        break missingId;
      }

      id = R.id.lastNumberCheckingAccountEditText;
      TextInputEditText lastNumberCheckingAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNumberCheckingAccountEditText == null) {
        break missingId;
      }

      id = R.id.lastNumberCheckingAccountTextInputLayout;
      TextInputLayout lastNumberCheckingAccountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNumberCheckingAccountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lossTheftOppositionMotifRadioGroup;
      RadioGroup lossTheftOppositionMotifRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lossTheftOppositionMotifRadioGroup == null) {
        break missingId;
      }

      id = R.id.noConfirmNumberCheckingAccountRadioButton;
      RadioButton noConfirmNumberCheckingAccountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noConfirmNumberCheckingAccountRadioButton == null) {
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

      // Last lookup; reaching the return means all twenty-eight child ids were found.
      id = R.id.yesConfirmNumberCheckingAccountRadioButton;
      RadioButton yesConfirmNumberCheckingAccountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesConfirmNumberCheckingAccountRadioButton == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; it already passed the same cast at the
      // flipper step, so this one cannot fail.
      return new CheckOppositionStep2VirginBinding((ViewFlipper) rootView,
          LossOppositionMotifRadioButton, TheftOppositionMotifRadioButton,
          accuracyCheckingAccountTextView, buttonView, cancelButton, binding_checkingAccountInclude,
          complementInfoTextView, confirmNumberCheckingAccountRadioGroup, dateLossEditText,
          dateLossTextInputLayout, dateLossTitleTextView, divider2View, dividerView,
          errorCheckInvalidTextView, firstNumberCheckingAccountEditText,
          firstNumberCheckingAccountTextInputLayout, binding_includeErrorView, flipper,
          labelConfirmNumberCheckingAccountTextView, labelOppositionMotifTextView,
          lastNumberCheckingAccountEditText, lastNumberCheckingAccountTextInputLayout,
          lossTheftOppositionMotifRadioGroup, noConfirmNumberCheckingAccountRadioButton,
          pvEditText, pvTextInputLayout, selectCheckingAccountTextView, validateButton,
          yesConfirmNumberCheckingAccountRadioButton);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null;
    // getResourceName yields its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; here it signals a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
