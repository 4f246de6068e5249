/*
 * Gives typed access to the views of R.layout.activity_gedeo_closed_inquiries_history, whose root
 * is a LinearLayout. inflate produces the tree and calls bind. bind finds seven required children
 * in a fixed order, wrapping the toolbar include in ToolbarBinding, and fails fast on the first
 * absent one. The resulting object only holds references; showing the loader, list or empty text
 * through the view flipper is left to whoever uses the fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GedeoClosedInquiriesHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView closedInquiriesRecyclerView;

  @NonNull
  public final ToolbarBinding closedInquiriesToolbar;

  @NonNull
  public final ViewFlipper closedInquiriesViewFlipper;

  @NonNull
  public final ImageView closedInquiryImageView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView noInquiryTextView;

  @NonNull
  public final TextView pendingInquiry;

  /**
   * Every argument is stored without a check. Building an instance directly, instead of through
   * bind, skips the guarantee that each view exists.
   */
  public GedeoClosedInquiriesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView closedInquiriesRecyclerView,
      @NonNull ToolbarBinding closedInquiriesToolbar,
      @NonNull ViewFlipper closedInquiriesViewFlipper, @NonNull ImageView closedInquiryImageView,
      @NonNull ProgressBar loader, @NonNull TextView noInquiryTextView,
      @NonNull TextView pendingInquiry) {
    this.rootView = rootView;
    this.closedInquiriesRecyclerView = closedInquiriesRecyclerView;
    this.closedInquiriesToolbar = closedInquiriesToolbar;
    this.closedInquiriesViewFlipper = closedInquiriesViewFlipper;
    this.closedInquiryImageView = closedInquiryImageView;
    this.loader = loader;
    this.noInquiryTextView = noInquiryTextView;
    this.pendingInquiry = pendingInquiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GedeoClosedInquiriesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and only added to parent when attachToParent is true. This keeps
   * a single bind path for both cases. A null parent with true throws at addView.
   */
  @NonNull
  public static GedeoClosedInquiriesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gedeo_closed_inquiries_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GedeoClosedInquiriesHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the views appear below. With two views missing, for example loader
    // and pendingInquiry, only loader is reported because the first break ends the search.
    missingId: {
      id = R.id.closedInquiriesRecyclerView;
      RecyclerView closedInquiriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closedInquiriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.closedInquiriesToolbar;
      // The toolbar include is found as a generic View, since its own children are resolved by
      // ToolbarBinding.bind on the next step.
      View closedInquiriesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (closedInquiriesToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_closedInquiriesToolbar = ToolbarBinding.bind(closedInquiriesToolbar);

      id = R.id.closedInquiriesViewFlipper;
      ViewFlipper closedInquiriesViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (closedInquiriesViewFlipper == null) {
        break missingId;
      }

      id = R.id.closedInquiryImageView;
      ImageView closedInquiryImageView = ViewBindings.findChildViewById(rootView, id);
      if (closedInquiryImageView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns null when no descendant has this id. It also
      // returns null when rootView is not a ViewGroup, and either case lands in the error path.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noInquiryTextView;
      TextView noInquiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInquiryTextView == null) {
        break missingId;
      }

      id = R.id.pendingInquiry;
      TextView pendingInquiry = ViewBindings.findChildViewById(rootView, id);
      if (pendingInquiry == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The root view itself is never searched by
      // id, only its descendants.
      return new GedeoClosedInquiriesHistoryBinding((LinearLayout) rootView,
          closedInquiriesRecyclerView, binding_closedInquiriesToolbar, closedInquiriesViewFlipper,
          closedInquiryImageView, loader, noInquiryTextView, pendingInquiry);
    }
    // id still holds the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
