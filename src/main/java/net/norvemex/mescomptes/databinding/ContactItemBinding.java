/*
 * Binds a ConstraintLayout item to its text view and image view, for example one row of a list.
 * bind looks up both children, fails on the first one missing with a NullPointerException that
 * names its id, and otherwise returns the binding rooted at the ConstraintLayout.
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

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final ImageView imageView;

  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contactTextView = contactTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids are contact and image, while the fields are contactTextView and imageView;
      // renaming one side requires updating this mapping.
      id = R.id.contact;
      TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new ContactItemBinding((ConstraintLayout) rootView, contactTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
