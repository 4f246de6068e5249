/*
 * Binds a layout whose root view is itself the title TextView, so the same object is exposed as
 * both root and titleTextView; inflate builds the tree from alert_dialog_custom_title and hands it
 * to bind.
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

public final class AlertDialogCustomTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Same object as root, because bind passes the one root view for both constructor arguments.
   */
  @NonNull
  public final TextView titleTextView;

  public AlertDialogCustomTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.root = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static AlertDialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.alert_dialog_custom_title, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCustomTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView titleTextView = (TextView) rootView;

    return new AlertDialogCustomTitleBinding((TextView) rootView, titleTextView);
  }
}
