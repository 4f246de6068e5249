/*
 * Binds the content_lottie_flipper layout. inflate creates the tree, and bind locates the
 * background image, frame container, view flipper and Lottie animation view by id, then packs them
 * with the root into one holder whose fields are all non-null. The root serves as both rootLayout
 * and contentLayout, and any missing child makes bind throw instead of returning.
 */
package fr.lorveto.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.lorveto.chatbot.R;

public final class LottieFlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieFlipperBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
      @NonNull FrameLayout frameContainer, @NonNull ViewFlipper flipper,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.frameContainer = frameContainer;
    this.flipper = flipper;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LottieFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_lottie_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieFlipperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The imageView field is filled from R.id.backgroundImage, the same id name
      // ChatbotFlipperBinding uses for its background image.
      id = R.id.backgroundImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // findChildViewById returns the type the assignment expects, so a node of another class
      // under this id throws ClassCastException rather than the missing-view error.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new LottieFlipperBinding((ConstraintLayout) rootView, imageView, frameContainer,
          flipper, contentLayout, animationView);
    }
    // Example: if flipper is absent, id is R.id.flipper when the break fires. The animation view
    // is never searched, and the message names the flipper resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
