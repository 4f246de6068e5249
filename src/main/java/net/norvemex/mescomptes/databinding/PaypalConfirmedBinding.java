/*
 * Binds a ConstraintLayout root to a button, an image and two text views taken from an already
 * inflated tree. bind resolves the four ids one after another and stops at the first that finds
 * nothing; otherwise it builds the binding through the constructor. The fields are public and
 * final, so callers read the views straight from the returned object, and nothing here changes
 * them afterwards.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalConfirmedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button paypalConfirmedButton;

  @NonNull
  public final ImageView paypalConfirmedImageView;

  @NonNull
  public final TextView paypalConfirmedTextView;

  @NonNull
  public final TextView paypalConfirmedTitleTextView;

  public PaypalConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button paypalConfirmedButton, @NonNull ImageView paypalConfirmedImageView,
      @NonNull TextView paypalConfirmedTextView, @NonNull TextView paypalConfirmedTitleTextView) {
    this.rootView = rootView;
    this.paypalConfirmedButton = paypalConfirmedButton;
    this.paypalConfirmedImageView = paypalConfirmedImageView;
    this.paypalConfirmedTextView = paypalConfirmedTextView;
    this.paypalConfirmedTitleTextView = paypalConfirmedTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalConfirmedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.paypalConfirmedButton;
      // The lookup's return type is inferred from the variable. If this id sits on a view that is
      // not a Button, the assignment throws ClassCastException instead of being treated as
      // missing.
      Button paypalConfirmedButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalConfirmedButton == null) {
        break missingId;
      }

      id = R.id.paypalConfirmedImageView;
      ImageView paypalConfirmedImageView = ViewBindings.findChildViewById(rootView, id);
      if (paypalConfirmedImageView == null) {
        break missingId;
      }

      id = R.id.paypalConfirmedTextView;
      TextView paypalConfirmedTextView = ViewBindings.findChildViewById(rootView, id);
      if (paypalConfirmedTextView == null) {
        break missingId;
      }

      id = R.id.paypalConfirmedTitleTextView;
      TextView paypalConfirmedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      // This is the last check. Passing it means all four views exist, so the return below never
      // receives a null argument.
      if (paypalConfirmedTitleTextView == null) {
        break missingId;
      }

      return new PaypalConfirmedBinding((ConstraintLayout) rootView, paypalConfirmedButton,
          paypalConfirmedImageView, paypalConfirmedTextView, paypalConfirmedTitleTextView);
    }
    // getResourceName gives the package:type/entry form, so a missing title view reports an id
    // ending in :id/paypalConfirmedTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
