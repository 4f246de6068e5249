/*
 * Binds the previous-substep view: a ConstraintLayout holding a horizontal guideline, an icon
 * ImageView and a value TextView. inflate creates the layout unattached, adds it to the parent on
 * request, and delegates to bind. bind resolves the three children in declaration order and
 * returns a binding only when all are present; otherwise it throws with the id of the first one
 * missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CustomViewOnePrevSubstepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView valueTextView;

  public CustomViewOnePrevSubstepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView iconImageView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.iconImageView = iconImageView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewOnePrevSubstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new ConstraintLayout itself, which bind requires. The
    // parent, if given, is used only for layout params and for the optional addView.
    View root = inflater.inflate(R.layout.custom_view_one_prev_substep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewOnePrevSubstepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The guideline is checked first, so if it and the icon are both absent the message names
      // horizontalGuideline.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomViewOnePrevSubstepBinding((ConstraintLayout) rootView, horizontalGuideline,
          iconImageView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
