/*
 * Binds a layout rooted in a LinearLayout to a RecyclerView, a Button, a TextView and two nested
 * bindings built from included layouts, a step header and a toolbar. Only bind is offered, so the
 * tree is inflated elsewhere. bind checks each child in order. For an include, it first confirms
 * the view exists and then immediately builds the nested binding with that class's own bind before
 * moving on.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OptionTravelCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StepBinding includeStepTrainHeader;

  @NonNull
  public final RecyclerView optionTravelCardsRecyclerView;

  @NonNull
  public final Button optionTravelEligibleButton;

  @NonNull
  public final TextView optionTravelEligibleTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  public OptionTravelCardsBinding(@NonNull LinearLayout rootView,
      @NonNull StepBinding includeStepTrainHeader,
      @NonNull RecyclerView optionTravelCardsRecyclerView,
      @NonNull Button optionTravelEligibleButton, @NonNull TextView optionTravelEligibleTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.includeStepTrainHeader = includeStepTrainHeader;
    this.optionTravelCardsRecyclerView = optionTravelCardsRecyclerView;
    this.optionTravelEligibleButton = optionTravelEligibleButton;
    this.optionTravelEligibleTitle = optionTravelEligibleTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTravelCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeStepTrainHeader;
      View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeStepTrainHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from StepBinding.bind surfaces ahead of
      // any report that a later view, such as the RecyclerView, is missing.
      StepBinding binding_includeStepTrainHeader = StepBinding.bind(includeStepTrainHeader);

      id = R.id.optionTravelCardsRecyclerView;
      RecyclerView optionTravelCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionTravelEligibleButton;
      Button optionTravelEligibleButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelEligibleButton == null) {
        break missingId;
      }

      id = R.id.optionTravelEligibleTitle;
      TextView optionTravelEligibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTravelEligibleTitle == null) {
        break missingId;
      }

      // The field and constructor parameter are named toolbar, but the id searched is
      // toolbarLayout, and the layout has to keep using that id.
      id = R.id.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to LinearLayout happens only after all five children have been found.
      return new OptionTravelCardsBinding((LinearLayout) rootView, binding_includeStepTrainHeader,
          optionTravelCardsRecyclerView, optionTravelEligibleButton, optionTravelEligibleTitle,
          binding_toolbar);
    }
    // For example, a layout without optionTravelEligibleTitle gives a message ending in
    // id/optionTravelEligibleTitle, even if toolbarLayout is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
