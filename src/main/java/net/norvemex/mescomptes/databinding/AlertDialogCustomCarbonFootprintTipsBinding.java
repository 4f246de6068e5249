/*
 * Wraps the views of the carbon-footprint tips dialog layout so callers reach its four text views
 * through final fields instead of repeated lookups. Callers go through inflate, which builds the
 * layout and hands the new root to bind; bind can also be called on a root that already exists.
 * bind resolves each child by id and either returns a binding with every field set or throws, so a
 * returned instance never holds a missing view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AlertDialogCustomCarbonFootprintTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carbonFootprintTipsActionTextView;

  @NonNull
  public final TextView carbonFootprintTipsCloseTextView;

  @NonNull
  public final TextView carbonFootprintTipsContentTextView;

  @NonNull
  public final TextView carbonFootprintTipsTitleTextView;

  public AlertDialogCustomCarbonFootprintTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carbonFootprintTipsActionTextView,
      @NonNull TextView carbonFootprintTipsCloseTextView,
      @NonNull TextView carbonFootprintTipsContentTextView,
      @NonNull TextView carbonFootprintTipsTitleTextView) {
    this.rootView = rootView;
    this.carbonFootprintTipsActionTextView = carbonFootprintTipsActionTextView;
    this.carbonFootprintTipsCloseTextView = carbonFootprintTipsCloseTextView;
    this.carbonFootprintTipsContentTextView = carbonFootprintTipsContentTextView;
    this.carbonFootprintTipsTitleTextView = carbonFootprintTipsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCustomCarbonFootprintTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCustomCarbonFootprintTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the layout root rather than the parent,
    // which bind needs. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_dialog_custom_carbon_footprint_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCustomCarbonFootprintTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the view that failed.
      // If the action view is present but the close view is absent, the exception names the close
      // id.
      id = R.id.carbonFootprintTipsActionTextView;
      TextView carbonFootprintTipsActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintTipsActionTextView == null) {
        break missingId;
      }

      id = R.id.carbonFootprintTipsCloseTextView;
      TextView carbonFootprintTipsCloseTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintTipsCloseTextView == null) {
        break missingId;
      }

      id = R.id.carbonFootprintTipsContentTextView;
      TextView carbonFootprintTipsContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintTipsContentTextView == null) {
        break missingId;
      }

      id = R.id.carbonFootprintTipsTitleTextView;
      TextView carbonFootprintTipsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintTipsTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AlertDialogCustomCarbonFootprintTipsBinding((LinearLayout) rootView,
          carbonFootprintTipsActionTextView, carbonFootprintTipsCloseTextView,
          carbonFootprintTipsContentTextView, carbonFootprintTipsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
