/*
 * Binds the activity_document_attachement layout, resolving a view flipper, a plain overlay view
 * and four included sub-layouts into typed references. The four includes are a bottom sheet, a
 * document list, a no-document layout and a toolbar. inflate builds the tree and hands its root to
 * bind. bind checks each view in order and wraps each include in that include's own binding class.
 * All six lookups are required, so a returned instance has no null fields, and the first missing
 * view raises a NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityDocumentAttachementBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the include found under R.id.choiceTypeFileToUpload through
   * BottomSheetBrowseBinding.bind.
   */
  @NonNull
  public final BottomSheetBrowseBinding choiceTypeFileToUpload;

  @NonNull
  public final ViewFlipper edocAttachmentViewFlipper;

  @NonNull
  public final DocumentAttachmentBinding includeAttachmentDocumentList;

  @NonNull
  public final DocumentAdditionalBinding includeNoDocumentLayout;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View overlayView;

  /**
   * Bound from R.id.toolbar_edoc, whose spelling differs from this field name.
   */
  @NonNull
  public final ToolbarBinding toolbarEdoc;

  public ActivityDocumentAttachementBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetBrowseBinding choiceTypeFileToUpload,
      @NonNull ViewFlipper edocAttachmentViewFlipper,
      @NonNull DocumentAttachmentBinding includeAttachmentDocumentList,
      @NonNull DocumentAdditionalBinding includeNoDocumentLayout, @NonNull View overlayView,
      @NonNull ToolbarBinding toolbarEdoc) {
    // Stores the references unchecked; bind is what guarantees none of them is null.
    this.rootView = rootView;
    this.choiceTypeFileToUpload = choiceTypeFileToUpload;
    this.edocAttachmentViewFlipper = edocAttachmentViewFlipper;
    this.includeAttachmentDocumentList = includeAttachmentDocumentList;
    this.includeNoDocumentLayout = includeNoDocumentLayout;
    this.overlayView = overlayView;
    this.toolbarEdoc = toolbarEdoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned root is the layout itself; addView
    // attaches it when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_document_attachement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentAttachementBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out with id naming that view, which skips the constructor and
    // reaches the throw.
    missingId: {
      id = R.id.choiceTypeFileToUpload;
      View choiceTypeFileToUpload = ViewBindings.findChildViewById(rootView, id);
      if (choiceTypeFileToUpload == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the next lookup, so any
      // exception it throws propagates first.
      BottomSheetBrowseBinding binding_choiceTypeFileToUpload = BottomSheetBrowseBinding.bind(choiceTypeFileToUpload);

      id = R.id.edocAttachmentViewFlipper;
      ViewFlipper edocAttachmentViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (edocAttachmentViewFlipper == null) {
        break missingId;
      }

      id = R.id.includeAttachmentDocumentList;
      View includeAttachmentDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (includeAttachmentDocumentList == null) {
        break missingId;
      }
      DocumentAttachmentBinding binding_includeAttachmentDocumentList = DocumentAttachmentBinding.bind(includeAttachmentDocumentList);

      id = R.id.includeNoDocumentLayout;
      View includeNoDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNoDocumentLayout == null) {
        break missingId;
      }
      DocumentAdditionalBinding binding_includeNoDocumentLayout = DocumentAdditionalBinding.bind(includeNoDocumentLayout);

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Example: if every other view exists, all earlier includes are already bound when this
      // lookup fails, and the exception names toolbar_edoc.
      id = R.id.toolbar_edoc;
      View toolbarEdoc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdoc == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarEdoc = ToolbarBinding.bind(toolbarEdoc);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDocumentAttachementBinding((ConstraintLayout) rootView,
          binding_choiceTypeFileToUpload, edocAttachmentViewFlipper,
          binding_includeAttachmentDocumentList, binding_includeNoDocumentLayout, overlayView,
          binding_toolbarEdoc);
    }
    // id is the first missing required id, expanded to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
