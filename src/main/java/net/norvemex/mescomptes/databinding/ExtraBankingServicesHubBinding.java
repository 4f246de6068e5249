/*
 * Binds the extra banking services hub layout, a LinearLayout holding a RecyclerView, a
 * ViewFlipper and an included toolbar, into one object. Inflate builds the tree and calls bind.
 * Bind finds the three children by id in order and wraps the toolbar include in its own binding.
 * If any child is missing, it throws a NullPointerException that names the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ExtraBankingServicesHubBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final RecyclerView extraBankingServicesHubRecyclerView;

  public final ViewFlipper extraBankingServicesHubViewFlipper;

  public final ToolbarBinding includeToolbar;

  public ExtraBankingServicesHubBinding(final LinearLayout rootView,
      final RecyclerView extraBankingServicesHubRecyclerView,
      final ViewFlipper extraBankingServicesHubViewFlipper, final ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.extraBankingServicesHubRecyclerView = extraBankingServicesHubRecyclerView;
    this.extraBankingServicesHubViewFlipper = extraBankingServicesHubViewFlipper;
    this.includeToolbar = includeToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, as the cast on return shows; all three required lookups run
   * before that cast.
   */
  public static ExtraBankingServicesHubBinding bind(final View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.extraBankingServicesHubRecyclerView;
      final RecyclerView extraBankingServicesHubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesHubRecyclerView == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesHubViewFlipper;
      final ViewFlipper extraBankingServicesHubViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesHubViewFlipper == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The include is found as a plain View and then passed to ToolbarBinding.bind, so the field
      // exposes the toolbar's inner views. That nested bind runs only after the other two views
      // are found.
      final View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      final ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      return new ExtraBankingServicesHubBinding((LinearLayout) rootView,
          extraBankingServicesHubRecyclerView, extraBankingServicesHubViewFlipper,
          binding_includeToolbar);
    }
    // id holds the lookup that returned null; for example, a hub layout without the ViewFlipper
    // reports that id even if the toolbar is also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ExtraBankingServicesHubBinding inflate(final LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no layout params from a parent
    // and is never attached.
    return inflate(inflater, null, false);
  }

  public static ExtraBankingServicesHubBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps inflate returning the new root for bind; the addView below attaches
    // it only when the caller asks.
    final View root = inflater.inflate(R.layout.activity_extra_banking_services_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
