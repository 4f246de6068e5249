/*
 * Binds a layout rooted at a NestedScrollView with two buttons, a RecyclerView, a title and an
 * included banner. bind resolves each id in turn, wraps the banner view in its own binding object,
 * and builds the instance. The first absent id ends in a NullPointerException that names it. This
 * binding sets no adapter or layout manager on the RecyclerView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DocumentAttachmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button addAttachmentButton;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  /**
   * Although named like a layout, this holds a BannerAttachmentEdocBinding built from the view
   * with id bannerConstraintLayout, not a ConstraintLayout.
   */
  @NonNull
  public final BannerAttachmentEdocBinding bannerConstraintLayout;

  @NonNull
  public final TextView documentAdditionalTitle;

  @NonNull
  public final Button transmitDocumentButton;

  /**
   * Stores the given references as they are and performs no lookup or check.
   */
  public DocumentAttachmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addAttachmentButton, @NonNull RecyclerView attachmentRecyclerView,
      @NonNull BannerAttachmentEdocBinding bannerConstraintLayout,
      @NonNull TextView documentAdditionalTitle, @NonNull Button transmitDocumentButton) {
    this.rootView = rootView;
    this.addAttachmentButton = addAttachmentButton;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.bannerConstraintLayout = bannerConstraintLayout;
    this.documentAdditionalTitle = documentAdditionalTitle;
    this.transmitDocumentButton = transmitDocumentButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentAttachmentBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addAttachmentButton;
      Button addAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentButton == null) {
        break missingId;
      }

      id = R.id.attachmentRecyclerView;
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bannerConstraintLayout;
      View bannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraintLayout == null) {
        break missingId;
      }
      // An exception thrown inside BannerAttachmentEdocBinding.bind is not handled here; it leaves
      // bind directly and skips the missing-id message.
      BannerAttachmentEdocBinding binding_bannerConstraintLayout = BannerAttachmentEdocBinding.bind(bannerConstraintLayout);

      id = R.id.documentAdditionalTitle;
      TextView documentAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.transmitDocumentButton;
      Button transmitDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (transmitDocumentButton == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, only after all five
      // child lookups have succeeded.
      return new DocumentAttachmentBinding((NestedScrollView) rootView, addAttachmentButton,
          attachmentRecyclerView, binding_bannerConstraintLayout, documentAdditionalTitle,
          transmitDocumentButton);
    }
    // id is the last value assigned, for example R.id.documentAdditionalTitle if the first three
    // lookups succeed and that one returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
