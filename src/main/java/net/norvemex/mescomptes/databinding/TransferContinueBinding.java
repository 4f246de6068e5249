/*
 * Gives typed access to the activity_transfer_continue_to_international_transfer layout: a title,
 * description, image, exit icon, cancel and continue buttons, and four guidelines. Inflate builds
 * the tree and passes its root to bind, which checks each view beneath the ScrollView root in a
 * fixed order. The six views the screen needs are required, and the first missing one throws a
 * NullPointerException naming its ID. The guidelines are optional and become null fields when
 * absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferContinueBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Nullable because bind accepts a missing guideline; code using it must check for null first.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView exitRedirectionImageView;

  @Nullable
  public final Guideline leftGuideline;

  @NonNull
  public final Button redirectionCancelButton;

  @NonNull
  public final Button redirectionContinueButton;

  @NonNull
  public final TextView redirectionDescriptionTextView;

  @NonNull
  public final ImageView redirectionImage;

  @NonNull
  public final TextView redirectionTitleTextView;

  @Nullable
  public final Guideline rightGuideline;

  @Nullable
  public final Guideline topGuideline;

  public TransferContinueBinding(@NonNull ScrollView rootView,
      @Nullable Guideline bottomGuideline, @NonNull ImageView exitRedirectionImageView,
      @Nullable Guideline leftGuideline, @NonNull Button redirectionCancelButton,
      @NonNull Button redirectionContinueButton,
      @NonNull TextView redirectionDescriptionTextView, @NonNull ImageView redirectionImage,
      @NonNull TextView redirectionTitleTextView, @Nullable Guideline rightGuideline,
      @Nullable Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.exitRedirectionImageView = exitRedirectionImageView;
    this.leftGuideline = leftGuideline;
    this.redirectionCancelButton = redirectionCancelButton;
    this.redirectionContinueButton = redirectionContinueButton;
    this.redirectionDescriptionTextView = redirectionDescriptionTextView;
    this.redirectionImage = redirectionImage;
    this.redirectionTitleTextView = redirectionTitleTextView;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the ScrollView root itself for bind; a true attachToParent then
    // needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.activity_transfer_continue_to_international_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferContinueBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      // Not checked: a missing guideline leaves null here, and id is overwritten by the next
      // lookup, so it never appears in an error message.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.exitRedirectionImageView;
      // The first required lookup; findChildViewById returns null when no descendant of the root
      // has this ID, which jumps to the throw.
      ImageView exitRedirectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (exitRedirectionImageView == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.redirectionCancelButton;
      Button redirectionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectionCancelButton == null) {
        break missingId;
      }

      id = R.id.redirectionContinueButton;
      Button redirectionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectionContinueButton == null) {
        break missingId;
      }

      id = R.id.redirectionDescriptionTextView;
      TextView redirectionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (redirectionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.redirectionImage;
      ImageView redirectionImage = ViewBindings.findChildViewById(rootView, id);
      if (redirectionImage == null) {
        break missingId;
      }

      id = R.id.redirectionTitleTextView;
      TextView redirectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (redirectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.topGuideline;
      // The last lookup is optional, so after it id holds a guideline ID, but that value is never
      // read because only breaks reach the throw.
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);

      // The root must be a ScrollView or this cast throws ClassCastException, even though every
      // required child was found.
      return new TransferContinueBinding((ScrollView) rootView, bottomGuideline,
          exitRedirectionImageView, leftGuideline, redirectionCancelButton,
          redirectionContinueButton, redirectionDescriptionTextView, redirectionImage,
          redirectionTitleTextView, rightGuideline, topGuideline);
    }
    // For example, if the continue button is missing while the cancel button exists, id holds
    // R.id.redirectionContinueButton and the message ends with that resource's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
