/*
 * Inflates and binds a detailed information cell: a LinearLayout root with a label text, a
 * RecyclerView for the content and a divider view. Both inflate overloads end in bind. bind
 * requires all three children and throws naming the first missing id. The RecyclerView is only
 * located here, and nothing in this class configures it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellEssentialInformationDetailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailedContent;

  @NonNull
  public final TextView detailedLabelText;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  public CellEssentialInformationDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailedContent, @NonNull TextView detailedLabelText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.detailedContent = detailedContent;
    this.detailedLabelText = detailedLabelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEssentialInformationDetailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEssentialInformationDetailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_essential_information_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEssentialInformationDetailedBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing it reports its id even when the
      // label and divider are also absent.
      id = R.id.detailedContentWithDetails;
      RecyclerView detailedContent = ViewBindings.findChildViewById(rootView, id);
      if (detailedContent == null) {
        break missingId;
      }

      id = R.id.detailedLabelTextView;
      TextView detailedLabelText = ViewBindings.findChildViewById(rootView, id);
      if (detailedLabelText == null) {
        break missingId;
      }

      // The lookup is typed as View, so any view type carrying this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise a ClassCastException is thrown.
      return new CellEssentialInformationDetailedBinding((LinearLayout) rootView, detailedContent,
          detailedLabelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
