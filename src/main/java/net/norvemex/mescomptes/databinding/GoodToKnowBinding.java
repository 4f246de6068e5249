/*
 * Binds a ConstraintLayout root holding a LinearLayout container, title and subtitle TextViews and
 * an ImageView. bind casts the root first, then looks up the four children by ID in order. It
 * returns a binding whose rootView and goodToKnowLayout are the same object, or throws naming the
 * first missing ID.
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

public final class GoodToKnowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is the root itself, not a child looked up by ID; it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout goodToKnowLayout;

  @NonNull
  public final LinearLayout goodToKnowContainerLayout;

  @NonNull
  public final TextView goodToKnowSubTitleTextView;

  @NonNull
  public final TextView goodToKnowTitleTextView;

  @NonNull
  public final ImageView tipsImageView;

  public GoodToKnowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodToKnowLayout,
      @NonNull LinearLayout goodToKnowContainerLayout,
      @NonNull TextView goodToKnowSubTitleTextView,
      @NonNull TextView goodToKnowTitleTextView, @NonNull ImageView tipsImageView) {
    this.rootView = rootView;
    this.goodToKnowLayout = goodToKnowLayout;
    this.goodToKnowContainerLayout = goodToKnowContainerLayout;
    this.goodToKnowSubTitleTextView = goodToKnowSubTitleTextView;
    this.goodToKnowTitleTextView = goodToKnowTitleTextView;
    this.tipsImageView = tipsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodToKnowBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing child can be reported.
    ConstraintLayout goodToKnowLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The checks run in this order: container, subtitle, title, icon. When several are absent,
      // only the first in this order decides the message.
      id = R.id.goodToKnowContainerLayout;
      LinearLayout goodToKnowContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodToKnowContainerLayout == null) {
        break missingId;
      }

      id = R.id.goodToKnowSubTitleTextView;
      TextView goodToKnowSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodToKnowSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.goodToKnowTitleTextView;
      TextView goodToKnowTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodToKnowTitleTextView == null) {
        break missingId;
      }

      id = R.id.tipsImageView;
      ImageView tipsImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; both casts yield the same object that
      // goodToKnowLayout already holds.
      return new GoodToKnowBinding((ConstraintLayout) rootView, goodToKnowLayout,
          goodToKnowContainerLayout, goodToKnowSubTitleTextView, goodToKnowTitleTextView,
          tipsImageView);
    }
    // This point is reached only through a break; getResourceName turns the stored id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
