/*
 * Holds typed references to the seven views of the activity_cjmecontent_confirmation layout under
 * its ConstraintLayout root, one of them wrapped in a nested LottieAnimationBinding. inflate
 * builds the tree, optionally adds it to a parent, then hands the root to bind. bind finds each
 * view by id and either returns a complete instance or throws, naming the first id it could not
 * find. Fields are final and set only by the constructor, so an instance returned by bind never
 * holds a partial set of views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CjmeContentConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the found view with
   * LottieAnimationBinding.bind before storing it.
   */
  @NonNull
  public final LottieAnimationBinding bubbleLottieView;

  @NonNull
  public final TextView confirmationDateTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Button terminateButton;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView titleTextView;

  public CjmeContentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationBinding bubbleLottieView,
      @NonNull TextView confirmationDateTextView, @NonNull Guideline guideline,
      @NonNull TextView subtitleTextView, @NonNull Button terminateButton,
      @NonNull TextView textView90, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bubbleLottieView = bubbleLottieView;
    this.confirmationDateTextView = confirmationDateTextView;
    this.guideline = guideline;
    this.subtitleTextView = subtitleTextView;
    this.terminateButton = terminateButton;
    this.textView90 = textView90;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjmeContentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no parent
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjmeContentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_cjmecontent_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjmeContentConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.bubbleLottieView;
      View bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found; if it throws, the exception escapes
      // before the remaining ids are checked.
      LottieAnimationBinding binding_bubbleLottieView = LottieAnimationBinding.bind(bubbleLottieView);

      id = R.id.confirmationDateTextView;
      // The lookup's result type is inferred from the variable, so a view with this id but a
      // different class throws ClassCastException at the assignment rather than reaching the
      // break.
      TextView confirmationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDateTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CjmeContentConfirmationBinding((ConstraintLayout) rootView,
          binding_bubbleLottieView, confirmationDateTextView, guideline, subtitleTextView,
          terminateButton, textView90, titleTextView);
    }
    // id still holds the last one tried, so for a missing guideline the message reads "Missing
    // required view with ID: " followed by the package and ":id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
