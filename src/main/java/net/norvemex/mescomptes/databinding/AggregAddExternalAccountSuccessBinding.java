/*
 * Binds the activity_aggreg_add_external_account_success layout, whose name differs from the class
 * name, so the layout is reached only through the R.layout constant in inflate. The required views
 * are addOther, finish and the left and right guidelines. The Lottie include, the image view and
 * four text views are optional and may be null. bind throws a NullPointerException naming the
 * first missing required id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregAddExternalAccountSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addOther;

  /**
   * Null when the layout has no confirmationLottieView; otherwise the result of
   * LottieAnimationBinding.bind on that view.
   */
  @Nullable
  public final LottieAnimationBinding confirmationLottie;

  /**
   * The lookup result is assigned as a LoadingButton, so a view of another class under id finish
   * fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton finish;

  /**
   * Optional ImageView found under id frameLayout; null when the layout lacks it.
   */
  @Nullable
  public final ImageView frameLayout;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @Nullable
  public final TextView textView10;

  @Nullable
  public final TextView textView11;

  @Nullable
  public final TextView textView2;

  @Nullable
  public final TextView textView6;

  public AggregAddExternalAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addOther, @Nullable LottieAnimationBinding confirmationLottie,
      @NonNull LoadingButton finish, @Nullable ImageView frameLayout, @NonNull Guideline left,
      @NonNull Guideline right, @Nullable TextView textView10, @Nullable TextView textView11,
      @Nullable TextView textView2, @Nullable TextView textView6) {
    this.rootView = rootView;
    this.addOther = addOther;
    this.confirmationLottie = confirmationLottie;
    this.finish = finish;
    this.frameLayout = frameLayout;
    this.left = left;
    this.right = right;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared before the inflate methods, which both end here; the order of members has no effect.
   */
  @NonNull
  public static AggregAddExternalAccountSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addOther;
      Button addOther = ViewBindings.findChildViewById(rootView, id);
      if (addOther == null) {
        break missingId;
      }

      // This include is optional. bind is called only when the view exists, and a missing view
      // sets the field to null instead of breaking out.
      View confirmationLottieView = ViewBindings.findChildViewById(rootView, R.id.confirmationLottieView);
      LottieAnimationBinding binding_confirmationLottie;
      if (confirmationLottieView == null) {
        binding_confirmationLottie = null;
      } else {
        binding_confirmationLottie = LottieAnimationBinding.bind(confirmationLottieView);
      }

      id = R.id.finish;
      LoadingButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // Optional lookups leave id untouched. The next required lookup resets it before its own
      // check, so an error message never names an optional view.
      ImageView frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);

      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AggregAddExternalAccountSuccessBinding((ConstraintLayout) rootView, addOther,
          binding_confirmationLottie, finish, frameLayout, left, right, textView10, textView11,
          textView2, textView6);
    }
    // Reached only through a break, so id always holds one of the four required views here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AggregAddExternalAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregAddExternalAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root for bind. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_aggreg_add_external_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
