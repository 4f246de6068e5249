/*
 * Binds paypal_card_other_title_item, a layout whose whole content is one TextView serving as the
 * root, so there are no children to look up. inflate creates it, and bind only checks for null and
 * casts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class PaypalCardOtherTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PaypalCardOtherTitleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalCardOtherTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the TextView itself as the returned view, while parent still
    // provides layout params.
    @NonNull View root = inflater.inflate(R.layout.paypal_card_other_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalCardOtherTitleItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no lookup would fail first. The message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the given view is not a TextView.
    return new PaypalCardOtherTitleItemBinding((TextView) rootView);
  }
}
