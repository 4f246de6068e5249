/*
 * Gives typed access to the views of the attachment upload screen used in the contestation flow.
 * Only a three-argument inflate is offered: it creates
 * R.layout.smart_contestation_upload_attachment_fragment and passes the root to bind. bind looks
 * up eight required views in a fixed order. It builds the instance when all are found, or throws
 * naming the first id that is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationUploadAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addFileButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardView informationCardView;

  @NonNull
  public final ImageView informationImageView;

  @NonNull
  public final TextView informationTextView;

  /**
   * bind resolves this field from R.id.smartContestationUploadAttachmentRecyclerView, a longer id
   * than the field name.
   */
  @NonNull
  public final RecyclerView uploadAttachmentRecyclerView;

  /**
   * bind resolves this field from R.id.smartContestationUploadAttachmentScreenTitleTextView.
   */
  @NonNull
  public final TextView uploadAttachmentTitleTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor stores the views unchecked; bind passes only non-null lookup results.
   */
  public SmartContestationUploadAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFileButton, @NonNull Button continueButton,
      @NonNull CardView informationCardView, @NonNull ImageView informationImageView,
      @NonNull TextView informationTextView, @NonNull RecyclerView uploadAttachmentRecyclerView,
      @NonNull TextView uploadAttachmentTitleTextView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.continueButton = continueButton;
    this.informationCardView = informationCardView;
    this.informationImageView = informationImageView;
    this.informationTextView = informationTextView;
    this.uploadAttachmentRecyclerView = uploadAttachmentRecyclerView;
    this.uploadAttachmentTitleTextView = uploadAttachmentTitleTextView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so every caller states a parent, which may be null, and
   * an attach flag.
   */
  @NonNull
  public static SmartContestationUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so that the returned root
    // is always the layout's own.
    View root = inflater.inflate(R.layout.smart_contestation_upload_attachment_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartContestationUploadAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.addFileButton;
      Button addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.informationCardView;
      CardView informationCardView = ViewBindings.findChildViewById(rootView, id);
      if (informationCardView == null) {
        break missingId;
      }

      id = R.id.informationImageView;
      ImageView informationImageView = ViewBindings.findChildViewById(rootView, id);
      if (informationImageView == null) {
        break missingId;
      }

      id = R.id.informationTextView;
      TextView informationTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTextView == null) {
        break missingId;
      }

      // The lookup id here differs from the field name it fills.
      id = R.id.smartContestationUploadAttachmentRecyclerView;
      RecyclerView uploadAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uploadAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartContestationUploadAttachmentScreenTitleTextView;
      TextView uploadAttachmentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadAttachmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new SmartContestationUploadAttachmentBinding((ConstraintLayout) rootView, addFileButton,
          continueButton, informationCardView, informationImageView, informationTextView,
          uploadAttachmentRecyclerView, uploadAttachmentTitleTextView, viewFlipper);
    }
    // For example, if only the continue button is absent, id still holds R.id.continueButton, and
    // the exception message ends with id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
