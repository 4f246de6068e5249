/*
 * Binds the keypass_confirmation layout, whose root must be a LinearLayout holding a confirm
 * button. The one-argument inflate delegates with no parent and no attaching. The three-argument
 * inflate builds the tree detached, adds the root itself when asked, then calls bind, which finds
 * the button by ID and casts the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binds R.layout.keypass_confirmation, the key pass confirmation screen: its only view is the
 * confirm button.
 */
public final class KeypassConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  public KeypassConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypassConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypassConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind later casts to
    // LinearLayout; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.keypass_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypassConfirmationBinding bind(@NonNull View rootView) {
    int id = R.id.confirmButton;
    Button confirmButton = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the int ID into its declared resource name, so the error reads as the
    // ID written in the layout.
    if (confirmButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the inflated root is a LinearLayout; any other root type throws
    // ClassCastException at this point.
    return new KeypassConfirmationBinding((LinearLayout) rootView, confirmButton);
  }
}
