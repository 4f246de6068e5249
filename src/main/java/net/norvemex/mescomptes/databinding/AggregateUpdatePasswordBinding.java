/*
 * Holds typed references to a ConstraintLayout-rooted layout with two text views, two linear
 * layouts and a LoadingButton, filled in by bind. bind checks the five children in order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it builds the
 * instance, whose constructor only stores the references.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregateUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountsLayout;

  @NonNull
  public final TextView aggregateMessageTextView;

  @NonNull
  public final TextView aggregateTitleTextView;

  @NonNull
  public final LinearLayout aggregateWrongCodeLayout;

  @NonNull
  public final LoadingButton updatePasswordButton;

  public AggregateUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountsLayout, @NonNull TextView aggregateMessageTextView,
      @NonNull TextView aggregateTitleTextView, @NonNull LinearLayout aggregateWrongCodeLayout,
      @NonNull LoadingButton updatePasswordButton) {
    this.rootView = rootView;
    this.accountsLayout = accountsLayout;
    this.aggregateMessageTextView = aggregateMessageTextView;
    this.aggregateTitleTextView = aggregateTitleTextView;
    this.aggregateWrongCodeLayout = aggregateWrongCodeLayout;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregateUpdatePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in the order listed, so only the first missing view is reported;
    // accountsLinearLayout is the id behind the accountsLayout field, and
    // aggregateWrongCodeLinearLayout is the id behind aggregateWrongCodeLayout.
    missingId: {
      id = R.id.accountsLinearLayout;
      LinearLayout accountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsLayout == null) {
        break missingId;
      }

      id = R.id.aggregateMessageTextView;
      TextView aggregateMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (aggregateMessageTextView == null) {
        break missingId;
      }

      id = R.id.aggregateTitleTextView;
      TextView aggregateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (aggregateTitleTextView == null) {
        break missingId;
      }

      id = R.id.aggregateWrongCodeLinearLayout;
      LinearLayout aggregateWrongCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregateWrongCodeLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the found view is cast to LoadingButton on assignment,
      // and a view of another class under this id would fail with a ClassCastException instead of
      // the missing-view error.
      id = R.id.update_password_button;
      LoadingButton updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root that is not a ConstraintLayout
      // throws a ClassCastException here after every child was found.
      return new AggregateUpdatePasswordBinding((ConstraintLayout) rootView, accountsLayout,
          aggregateMessageTextView, aggregateTitleTextView, aggregateWrongCodeLayout,
          updatePasswordButton);
    }
    // id still holds the id that failed; for example, it is R.id.update_password_button when only
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
