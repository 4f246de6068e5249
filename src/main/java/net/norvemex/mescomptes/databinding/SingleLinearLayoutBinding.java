/*
 * Wraps a layout whose root is itself the only bound view, so both fields point at the same
 * LinearLayout and no child lookup takes place.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleLinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  public SingleLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLinearLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave null in both fields. This check stops that with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no lookup to fail first, a root that is not a LinearLayout fails right here with
    // ClassCastException.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new SingleLinearLayoutBinding(linearLayout, linearLayout);
  }
}
