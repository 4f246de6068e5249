/*
 * Binds a tree rooted in a ConstraintLayout that mixes plain views with three included layouts,
 * each wrapped in its own nested binding. bind walks the ids in the order of the fields. For an
 * included layout, it first finds that layout's root as a plain View and then passes it to that
 * layout's own bind, so the outer binding is built only after every nested one. On the first
 * missing id it throws with that view's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TravelSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding over an included layout's root, not a View.
   */
  @NonNull
  public final StepBinding includeStepTrainHeader;

  @NonNull
  public final CheckBox optionTravelSubscriptionActivationCheckBox;

  @NonNull
  public final OptionTravelBinding optionTravelSubscriptionCardData;

  @NonNull
  public final TextView optionTravelSubscriptionDataTitle;

  @NonNull
  public final CardView optionTravelSubscriptionGeneralConditionsPdfCardView;

  @NonNull
  public final TextView optionTravelSubscriptionTextView;

  @NonNull
  public final Button optionTravelSubscriptionValidateButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Takes bindings rather than views for the three included layouts, so a caller who builds this
   * directly must bind those first.
   */
  public TravelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepBinding includeStepTrainHeader,
      @NonNull CheckBox optionTravelSubscriptionActivationCheckBox,
      @NonNull OptionTravelBinding optionTravelSubscriptionCardData,
      @NonNull TextView optionTravelSubscriptionDataTitle,
      @NonNull CardView optionTravelSubscriptionGeneralConditionsPdfCardView,
      @NonNull TextView optionTravelSubscriptionTextView,
      @NonNull Button optionTravelSubscriptionValidateButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.includeStepTrainHeader = includeStepTrainHeader;
    this.optionTravelSubscriptionActivationCheckBox = optionTravelSubscriptionActivationCheckBox;
    this.optionTravelSubscriptionCardData = optionTravelSubscriptionCardData;
    this.optionTravelSubscriptionDataTitle = optionTravelSubscriptionDataTitle;
    this.optionTravelSubscriptionGeneralConditionsPdfCardView = optionTravelSubscriptionGeneralConditionsPdfCardView;
    this.optionTravelSubscriptionTextView = optionTravelSubscriptionTextView;
    this.optionTravelSubscriptionValidateButton = optionTravelSubscriptionValidateButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check lands on the error path below, with id naming the missing view.
    missingId: {
      id = R.id.includeStepTrainHeader;
      // Typed only as View because this is the root of an included layout; its concrete type is
      // left to the nested bind.
      View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeStepTrainHeader == null) {
        break missingId;
      }
      // Runs before the next lookup, so an exception from StepBinding.bind leaves this method at
      // once and the remaining views are never searched for.
      StepBinding binding_includeStepTrainHeader = StepBinding.bind(includeStepTrainHeader);

      id = R.id.optionTravelSubscriptionActivationCheckBox;
      CheckBox optionTravelSubscriptionActivationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelSubscriptionActivationCheckBox == null) {
        break missingId;
      }

      id = R.id.optionTravelSubscriptionCardData;
      View optionTravelSubscriptionCardData = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelSubscriptionCardData == null) {
        break missingId;
      }
      // Same two steps as for the header: find the included root under this id, then bind it.
      OptionTravelBinding binding_optionTravelSubscriptionCardData = OptionTravelBinding.bind(optionTravelSubscriptionCardData);

      id = R.id.optionTravelSubscriptionDataTitle;
      TextView optionTravelSubscriptionDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelSubscriptionDataTitle == null) {
        break missingId;
      }

      id = R.id.optionTravelSubscriptionGeneralConditionsPdfCardView;
      CardView optionTravelSubscriptionGeneralConditionsPdfCardView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelSubscriptionGeneralConditionsPdfCardView == null) {
        break missingId;
      }

      id = R.id.optionTravelSubscriptionTextView;
      TextView optionTravelSubscriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelSubscriptionTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelSubscriptionValidateButton;
      Button optionTravelSubscriptionValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelSubscriptionValidateButton == null) {
        break missingId;
      }

      // Example: if every earlier view is found but nothing has R.id.toolbarLayout, id holds that
      // value at the break, the message names toolbarLayout, and ToolbarBinding.bind is never
      // called.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a ConstraintLayout or the cast throws ClassCastException; the nested
      // bindings are stored here, not the included roots found above.
      return new TravelSubscriptionBinding((ConstraintLayout) rootView,
          binding_includeStepTrainHeader, optionTravelSubscriptionActivationCheckBox,
          binding_optionTravelSubscriptionCardData, optionTravelSubscriptionDataTitle,
          optionTravelSubscriptionGeneralConditionsPdfCardView, optionTravelSubscriptionTextView,
          optionTravelSubscriptionValidateButton, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
