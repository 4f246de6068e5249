/*
 * Binds a block rooted in a ConstraintLayout that holds a title text, a LinearLayout container, an
 * ImageView and a second text view. The root is exposed twice, as root and as rootContainer, and
 * both fields hold the same object. bind casts the root first, then fills the four child
 * references by id. It throws a NullPointerException naming the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FeesBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same instance as root. It is taken from a cast in bind instead of a lookup,
   * because findChildViewById does not match the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView feesBlockTitle;

  @NonNull
  public final LinearLayout feesContainerLayout;

  @NonNull
  public final ImageView infoBulle;

  @NonNull
  public final TextView infoBulleTextView;

  /**
   * root and rootContainer are separate parameters, but bind passes the same object for both.
   */
  public FeesBlockBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView feesBlockTitle, @NonNull LinearLayout feesContainerLayout,
      @NonNull ImageView infoBulle, @NonNull TextView infoBulleTextView) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.feesBlockTitle = feesBlockTitle;
    this.feesContainerLayout = feesContainerLayout;
    this.infoBulle = infoBulle;
    this.infoBulleTextView = infoBulleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeesBlockBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even when every child is present.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      TextView feesBlockTitle = ViewBindings.findChildViewById(rootView, R.id.feesBlockTitle);
      if (feesBlockTitle == null) {
        id = R.id.feesBlockTitle;
        break missingId;
      }
      LinearLayout feesContainerLayout = ViewBindings.findChildViewById(rootView, R.id.feesContainerLayout);
      if (feesContainerLayout == null) {
        id = R.id.feesContainerLayout;
        break missingId;
      }
      // Suppose feesBlockTitle and feesContainerLayout are found but this lookup fails. Then the
      // message names infoBulle and infoBulleTextView is not searched.
      ImageView infoBulle = ViewBindings.findChildViewById(rootView, R.id.infoBulle);
      if (infoBulle == null) {
        id = R.id.infoBulle;
        break missingId;
      }
      TextView infoBulleTextView = ViewBindings.findChildViewById(rootView, R.id.infoBulleTextView);
      if (infoBulleTextView == null) {
        id = R.id.infoBulleTextView;
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object.
      return new FeesBlockBinding((ConstraintLayout) rootView, rootContainer, feesBlockTitle,
          feesContainerLayout, infoBulle, infoBulleTextView);
    }
    // Resolves the stored id to package:id/entry form for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
