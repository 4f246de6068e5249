/*
 * Binds a layout rooted in a ScrollView that holds a LoadingButton and three text views. bind
 * finds the four children by id in declaration order. It stops at the first child that is missing
 * and throws a NullPointerException naming it. Otherwise it builds the binding with the root cast
 * to ScrollView.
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

public final class ActivateEmailBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LoadingButton activateEmailButton;

  @NonNull
  public final TextView cannotSubscribeTextView;

  @NonNull
  public final TextView invalidEmailInstructionMessageTextView;

  @NonNull
  public final TextView invalidEmailMessageTextView;

  /**
   * Assigns each field without validation. References that are known to be non-null come only
   * through bind.
   */
  public ActivateEmailBinding(@NonNull ScrollView root,
      @NonNull LoadingButton activateEmailButton, @NonNull TextView cannotSubscribeTextView,
      @NonNull TextView invalidEmailInstructionMessageTextView,
      @NonNull TextView invalidEmailMessageTextView) {
    this.root = root;
    this.activateEmailButton = activateEmailButton;
    this.cannotSubscribeTextView = cannotSubscribeTextView;
    this.invalidEmailInstructionMessageTextView = invalidEmailInstructionMessageTextView;
    this.invalidEmailMessageTextView = invalidEmailMessageTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * The four lookups run in the same order as the constructor parameters. If activateEmailButton
   * and cannotSubscribeTextView are both missing, the message names only activateEmailButton,
   * because its check breaks out first.
   */
  @NonNull
  public static ActivateEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LoadingButton activateEmailButton = ViewBindings.findChildViewById(rootView, R.id.activateEmailButton);
      if (activateEmailButton == null) {
        id = R.id.activateEmailButton;
        break missingId;
      }
      TextView cannotSubscribeTextView = ViewBindings.findChildViewById(rootView, R.id.cannotSubscribeTextView);
      if (cannotSubscribeTextView == null) {
        id = R.id.cannotSubscribeTextView;
        break missingId;
      }
      TextView invalidEmailInstructionMessageTextView = ViewBindings.findChildViewById(rootView, R.id.invalidEmailInstructionMessageTextView);
      if (invalidEmailInstructionMessageTextView == null) {
        id = R.id.invalidEmailInstructionMessageTextView;
        break missingId;
      }
      TextView invalidEmailMessageTextView = ViewBindings.findChildViewById(rootView, R.id.invalidEmailMessageTextView);
      if (invalidEmailMessageTextView == null) {
        id = R.id.invalidEmailMessageTextView;
        break missingId;
      }

      // A rootView that is not a ScrollView causes a ClassCastException here, after all the
      // lookups have passed.
      return new ActivateEmailBinding((ScrollView) rootView, activateEmailButton,
          cannotSubscribeTextView, invalidEmailInstructionMessageTextView, invalidEmailMessageTextView);
    }
    // getResourceName turns the stored id into package:id/entry form for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
