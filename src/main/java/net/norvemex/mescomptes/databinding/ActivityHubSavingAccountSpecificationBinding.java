/*
 * Holds typed references to the views of R.layout.activity_hub_saving_account_specification so
 * callers can reach them without their own id lookups. The inflate overloads build the view tree
 * and pass its root to bind. bind finds four children by id in a fixed order, wraps the two
 * included layouts in their own binding classes, and stores the results in final fields. getRoot
 * returns the LinearLayout root that the tree hangs from.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityHubSavingAccountSpecificationBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView accountSpecificationErrorTextView;

  /**
   * Holds the result of ToolbarBinding.bind on the view found under R.id.includeToolbar, not the
   * raw View.
   */
  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final HubSavingSpecificationsBinding layoutHubSavingAccountSpecification;

  @NonNull public final ViewFlipper rootViewFlipper;

  public ActivityHubSavingAccountSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountSpecificationErrorTextView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull HubSavingSpecificationsBinding layoutHubSavingAccountSpecification,
      @NonNull ViewFlipper rootViewFlipper) {
    this.rootView = rootView;
    this.accountSpecificationErrorTextView = accountSpecificationErrorTextView;
    this.includeToolbar = includeToolbar;
    this.layoutHubSavingAccountSpecification = layoutHubSavingAccountSpecification;
    this.rootViewFlipper = rootViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityHubSavingAccountSpecificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHubSavingAccountSpecificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params while
    // attachToParent alone decides attachment. With attachToParent true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hub_saving_account_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHubSavingAccountSpecificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when a lookup fails and the block is left,
      // it still holds the id that was not found.
      id = R.id.accountSpecificationErrorTextView;
      TextView accountSpecificationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountSpecificationErrorTextView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.layoutHubSavingAccountSpecification;
      View layoutHubSavingAccountSpecification = ViewBindings.findChildViewById(rootView, id);
      if (layoutHubSavingAccountSpecification == null) {
        break missingId;
      }
      HubSavingSpecificationsBinding binding_layoutHubSavingAccountSpecification = HubSavingSpecificationsBinding.bind(layoutHubSavingAccountSpecification);

      id = R.id.rootViewFlipper;
      ViewFlipper rootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFlipper == null) {
        break missingId;
      }

      return new ActivityHubSavingAccountSpecificationBinding((LinearLayout) rootView,
          accountSpecificationErrorTextView, binding_includeToolbar,
          binding_layoutHubSavingAccountSpecification, rootViewFlipper);
    }
    // Example: if the toolbar include is absent, the block is left at the second lookup with id
    // equal to R.id.includeToolbar. The message then ends with that id's resource name, in
    // package:type/entry form ending id/includeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
