/*
 * Binds card_upgrade_sticky_button to its root and a single LoadingButton found by ID. inflate
 * creates the view and optionally attaches it, then bind checks the root, resolves stickyButton
 * and throws if it is absent. As a result, a constructed binding never holds a null button.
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
 * Binding of the included layout card_upgrade_sticky_button: the layouts that include it only bind its root.
 */
public final class CardUpgradeStickyButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final net.norvemex.mescomptes.ui.view.LoadingButton stickyButton;

  private CardUpgradeStickyButtonBinding(@NonNull View rootView,
      @NonNull net.norvemex.mescomptes.ui.view.LoadingButton stickyButton) {
    this.rootView = rootView;
    this.stickyButton = stickyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeStickyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_upgrade_sticky_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpgradeStickyButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ViewBindings.findChildViewById searches the root's children for the ID, not the root view
    // itself.
    net.norvemex.mescomptes.ui.view.LoadingButton stickyButton =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.stickyButton);
    if (stickyButton == null) {
      // The message carries the full resource name, such as package:id/stickyButton, which
      // identifies the view the layout lacks.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.stickyButton)));
    }
    return new CardUpgradeStickyButtonBinding(rootView, stickyButton);
  }
}
