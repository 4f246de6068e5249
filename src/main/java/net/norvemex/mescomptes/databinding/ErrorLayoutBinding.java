/*
 * Wraps the root of error_layout with its message text view and its retry button. inflate creates
 * the tree detached and passes the root to bind. bind looks up both children and throws
 * NullPointerException naming the first missing id, so it never returns a partial binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout error_layout: the error message and the retry button.
 */
public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button retryButton;

  private ErrorLayoutBinding(@NonNull View rootView, @NonNull TextView errorMessage,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached makes inflate return the layout's root rather than parent, and that root
    // is the view bind searches; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when control falls through to the throw it holds the
    // id that failed: with errorMessage found and retryButton missing, id is R.id.retryButton.
    int id = R.id.errorMessage;
    // findChildViewById searches the children of rootView, not rootView itself.
    TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
    if (errorMessage != null) {
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton != null) {
        return new ErrorLayoutBinding(rootView, errorMessage, retryButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
