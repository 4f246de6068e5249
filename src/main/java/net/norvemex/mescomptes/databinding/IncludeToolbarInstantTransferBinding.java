/*
 * Holds only the root of include_toolbar_instant_transfer and looks up none of its children.
 * inflate creates the tree detached and passes the root to bind. bind wraps any non-null view and
 * throws NullPointerException for null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout include_toolbar_instant_transfer: the layouts that include it only bind its root.
 */
public final class IncludeToolbarInstantTransferBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeToolbarInstantTransferBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarInstantTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the toolbar's own root; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_toolbar_instant_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarInstantTransferBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message "rootView"
    // before any binding is constructed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeToolbarInstantTransferBinding(rootView);
  }
}
