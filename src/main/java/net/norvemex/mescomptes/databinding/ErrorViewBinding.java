/*
 * Holds two view bindings for error screens. The outer class binds a LinearLayout root with an
 * image, a message and a retry button, and uses the root itself as containerLayout. The nested
 * WithContact class binds a ConstraintLayout root with contact, image, message and title views.
 * Both bind methods look up their required children in order and throw a NullPointerException
 * naming the first id not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView errorImageview;

  @NonNull
  public final TextView errorMessageTextview;

  @NonNull
  public final Button errorTryAgainButton;

  @NonNull
  public final LinearLayout containerLayout;

  public ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImageview,
      @NonNull TextView errorMessageTextview, @NonNull Button errorTryAgainButton,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.errorImageview = errorImageview;
    this.errorMessageTextview = errorMessageTextview;
    this.errorTryAgainButton = errorTryAgainButton;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // Three lookups run in order before the root cast. The first one returning null breaks out
    // with id set to that view's id.
    missingId: {
      id = R.id.error_imageview;
      ImageView errorImageview = ViewBindings.findChildViewById(rootView, id);
      if (errorImageview == null) {
        break missingId;
      }

      id = R.id.error_message_textview;
      TextView errorMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextview == null) {
        break missingId;
      }

      id = R.id.error_try_again_button;
      Button errorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (errorTryAgainButton == null) {
        break missingId;
      }

      // containerLayout is not looked up; the root itself is used. It and rootView are therefore
      // one object, and a root that is not a LinearLayout makes this cast throw.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ErrorViewBinding((LinearLayout) rootView, errorImageview, errorMessageTextview,
          errorTryAgainButton, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The binding of the same name's other layout (ErrorViewBinding.2.java merged in).
  public static final class WithContact implements ViewBinding {
      /**
       * The root view.
       */
      public final ConstraintLayout root;

      /**
       * Unlike the outer class's fields, these carry no nullness annotations, but bind only ever
       * fills them with non-null views.
       */
      public final TextView contactTextView;

      public final ImageView imageView;

      public final TextView messageTextView;

      public final TextView titleTextView;

      public WithContact(final ConstraintLayout root, final TextView contactTextView,
                               final ImageView imageView, final TextView messageTextView,
                               final TextView titleTextView) {
          this.root = root;
          this.contactTextView = contactTextView;
          this.imageView = imageView;
          this.messageTextView = messageTextView;
          this.titleTextView = titleTextView;
      }

      @Override
      public ConstraintLayout getRoot() {
          return root;
      }

      /**
       * Nested ifs take the place of break-style checks. Each lookup sets id before trying, and a
       * null at any level skips every deeper if and falls out of the block to the throw.
       */
      public static WithContact bind(final View rootView) {
          int id;
          missingId: {
              id = R.id.errorContactTextView;
              final TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
              if (contactTextView != null) {
                  id = R.id.errorImageView;
                  final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                  if (imageView != null) {
                      id = R.id.errorMessageTextView;
                      final TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
                      if (messageTextView != null) {
                          id = R.id.errorTitleTextView;
                          final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                          if (titleTextView != null) {
                              // This is reached only when all four lookups succeeded. The root
                              // must be a ConstraintLayout or the cast throws.
                              return new WithContact((ConstraintLayout) rootView, contactTextView,
                                      imageView, messageTextView, titleTextView);
                          }
                      }
                  }
              }
          }
          // id is the last one tried. For example, if errorImageView is missing, id is
          // R.id.errorImageView, because the message and title lookups were never reached.
          final String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
}
