/*
 * Provides typed access to the views of activity_card_foreign_payment_confirmation, whose root is
 * a ConstraintLayout. It holds an included animation layout, a guideline, a loading button and a
 * title text. inflate produces the tree and bind resolves the four children in a fixed order,
 * wrapping the animation include in LottieAnimationBinding. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CardForeignPaymentConfirmationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the include found by bubbleLottieView, created through LottieAnimationBinding.bind.
   */
  @NonNull
  public final LottieAnimationBinding bubbleLottieView;

  /**
   * Kept as a reference even though a Guideline only places constraints; bind requires it like any
   * other view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Project LoadingButton found by the terminateButton ID; the lookup result is typed straight to
   * it.
   */
  @NonNull
  public final LoadingButton terminateButton;

  @NonNull
  public final TextView titleText;

  public CardForeignPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationBinding bubbleLottieView, @NonNull Guideline guideline,
      @NonNull LoadingButton terminateButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bubbleLottieView = bubbleLottieView;
    this.guideline = guideline;
    this.terminateButton = terminateButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardForeignPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardForeignPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added afterwards,
    // and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_card_foreign_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardForeignPaymentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are tried in this order: the animation include, guideline, terminateButton,
      // titleTextView. The variable id always holds the last one tried, for the error message.
      id = R.id.bubbleLottieView;
      View bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside it is reported before guideline is
      // even searched for.
      LottieAnimationBinding bubbleLottieViewBinding = LottieAnimationBinding.bind(bubbleLottieView);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      LoadingButton terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // The field is called titleText while the layout ID is titleTextView.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout fails this unchecked cast.
      return new CardForeignPaymentConfirmationBinding((ConstraintLayout) rootView,
          bubbleLottieViewBinding, guideline, terminateButton, titleText);
    }
    // Converts the numeric id back into its package:id/entry name so the message tells which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
