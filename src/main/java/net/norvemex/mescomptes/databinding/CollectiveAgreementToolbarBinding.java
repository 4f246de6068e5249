/*
 * Wraps a layout whose root is itself an AppBarLayout holding a text input and a Toolbar. Only
 * bind is offered, so the caller supplies a view that is already inflated. bind looks up the two
 * required children in a fixed order and throws naming the first one that is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import net.norvemex.mescomptes.R;

@SuppressWarnings("ConstantConditions")
public final class CollectiveAgreementToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText collectiveAgreementEditText;

  @NonNull
  public final Toolbar toolbar;

  public CollectiveAgreementToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText collectiveAgreementEditText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collectiveAgreementEditText = collectiveAgreementEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectiveAgreementToolbarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not an AppBarLayout fails with
    // ClassCastException before missing children are checked.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    missingId: {
      // The field collectiveAgreementEditText is filled from the view with id
      // autocompleteCollectiveAgreement, so renaming either side requires keeping the other in
      // step.
      id = R.id.autocompleteCollectiveAgreement;
      TextInputEditText collectiveAgreementEditText = ViewBindings.findChildViewById(rootView, id);
      if (collectiveAgreementEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollectiveAgreementToolbarBinding((AppBarLayout) rootView, appBar,
          collectiveAgreementEditText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
