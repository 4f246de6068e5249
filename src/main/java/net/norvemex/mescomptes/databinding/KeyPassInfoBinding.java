/*
 * Wraps the key_pass_info layout in a typed holder. inflate builds the view tree detached, adds it
 * to the parent only when asked, then hands it to bind. bind looks up the waiting message text and
 * the help button by ID and builds a binding only once both are found.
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
 * Binding of the included layout key_pass_info: the waiting message of a remote key pass
 * validation and its help button.
 */
public final class KeyPassInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView waitingMessageText;

  @NonNull
  public final Button helpButton;

  private KeyPassInfoBinding(@NonNull View rootView, @NonNull TextView waitingMessageText,
      @NonNull Button helpButton) {
    this.rootView = rootView;
    this.waitingMessageText = waitingMessageText;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false as the last argument, inflate returns the inflated layout itself rather than the
    // parent, so bind searches from the right root. The parent only lends its layout parameters
    // here.
    View root = inflater.inflate(R.layout.key_pass_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPassInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView waitingMessageText = ViewBindings.findChildViewById(rootView, R.id.waitingMessageText);
    Button helpButton = ViewBindings.findChildViewById(rootView, R.id.helpButton);
    // Both lookups run before this check. The message names the first missing view in field order,
    // so with both absent it reports waitingMessageText and never helpButton.
    if (waitingMessageText == null || helpButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(waitingMessageText == null ? R.id.waitingMessageText : R.id.helpButton)));
    }
    return new KeyPassInfoBinding(rootView, waitingMessageText, helpButton);
  }
}
