/*
 * Exposes the views of an introduction screen: a back image, a title, two description texts, an
 * illustration image and a next button under a ConstraintLayout root. The one-argument inflate
 * passes a null parent and false to the three-argument form. That form inflates the activity
 * layout and hands the new root to bind. bind resolves the six children by id in a fixed order and
 * returns a binding holding them, or throws with the name of the first id it could not resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PapernestIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under an id whose name differs from this field's name, so searching the layout by
   * the field name will not find the view.
   */
  @NonNull
  public final ImageView papernestBackImageView;

  @NonNull
  public final TextView papernestIntroductionDescriptionOneTextView;

  @NonNull
  public final TextView papernestIntroductionDescriptionTwoTextView;

  @NonNull
  public final ImageView papernestIntroductionImageView;

  @NonNull
  public final Button papernestIntroductionNextButton;

  @NonNull
  public final TextView papernestIntroductionTitleTextView;

  public PapernestIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView papernestBackImageView,
      @NonNull TextView papernestIntroductionDescriptionOneTextView,
      @NonNull TextView papernestIntroductionDescriptionTwoTextView,
      @NonNull ImageView papernestIntroductionImageView,
      @NonNull Button papernestIntroductionNextButton,
      @NonNull TextView papernestIntroductionTitleTextView) {
    this.rootView = rootView;
    this.papernestBackImageView = papernestBackImageView;
    this.papernestIntroductionDescriptionOneTextView = papernestIntroductionDescriptionOneTextView;
    this.papernestIntroductionDescriptionTwoTextView = papernestIntroductionDescriptionTwoTextView;
    this.papernestIntroductionImageView = papernestIntroductionImageView;
    this.papernestIntroductionNextButton = papernestIntroductionNextButton;
    this.papernestIntroductionTitleTextView = papernestIntroductionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PapernestIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: nothing is attached, and the root's layout parameters from XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PapernestIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.papernest_introduction_activity, parent, false);
    // The view is added only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PapernestIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.papernestIntroductionBackImageView;
      ImageView papernestBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (papernestBackImageView == null) {
        break missingId;
      }

      id = R.id.papernestIntroductionDescriptionOneTextView;
      // Each lookup reuses the same id variable; assigning it before the call is what lets the
      // failure path below report the right name.
      TextView papernestIntroductionDescriptionOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (papernestIntroductionDescriptionOneTextView == null) {
        break missingId;
      }

      id = R.id.papernestIntroductionDescriptionTwoTextView;
      TextView papernestIntroductionDescriptionTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (papernestIntroductionDescriptionTwoTextView == null) {
        break missingId;
      }

      id = R.id.papernestIntroductionImageView;
      ImageView papernestIntroductionImageView = ViewBindings.findChildViewById(rootView, id);
      if (papernestIntroductionImageView == null) {
        break missingId;
      }

      id = R.id.papernestIntroductionNextButton;
      Button papernestIntroductionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (papernestIntroductionNextButton == null) {
        break missingId;
      }

      id = R.id.papernestIntroductionTitleTextView;
      TextView papernestIntroductionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (papernestIntroductionTitleTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after every lookup, so a root of another type
      // passes all lookups and then throws ClassCastException.
      return new PapernestIntroductionBinding((ConstraintLayout) rootView, papernestBackImageView,
          papernestIntroductionDescriptionOneTextView,
          papernestIntroductionDescriptionTwoTextView, papernestIntroductionImageView,
          papernestIntroductionNextButton, papernestIntroductionTitleTextView);
    }
    // Six lookups come before this point; id is that of the first null result, turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
