/*
 * Binds the smart_contestation_step_follow_up_activity layout. It holds an included toolbar, a
 * RadioGroup with two RadioButtons, email and phone TextInputEditText fields each with a
 * TextInputLayout, an inner LinearLayout container, a validate button and two ViewFlippers.
 * inflate builds the hierarchy, and bind resolves twelve ids in a fixed order. bind throws
 * NullPointerException with the resource name of the first missing id. Every field name is shorter
 * than its id, so the lookups in bind, not the field names, must follow any id change in the
 * layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationStepFollowUpBinding implements ViewBinding {
  /**
   * The argument of bind, cast to LinearLayout once all twelve lookups pass.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view under R.id.includeToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Bound from R.id.smartContestationContactViewFlipper. It is a separate object from
   * stepFollowUpViewFlipper, although both share one type.
   */
  @NonNull
  public final ViewFlipper contactViewFlipper;

  /**
   * Bound from R.id.smartContestationEmailContactEmailEditText. Its layout comes from
   * R.id.smartContestationFollowUpContactEmailInputLayout, so the two ids follow different naming
   * patterns.
   */
  @NonNull
  public final TextInputEditText emailContactEditText;

  @NonNull
  public final TextInputLayout emailContactLayout;

  @NonNull
  public final TextInputEditText phoneContactEditText;

  @NonNull
  public final TextInputLayout phoneContactLayout;

  /**
   * The radio buttons and their group are looked up separately by id, so each field holds its own
   * view regardless of how they are nested.
   */
  @NonNull
  public final RadioButton emailRadioButton;

  @NonNull
  public final RadioButton phoneRadioButton;

  @NonNull
  public final RadioGroup followUpRadioGroup;

  /**
   * An inner container from R.id.smartContestationStepFollowUpContainer, distinct from rootView
   * even though both are LinearLayout.
   */
  @NonNull
  public final LinearLayout stepFollowUpContainer;

  @NonNull
  public final Button validateButton;

  @NonNull
  public final ViewFlipper stepFollowUpViewFlipper;

  /**
   * Assigns only. The two ViewFlippers, the two TextInputEditTexts, the two TextInputLayouts and
   * the two RadioButtons are each the same type, so passing them in the wrong order compiles and
   * binds the wrong views.
   */
  public SmartContestationStepFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull ViewFlipper contactViewFlipper,
      @NonNull TextInputEditText emailContactEditText, @NonNull TextInputLayout emailContactLayout,
      @NonNull TextInputEditText phoneContactEditText, @NonNull TextInputLayout phoneContactLayout,
      @NonNull RadioButton emailRadioButton, @NonNull RadioButton phoneRadioButton,
      @NonNull RadioGroup followUpRadioGroup, @NonNull LinearLayout stepFollowUpContainer,
      @NonNull Button validateButton, @NonNull ViewFlipper stepFollowUpViewFlipper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contactViewFlipper = contactViewFlipper;
    this.emailContactEditText = emailContactEditText;
    this.emailContactLayout = emailContactLayout;
    this.phoneContactEditText = phoneContactEditText;
    this.phoneContactLayout = phoneContactLayout;
    this.emailRadioButton = emailRadioButton;
    this.phoneRadioButton = phoneRadioButton;
    this.followUpRadioGroup = followUpRadioGroup;
    this.stepFollowUpContainer = stepFollowUpContainer;
    this.validateButton = validateButton;
    this.stepFollowUpViewFlipper = stepFollowUpViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationStepFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartContestationStepFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, so bind gets the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.smart_contestation_step_follow_up_activity, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartContestationStepFollowUpBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the error after a break names the right view.
    int id;
    missingId: {
      // The toolbar is checked first. If it is missing, none of the other eleven ids is examined.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // first.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.smartContestationContactViewFlipper;
      ViewFlipper smartContestationContactViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationContactViewFlipper == null) {
        break missingId;
      }

      // The id repeats Email twice and lacks the FollowUp segment of its neighbours. bind must use
      // it exactly as written.
      id = R.id.smartContestationEmailContactEmailEditText;
      TextInputEditText smartContestationEmailContactEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationEmailContactEmailEditText == null) {
        break missingId;
      }

      id = R.id.smartContestationFollowUpContactEmailInputLayout;
      TextInputLayout smartContestationFollowUpContactEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationFollowUpContactEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.smartContestationFollowUpContactPhoneEditText;
      TextInputEditText smartContestationFollowUpContactPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationFollowUpContactPhoneEditText == null) {
        break missingId;
      }

      id = R.id.smartContestationFollowUpContactPhoneInputLayout;
      TextInputLayout smartContestationFollowUpContactPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationFollowUpContactPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.smartContestationFollowUpEmailRadioButton;
      RadioButton smartContestationFollowUpEmailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationFollowUpEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.smartContestationFollowUpPhoneRadioButton;
      RadioButton smartContestationFollowUpPhoneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationFollowUpPhoneRadioButton == null) {
        break missingId;
      }

      id = R.id.smartContestationFollowUpRadioGroup;
      RadioGroup smartContestationFollowUpRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationFollowUpRadioGroup == null) {
        break missingId;
      }

      id = R.id.smartContestationStepFollowUpContainer;
      // findChildViewById searches the root's children and their descendants, so this container
      // must sit below the root rather than be the root itself.
      LinearLayout smartContestationStepFollowUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationStepFollowUpContainer == null) {
        break missingId;
      }

      id = R.id.smartContestationStepFollowUpValidateButton;
      Button smartContestationStepFollowUpValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationStepFollowUpValidateButton == null) {
        break missingId;
      }

      id = R.id.smartContestationStepFollowUpViewFlipper;
      // The last lookup; reaching the return means every id resolved.
      ViewFlipper smartContestationStepFollowUpViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationStepFollowUpViewFlipper == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a root of another class fails with
      // ClassCastException only once every view exists.
      return new SmartContestationStepFollowUpBinding((LinearLayout) rootView, binding_toolbar,
          smartContestationContactViewFlipper, smartContestationEmailContactEmailEditText,
          smartContestationFollowUpContactEmailInputLayout, smartContestationFollowUpContactPhoneEditText,
          smartContestationFollowUpContactPhoneInputLayout, smartContestationFollowUpEmailRadioButton,
          smartContestationFollowUpPhoneRadioButton, smartContestationFollowUpRadioGroup,
          smartContestationStepFollowUpContainer, smartContestationStepFollowUpValidateButton,
          smartContestationStepFollowUpViewFlipper);
    }
    // Example: with both radio buttons missing, the email radio button is looked up first, so id
    // holds R.id.smartContestationFollowUpEmailRadioButton and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
