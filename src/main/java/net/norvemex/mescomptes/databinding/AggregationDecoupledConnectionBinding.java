/*
 * Binds a decoupled connection screen: a cancel LoadingButton, an image, a progress bar, two text
 * views and an included toolbar. bind looks each child up in declaration order and wraps the
 * toolbar subtree in its own ToolbarBinding, so callers reach toolbar views through the toolbar
 * field. Both inflate overloads end in bind, so every holder they return has passed the same
 * checks.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregationDecoupledConnectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingButton decoupledCancelButton;

  @NonNull
  public final ImageView decoupledImageView;

  @NonNull
  public final ProgressBar decoupledProgressBar;

  @NonNull
  public final TextView decoupledTextView1;

  @NonNull
  public final TextView decoupledTextView2;

  /**
   * A nested binding rather than a raw view, built by ToolbarBinding.bind from the view found at
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public AggregationDecoupledConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton decoupledCancelButton, @NonNull ImageView decoupledImageView,
      @NonNull ProgressBar decoupledProgressBar, @NonNull TextView decoupledTextView1,
      @NonNull TextView decoupledTextView2, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.decoupledCancelButton = decoupledCancelButton;
    this.decoupledImageView = decoupledImageView;
    this.decoupledProgressBar = decoupledProgressBar;
    this.decoupledTextView1 = decoupledTextView1;
    this.decoupledTextView2 = decoupledTextView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationDecoupledConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationDecoupledConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, so the same bind call
    // runs either way.
    View root = inflater.inflate(R.layout.activity_aggregation_decoupled_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationDecoupledConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view in this order, and the ID assigned just before the
    // break is the one reported.
    missingId: {
      id = R.id.decoupledCancelButton;
      LoadingButton decoupledCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (decoupledCancelButton == null) {
        break missingId;
      }

      id = R.id.decoupledImageView;
      ImageView decoupledImageView = ViewBindings.findChildViewById(rootView, id);
      if (decoupledImageView == null) {
        break missingId;
      }

      id = R.id.decoupledProgressBar;
      ProgressBar decoupledProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (decoupledProgressBar == null) {
        break missingId;
      }

      id = R.id.decoupledTextView1;
      TextView decoupledTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (decoupledTextView1 == null) {
        break missingId;
      }

      id = R.id.decoupledTextView2;
      TextView decoupledTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (decoupledTextView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is its own layout; ToolbarBinding.bind is
      // reached only after this null check, so it is skipped when the view is absent.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new AggregationDecoupledConnectionBinding((LinearLayout) rootView,
          decoupledCancelButton, decoupledImageView, decoupledProgressBar, decoupledTextView1,
          decoupledTextView2, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
