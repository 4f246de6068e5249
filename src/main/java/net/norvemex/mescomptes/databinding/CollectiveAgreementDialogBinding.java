/*
 * Gives typed access to the title, description and dismiss text views of the
 * dialog_collective_agreement layout, all under a ConstraintLayout root. inflate creates the
 * layout and passes it to bind, and bind checks each child in turn and either returns a complete
 * binding or throws, naming the missing view.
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

public final class CollectiveAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDismiss;

  @NonNull
  public final TextView textViewTitle;

  public CollectiveAgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDismiss,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewDismiss = textViewDismiss;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectiveAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in the order description, dismiss, title; if several are absent, the
    // message names only the first one missing in that order, because the block is left at the
    // first null.
    missingId: {
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDismiss;
      TextView textViewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (textViewDismiss == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new CollectiveAgreementDialogBinding((ConstraintLayout) rootView, textViewDescription,
          textViewDismiss, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollectiveAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_collective_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
