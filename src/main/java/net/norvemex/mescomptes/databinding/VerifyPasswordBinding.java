/*
 * Inflates or wraps activity_verify_password, a ConstraintLayout root with a caption text view, a
 * close ImageView and an included layout bound through LoginRatingBinding. bind resolves these and
 * throws naming the first missing id. layoutContainer is the root itself, not a child, so it and
 * rootView are the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class VerifyPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView verifyPasswordCloseButton;

  /**
   * Nested binding built by LoginRatingBinding.bind on the view with id include.
   */
  @NonNull
  public final LoginRatingBinding include;

  /**
   * Parameter order differs from field declaration order: include comes before layoutContainer
   * here. bind passes its arguments in this parameter order.
   */
  public VerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull LoginRatingBinding include,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView verifyPasswordCloseButton) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.include = include;
    this.layoutContainer = layoutContainer;
    this.verifyPasswordCloseButton = verifyPasswordCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. Attaching is done afterwards with addView
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view is found. Exceptions from LoginRatingBinding.bind leave
      // this method directly, without the message below.
      LoginRatingBinding binding_include = LoginRatingBinding.bind(include);

      // Taken by cast rather than lookup, since findChildViewById searches only below the root. id
      // still holds R.id.include, but no break occurs before it is reassigned.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.verifyPasswordCloseButton;
      ImageView verifyPasswordCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPasswordCloseButton == null) {
        break missingId;
      }

      return new VerifyPasswordBinding((ConstraintLayout) rootView, captionTextView,
          binding_include, layoutContainer, verifyPasswordCloseButton);
    }
    // Reached only through a break. For example, with captionTextView and include present but
    // verifyPasswordCloseButton absent, id equals R.id.verifyPasswordCloseButton and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
