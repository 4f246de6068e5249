/*
 * Wraps the views of the cellview_attachment layout: a CardView root holding a file icon, a file
 * name, a divider, and buttons to watch or delete an attachment. inflate builds the layout and
 * passes its root to bind. bind first casts the root to CardView, then looks up the five children
 * by id and throws on the first missing one. Only the three-argument inflate exists, so callers
 * always state a parent and whether to attach.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AttachmentCellBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Points to the same CardView as rootView; bind sets both from a single cast of the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button deleteAttachmentButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final ImageView imageIconFile;

  @NonNull
  public final Button watchAttachmentButton;

  public AttachmentCellBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Button deleteAttachmentButton, @NonNull View divider,
      @NonNull TextView fileNameTextView, @NonNull ImageView imageIconFile,
      @NonNull Button watchAttachmentButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteAttachmentButton = deleteAttachmentButton;
    this.divider = divider;
    this.fileNameTextView = fileNameTextView;
    this.imageIconFile = imageIconFile;
    this.watchAttachmentButton = watchAttachmentButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent;
    // parent, if given, only supplies layout params. Attaching happens on the next lines and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cellview_attachment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing-id check runs.
      CardView cardView = (CardView) rootView;

      // The delete button is checked first, so it is the id reported when several children are
      // missing at once.
      id = R.id.deleteAttachmentButton;
      Button deleteAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachmentButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.imageIconFile;
      ImageView imageIconFile = ViewBindings.findChildViewById(rootView, id);
      if (imageIconFile == null) {
        break missingId;
      }

      id = R.id.watchAttachmentButton;
      Button watchAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAttachmentButton == null) {
        break missingId;
      }

      return new AttachmentCellBinding((CardView) rootView, cardView, deleteAttachmentButton,
          divider, fileNameTextView, imageIconFile, watchAttachmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
