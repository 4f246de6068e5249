/*
 * Binds cell_essential_information, a row whose root LinearLayout holds a divider and two text
 * views. Each inflate overload ends in bind, which finds divider, labelTextView and valueTextView
 * in that order and throws on the first one that is absent. The constructor and the rootView field
 * are public, so code can also build or read the binding directly.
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

/**
 * Binds cell_essential_information (a label/value row with its divider) of the essential informations list.
 */
public final class CellEssentialInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  public CellEssentialInformationBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView labelTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEssentialInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEssentialInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_essential_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEssentialInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block with id still set to that child, so the error
    // path below can name it. For example, a layout lacking labelTextView fails with id equal to
    // R.id.labelTextView, even though divider was found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }
      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new CellEssentialInformationBinding((LinearLayout) rootView, divider, labelTextView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
