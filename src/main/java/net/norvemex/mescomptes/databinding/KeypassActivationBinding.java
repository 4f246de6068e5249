/*
 * Binds a ScrollView root holding a LoadingButton and three TextViews. bind resolves the four
 * children by ID in order and builds the binding, or throws a NullPointerException naming the
 * first missing ID. getRoot returns the ScrollView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class KeypassActivationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The lookup is typed to LoadingButton, so the view with this ID must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton activateKeypassButton;

  @NonNull
  public final TextView cannotSubscribeTextView;

  @NonNull
  public final TextView noKeypassInstructionMessageTextView;

  @NonNull
  public final TextView noKeypassMessageTextView;

  public KeypassActivationBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton activateKeypassButton, @NonNull TextView cannotSubscribeTextView,
      @NonNull TextView noKeypassInstructionMessageTextView,
      @NonNull TextView noKeypassMessageTextView) {
    this.rootView = rootView;
    this.activateKeypassButton = activateKeypassButton;
    this.cannotSubscribeTextView = cannotSubscribeTextView;
    this.noKeypassInstructionMessageTextView = noKeypassInstructionMessageTextView;
    this.noKeypassMessageTextView = noKeypassMessageTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypassActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, then the three text views. If several are missing, only the
      // first in this order is named in the exception.
      id = R.id.activateKeypassButton;
      LoadingButton activateKeypassButton = ViewBindings.findChildViewById(rootView, id);
      if (activateKeypassButton == null) {
        break missingId;
      }

      id = R.id.cannotSubscribeTextView;
      TextView cannotSubscribeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cannotSubscribeTextView == null) {
        break missingId;
      }

      id = R.id.noKeypassInstructionMessageTextView;
      TextView noKeypassInstructionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (noKeypassInstructionMessageTextView == null) {
        break missingId;
      }

      id = R.id.noKeypassMessageTextView;
      TextView noKeypassMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (noKeypassMessageTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root that is not a ScrollView fails
      // here with ClassCastException.
      return new KeypassActivationBinding((ScrollView) rootView, activateKeypassButton,
          cannotSubscribeTextView, noKeypassInstructionMessageTextView, noKeypassMessageTextView);
    }
    // The stored id always belongs to the last required lookup attempted, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
