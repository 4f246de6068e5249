/*
 * Binds a row with an archive image, an arrow image and a text view under a LinearLayout root.
 * bind finds the two images and the text by id. The container field is filled with the root itself
 * rather than a separate child. getRoot returns the LinearLayout with its own type, so callers
 * need no cast.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ArchiveArrowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView archiveImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * This is the same object as rootView. bind assigns it by casting the root rather than by an id
   * lookup, so this field can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  public ArchiveArrowBinding(@NonNull LinearLayout rootView, @NonNull ImageView archiveImage,
      @NonNull ImageView arrowImage, @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.archiveImage = archiveImage;
    this.arrowImage = arrowImage;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveArrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.archiveImage;
      ImageView archiveImage = ViewBindings.findChildViewById(rootView, id);
      if (archiveImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // This cast runs after the two image lookups. A missing image is therefore reported as a
      // NullPointerException before a root that is not a LinearLayout could raise a
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ArchiveArrowBinding((LinearLayout) rootView, archiveImage, arrowImage, container,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
