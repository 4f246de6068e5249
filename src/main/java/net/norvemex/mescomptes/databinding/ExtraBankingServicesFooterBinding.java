/*
 * Holds only the root view of extra_banking_services_footer and looks up none of its children.
 * inflate creates the tree detached and passes its root to bind, which just wraps it. No ids
 * inside the layout are checked, so bind succeeds for any non-null view.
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
 * Binding of the included layout extra_banking_services_footer: the layouts that include it only bind its root.
 */
public final class ExtraBankingServicesFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ExtraBankingServicesFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraBankingServicesFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that inflate returns the footer's own root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.extra_banking_services_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraBankingServicesFooterBinding bind(@NonNull View rootView) {
    // Called directly with null, bind throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ExtraBankingServicesFooterBinding(rootView);
  }
}
