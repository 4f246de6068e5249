/*
 * Binds an already-created ConstraintLayout tree holding two guidelines and a looping image view.
 * Unlike the other bindings it offers no inflate method, so callers inflate the layout themselves
 * and pass the root to bind, which checks the three children and builds the binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ImageLoopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView loopImageView;

  public ImageLoopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView loopImageView) {
    this.rootView = rootView;
    this.layout = layout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loopImageView = loopImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLoopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the layout: findChildViewById only searches descendants, so it is cast
      // instead of looked up. rootView and layout end up as the same object.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Field names differ from ids: guideline_end feeds guidelineEnd, guideline_start feeds
      // guidelineStart, and imageViewLoop feeds loopImageView.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageViewLoop;
      ImageView loopImageView = ViewBindings.findChildViewById(rootView, id);
      if (loopImageView == null) {
        break missingId;
      }

      return new ImageLoopBinding((ConstraintLayout) rootView, layout, guidelineEnd, guidelineStart,
          loopImageView);
    }
    // Only a break reaches this point, with id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
