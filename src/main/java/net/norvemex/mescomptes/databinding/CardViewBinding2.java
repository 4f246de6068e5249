/*
 * Wraps a bare CardView layout with no children to bind, so bind only checks for null and casts
 * the root, and there is no inflate.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardViewBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public CardViewBinding2(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails this cast with a ClassCastException.
    return new CardViewBinding2((CardView) rootView);
  }
}
