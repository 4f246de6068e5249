/*
 * Binds the sticky continue-button layout, whose root must be a LinearLayout; that one instance
 * fills both root and rootLayout. Only bind is offered, and it throws a NullPointerException
 * naming the button's id when the button is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CardUpgradeStep6StickyButtonBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LoadingButton continueButton;

  public CardUpgradeStep6StickyButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LoadingButton continueButton) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardUpgradeStep6StickyButtonBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before the button
    // lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;

    LoadingButton continueButton = ViewBindings.findChildViewById(rootView, R.id.cardUpgradeCommonStickyContinueButton);
    if (continueButton == null) {
      // The id is turned into its resource name only on this failure path.
      String missingId = rootView.getResources().getResourceName(R.id.cardUpgradeCommonStickyContinueButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootLayout is passed twice, once as the root and once as the rootLayout field.
    return new CardUpgradeStep6StickyButtonBinding(rootLayout, rootLayout,
        continueButton);
  }
}
