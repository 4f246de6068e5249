/*
 * Binds the activity_demat_subscription_step1_activty layout, whose root is a ConstraintLayout, to
 * typed fields. bind resolves every child in a fixed order and throws a NullPointerException
 * naming the first required id that is missing. Two fields break that pattern: the checkbox is
 * optional and stays null when absent, and contentLayout is the root itself rather than a
 * looked-up child. inflate creates the tree and delegates to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DematSubscriptionStep1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nullable because bind does not require it: it is null when the inflated view lacks
   * R.id.acceptDemtConditionsCheckBox, so callers must check before use.
   */
  @Nullable
  public final CheckBox acceptDemtConditionsCheckBox;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final TextView activationDescriptionTextView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout dematContainer;

  @NonNull
  public final TextView familySelectionTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RecyclerView onlineBankStatementRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * contentLayout is the ninth parameter, after the recycler view, unlike its place among the
   * fields; the call in bind follows this order.
   */
  public DematSubscriptionStep1Binding(@NonNull ConstraintLayout rootView,
      @Nullable CheckBox acceptDemtConditionsCheckBox, @NonNull Button activateButton,
      @NonNull TextView activationDescriptionTextView,
      @NonNull LinearLayout dematContainer, @NonNull TextView familySelectionTextView,
      @NonNull TextView infoTextView,
      @NonNull RecyclerView onlineBankStatementRecyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.acceptDemtConditionsCheckBox = acceptDemtConditionsCheckBox;
    this.activateButton = activateButton;
    this.activationDescriptionTextView = activationDescriptionTextView;
    this.contentLayout = contentLayout;
    this.dematContainer = dematContainer;
    this.familySelectionTextView = familySelectionTextView;
    this.infoTextView = infoTextView;
    this.onlineBankStatementRecyclerView = onlineBankStatementRecyclerView;
    this.scrollView = scrollView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DematSubscriptionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DematSubscriptionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent as a source of layout params only; attaching is done below when
    // asked.
    View root = inflater.inflate(R.layout.activity_demat_subscription_step1_activty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DematSubscriptionStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checkbox lookup comes before any id assignment and never breaks out, so it can never be
    // the view reported as missing; every later lookup sets id first and breaks out on null.
    missingId: {
      // Optional view: not present in every layout variant.
      CheckBox acceptDemtConditionsCheckBox = ViewBindings.findChildViewById(rootView, R.id.acceptDemtConditionsCheckBox);

      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activationDescriptionTextView;
      TextView activationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.dematContainer;
      LinearLayout dematContainer = ViewBindings.findChildViewById(rootView, id);
      if (dematContainer == null) {
        break missingId;
      }

      id = R.id.familySelectionTextView;
      TextView familySelectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (familySelectionTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.onlineBankStatementRecyclerView;
      RecyclerView onlineBankStatementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onlineBankStatementRecyclerView == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a child search, which would not return the root
      // itself; id is not reassigned because this step cannot report a missing view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar include is bound last, so the ids checked before it have already passed.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root must be a ConstraintLayout for both this cast and the one above.
      return new DematSubscriptionStep1Binding((ConstraintLayout) rootView,
          acceptDemtConditionsCheckBox, activateButton, activationDescriptionTextView,
          dematContainer, familySelectionTextView, infoTextView, onlineBankStatementRecyclerView,
          contentLayout, scrollView, binding_toolbarContainer);
    }
    // Names the failing id, for example one ending in id/activateButton; the optional checkbox
    // never appears here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
