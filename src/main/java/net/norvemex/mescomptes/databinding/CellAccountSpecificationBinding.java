/*
 * Inflates and binds a label/value cell rooted at a LinearLayout with an info image and two text
 * views. Only the three-argument inflate exists, so callers always pass a parent and choose
 * whether to attach. bind verifies the three children in order and throws naming the first one
 * absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellAccountSpecificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public CellAccountSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoImage, @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAccountSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take layout params from the parent without
    // being attached. The addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.cell_account_specification, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAccountSpecificationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    // The lookup order is info image, label, then value, so a cell lacking both label and value
    // reports only the label's id.
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException before
      // construction.
      return new CellAccountSpecificationBinding((LinearLayout) rootView, infoImage, labelText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
