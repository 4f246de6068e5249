/*
 * Typed access to the permanent transfer edit confirmation layout: a ConstraintLayout root with a
 * LoadingButton and a title text. inflate produces the tree and defers to bind, which checks both
 * IDs in order and throws naming the first one not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ActivityPermanentTransferEditConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton finishButton;

  @NonNull
  public final TextView screenTitleTextView;

  public ActivityPermanentTransferEditConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton finishButton, @NonNull TextView screenTitleTextView) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.screenTitleTextView = screenTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermanentTransferEditConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermanentTransferEditConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permanent_transfer_edit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermanentTransferEditConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.finishButton;
      // The generic lookup is cast to LoadingButton at this assignment, so a view of another type
      // under this ID would throw ClassCastException.
      LoadingButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.screenTitleTextView;
      TextView screenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleTextView == null) {
        break missingId;
      }

      return new ActivityPermanentTransferEditConfirmationBinding((ConstraintLayout) rootView,
          finishButton, screenTitleTextView);
    }
    // Reached only after a break; the resource name of the failing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
