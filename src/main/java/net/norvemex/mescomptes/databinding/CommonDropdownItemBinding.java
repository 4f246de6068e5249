/*
 * Binds the common_dropdown_item layout, which consists of one TextView that is also its root.
 * bind performs no lookups and returns a binding in which root and textView are that same view.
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

/**
 * View binding for common_dropdown_item.xml.
 */
public final class CommonDropdownItemBinding implements ViewBinding {

  /**
   * This view's root is the main view of common_dropdown_item.xml.
   */
  @NonNull public final TextView root;

  /**
   * This field references the root TextView of common_dropdown_item.xml.
   */
  @NonNull public final TextView textView;

  public CommonDropdownItemBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CommonDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView itself, which bind needs; it is added to
    // the parent afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.common_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDropdownItemBinding bind(@NonNull View rootView) {
    // The check is explicit because the cast below would let null through and produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // Both constructor arguments are the same rootView cast to TextView, so a view of another type
    // throws ClassCastException.
    return new CommonDropdownItemBinding((TextView) rootView, textView);
  }
}
