/*
 * Typed access to the aggregation errors confirmation layout, a LinearLayout root with an
 * animation view, a button, a message text and a title text. inflate creates the tree and passes
 * it to bind. bind looks up the four children in a fixed order and either returns one immutable,
 * fully populated binding or throws naming the first missing ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class AggregationErrorsConfirmationActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView aggregationErrorsConfirmationAnimationView;

  @NonNull
  public final Button aggregationErrorsConfirmationButton;

  @NonNull
  public final TextView aggregationErrorsConfirmationMessage;

  @NonNull
  public final TextView aggregationErrorsConfirmationTitle;

  /**
   * Stores the given references without checks; only bind verifies that they exist in the layout.
   */
  public AggregationErrorsConfirmationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView aggregationErrorsConfirmationAnimationView,
      @NonNull Button aggregationErrorsConfirmationButton,
      @NonNull TextView aggregationErrorsConfirmationMessage,
      @NonNull TextView aggregationErrorsConfirmationTitle) {
    this.rootView = rootView;
    this.aggregationErrorsConfirmationAnimationView = aggregationErrorsConfirmationAnimationView;
    this.aggregationErrorsConfirmationButton = aggregationErrorsConfirmationButton;
    this.aggregationErrorsConfirmationMessage = aggregationErrorsConfirmationMessage;
    this.aggregationErrorsConfirmationTitle = aggregationErrorsConfirmationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationErrorsConfirmationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationErrorsConfirmationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so bind always gets the layout root; attaching is done
    // below.
    View root = inflater.inflate(R.layout.aggregation_errors_confirmation_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationErrorsConfirmationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookups, so a break leaves it on the absent view. For example, if the message
    // view is missing, the title is never searched and the error names the message ID.
    missingId: {
      id = R.id.aggregationErrorsConfirmationAnimationView;
      // The generic lookup result is cast to LottieAnimationView here, so another view type under
      // this ID throws ClassCastException.
      LottieAnimationView aggregationErrorsConfirmationAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (aggregationErrorsConfirmationAnimationView == null) {
        break missingId;
      }

      id = R.id.aggregationErrorsConfirmationButton;
      Button aggregationErrorsConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (aggregationErrorsConfirmationButton == null) {
        break missingId;
      }

      id = R.id.aggregationErrorsConfirmationMessage;
      TextView aggregationErrorsConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (aggregationErrorsConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.aggregationErrorsConfirmationTitle;
      TextView aggregationErrorsConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (aggregationErrorsConfirmationTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new AggregationErrorsConfirmationActivityBinding((LinearLayout) rootView,
          aggregationErrorsConfirmationAnimationView, aggregationErrorsConfirmationButton,
          aggregationErrorsConfirmationMessage, aggregationErrorsConfirmationTitle);
    }
    // Converts the integer ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
