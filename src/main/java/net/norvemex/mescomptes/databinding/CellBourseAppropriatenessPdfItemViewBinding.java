/*
 * Gives typed access to the views of the cell_bourse_appropriateness_pdf_item_view layout, whose
 * root is a LinearLayout. inflate builds the tree and calls bind, which requires the icon and
 * title children and throws naming the first one missing.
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

public final class CellBourseAppropriatenessPdfItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView pdfPictoImageView;

  @NonNull
  public final TextView pdfTitleTextView;

  public CellBourseAppropriatenessPdfItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView pdfPictoImageView,
      @NonNull TextView pdfTitleTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.pdfPictoImageView = pdfPictoImageView;
    this.pdfTitleTextView = pdfTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate is offered here; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CellBourseAppropriatenessPdfItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_bourse_appropriateness_pdf_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBourseAppropriatenessPdfItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.pdfPictoImageView;
      ImageView pdfPictoImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPictoImageView == null) {
        break missingId;
      }

      id = R.id.pdfTitleTextView;
      TextView pdfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout, so both fields point to the
      // same view.
      return new CellBourseAppropriatenessPdfItemViewBinding((LinearLayout) rootView, layout,
          pdfPictoImageView, pdfTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
