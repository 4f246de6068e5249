/*
 * Holds typed references to the image and text views of a layout whose root is a ConstraintLayout,
 * so callers reach them without repeated lookups. The static bind takes a root that was inflated
 * elsewhere and resolves both children from it. It returns a filled binding, or it throws and
 * names the first child it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BannerAttachmentEdocBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ImageView bannerAttachmentEdocImageView;

   @NonNull
   public final TextView bannerAttachmentEdocTextView;

   public BannerAttachmentEdocBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView bannerAttachmentEdocImageView,
       @NonNull TextView bannerAttachmentEdocTextView) {
    this.root = rootView;
    this.bannerAttachmentEdocImageView = bannerAttachmentEdocImageView;
    this.bannerAttachmentEdocTextView = bannerAttachmentEdocTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerAttachmentEdocBinding bind(@NonNull View rootView) {
    // After any break, id still holds the ID that was tried last, so the exception below names
    // exactly the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.bannerAttachmentEdocImageView;
      ImageView bannerAttachmentEdocImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAttachmentEdocImageView == null) {
        break missingId;
      }

      id = R.id.bannerAttachmentEdocTextView;
      TextView bannerAttachmentEdocTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAttachmentEdocTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // both children were found.
      return new BannerAttachmentEdocBinding((ConstraintLayout) rootView,
          bannerAttachmentEdocImageView, bannerAttachmentEdocTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
