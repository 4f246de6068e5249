/*
 * Binds the insurance hub screen: a LinearLayout root with three HubEntryView children for car,
 * home and key help, plus an included toolbar. bind resolves them in the order car, home, toolbar,
 * key, and wraps the toolbar view in its own binding. It stops at the first absent ID with an
 * exception naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.hub.HubEntryView;

/**
 * Holds references to the views of the activity_insurance_hub layout.
 */
public final class InsuranceHubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed directly as the app's HubEntryView; a view of another class under this ID causes a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final HubEntryView carHelpEntryView;

  @NonNull
  public final HubEntryView homeHelpEntryView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final HubEntryView keyHelpEntryView;

  public InsuranceHubBinding(@NonNull LinearLayout rootView, @NonNull HubEntryView carHelpEntryView,
      @NonNull HubEntryView homeHelpEntryView, @NonNull ToolbarBinding includeToolbar,
      @NonNull HubEntryView keyHelpEntryView) {
    this.rootView = rootView;
    this.carHelpEntryView = carHelpEntryView;
    this.homeHelpEntryView = homeHelpEntryView;
    this.includeToolbar = includeToolbar;
    this.keyHelpEntryView = keyHelpEntryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_insurance_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carHelpEntryView;
      HubEntryView carHelpEntryView = ViewBindings.findChildViewById(rootView, id);
      if (carHelpEntryView == null) {
        break missingId;
      }

      id = R.id.homeHelpEntryView;
      HubEntryView homeHelpEntryView = ViewBindings.findChildViewById(rootView, id);
      if (homeHelpEntryView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind performs its own lookups inside the include and can throw before
      // keyHelpEntryView is checked.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.keyHelpEntryView;
      HubEntryView keyHelpEntryView = ViewBindings.findChildViewById(rootView, id);
      if (keyHelpEntryView == null) {
        break missingId;
      }

      // Reached after all four children are resolved; the cast needs a LinearLayout root.
      return new InsuranceHubBinding((LinearLayout) rootView, carHelpEntryView, homeHelpEntryView,
          binding_includeToolbar, keyHelpEntryView);
    }
    // Turns the numeric id of the failed lookup into its resource name, so a missing key entry
    // gives a message ending in id/keyHelpEntryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
