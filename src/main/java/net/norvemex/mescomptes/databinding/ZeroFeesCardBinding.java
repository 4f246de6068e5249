/*
 * Binds an already-inflated card whose root is itself a CardView holding a TextView and an
 * ImageView. There is no inflate method, so callers inflate the layout and pass its root to bind,
 * which throws a NullPointerException naming the first missing child.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ZeroFeesCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView, since bind sets both from the one root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView zeroFeesImageView;

  public ZeroFeesCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textView, @NonNull ImageView zeroFeesImageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView = textView;
    this.zeroFeesImageView = zeroFeesImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroFeesCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws a
      // ClassCastException ahead of any missing-id check.
      CardView cardView = (CardView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zeroFeesImageView;
      ImageView zeroFeesImageView = ViewBindings.findChildViewById(rootView, id);
      if (zeroFeesImageView == null) {
        break missingId;
      }

      // rootView and cardView receive the same reference.
      return new ZeroFeesCardBinding((CardView) rootView, cardView, textView, zeroFeesImageView);
    }
    // Reached only when textView or zeroFeesImageView is missing; id names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
