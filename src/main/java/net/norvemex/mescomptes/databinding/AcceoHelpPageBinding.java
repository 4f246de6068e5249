/*
 * Typed handle to the views of the acceo_help_page_activity layout. inflate creates the layout,
 * and bind looks up each required child by id, wraps included sub-layouts in their own binding
 * classes and stores the results in final fields. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that resource, so a returned instance has every field set.
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.producthub.ArcLayout;

public final class AcceoHelpPageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Included layouts are held as their own binding objects, not as plain views, so their children
   * are reached through them.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final Button pageButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConditionsSummaryBinding conditions;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final CommunicationModesBinding communicationModes;

  @NonNull
  public final LinearTextBinding deafAndHardService;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadowButton;

  @NonNull
  public final HowItWorksStepsBinding stepsHowItWorks;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View subTitleSpace;

  @NonNull
  public final TextView title;

  public AcceoHelpPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding includeToolbar, @NonNull Button pageButton,
      @NonNull ScrollView scrollView, @NonNull ConditionsSummaryBinding conditions,
      @NonNull ArcLayout arcLayout, @NonNull CommunicationModesBinding communicationModes,
      @NonNull LinearTextBinding deafAndHardService, @NonNull TextView description,
      @NonNull View divider, @NonNull View shadowButton,
      @NonNull HowItWorksStepsBinding stepsHowItWorks, @NonNull TextView subTitle,
      @NonNull View subTitleSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.pageButton = pageButton;
    this.scrollView = scrollView;
    this.conditions = conditions;
    this.arcLayout = arcLayout;
    this.communicationModes = communicationModes;
    this.deafAndHardService = deafAndHardService;
    this.description = description;
    this.divider = divider;
    this.shadowButton = shadowButton;
    this.stepsHowItWorks = stepsHowItWorks;
    this.subTitle = subTitle;
    this.subTitleSpace = subTitleSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout parameters from a container and is not attached to
   * anything.
   */
  @NonNull
  public static AcceoHelpPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceoHelpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always receives the inflated root
    // rather than the parent. Passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.acceo_help_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceoHelpPageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that the first missing one can be reported.
    int id;
    // On the first null lookup, break jumps past the return to the code after the block, with id
    // still holding that view's id. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.acceoIncludeToolbar;
      // findChildViewById searches below rootView, among its children, and not rootView itself.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Binding the included toolbar checks that sub-layout's own children too, and can throw for
      // an id missing inside it before the remaining lookups run.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.acceoPageButton;
      Button pageButton = ViewBindings.findChildViewById(rootView, id);
      if (pageButton == null) {
        break missingId;
      }

      id = R.id.acceoScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.aceoConditions;
      View conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }
      ConditionsSummaryBinding binding_conditions = ConditionsSummaryBinding.bind(conditions);

      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.communicationModes;
      View communicationModes = ViewBindings.findChildViewById(rootView, id);
      if (communicationModes == null) {
        break missingId;
      }
      CommunicationModesBinding binding_communicationModes = CommunicationModesBinding.bind(communicationModes);

      id = R.id.deafAndHardService;
      View deafAndHardService = ViewBindings.findChildViewById(rootView, id);
      if (deafAndHardService == null) {
        break missingId;
      }
      LinearTextBinding binding_deafAndHardService = LinearTextBinding.bind(deafAndHardService);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shadowButton;
      View shadowButton = ViewBindings.findChildViewById(rootView, id);
      if (shadowButton == null) {
        break missingId;
      }

      id = R.id.stepsHowItWorks;
      View stepsHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (stepsHowItWorks == null) {
        break missingId;
      }
      HowItWorksStepsBinding binding_stepsHowItWorks = HowItWorksStepsBinding.bind(stepsHowItWorks);

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitleSpace;
      View subTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSpace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all lookups have passed.
      return new AcceoHelpPageBinding((ConstraintLayout) rootView, binding_includeToolbar,
          pageButton, scrollView, binding_conditions, arcLayout, binding_communicationModes,
          binding_deafAndHardService, description, divider, shadowButton, binding_stepsHowItWorks,
          subTitle, subTitleSpace, title);
    }
    // Example: if description is absent, every earlier lookup passes, id holds R.id.description,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
