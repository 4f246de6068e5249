/*
 * Binds a view tree rooted at a ConstraintLayout and exposes its account name and account title
 * text views. bind looks up the two children by id and then builds the binding. If an id is
 * missing, it throws a NullPointerException that names the first one. There is no inflate method
 * here, so the caller supplies the inflated view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CreditorAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameView;

  @NonNull
  public final TextView accountTitleView;

  /**
   * Not a separate child: bind fills this field with the root itself, so container and rootView
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  public CreditorAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameView, @NonNull TextView accountTitleView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.accountNameView = accountNameView;
    this.accountTitleView = accountTitleView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditorAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.creditorAccountNameTextView;
      TextView accountNameView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameView == null) {
        break missingId;
      }

      id = R.id.creditorAccountTitleTextView;
      TextView accountTitleView = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleView == null) {
        break missingId;
      }

      ConstraintLayout creditorAccountLayout = (ConstraintLayout) rootView;

      return new CreditorAccountBinding((ConstraintLayout) rootView, accountNameView,
          accountTitleView, creditorAccountLayout);
    }
    // Resolves the id recorded at the break to its resource name for the exception message. For
    // example, if only the name view was found, the name is that of creditorAccountTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
