/*
 * Binds the three child views of the custom_view_bullet_text layout under a ConstraintLayout root:
 * a ghost TextView, a bullet ImageView and the main TextView. inflate builds the layout and passes
 * its root to bind. bind finds each child by id in that order and throws NullPointerException
 * naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BulletTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as a second, separate TextView from bulletPointTextView; both are required, so bind
   * fails if either id is absent.
   */
  @NonNull
  public final TextView bulletPointGhostTextView;

  @NonNull
  public final ImageView bulletPointImageView;

  @NonNull
  public final TextView bulletPointTextView;

  public BulletTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletPointGhostTextView, @NonNull ImageView bulletPointImageView,
      @NonNull TextView bulletPointTextView) {
    this.rootView = rootView;
    this.bulletPointGhostTextView = bulletPointGhostTextView;
    this.bulletPointImageView = bulletPointImageView;
    this.bulletPointTextView = bulletPointTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach so it returns this layout's root, not parent; attaching
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_bullet_text, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checks run ghost text, image, then main text, with id updated before each. A layout holding
    // none of them reports bulletPointGhostTextView.
    missingId: {
      id = R.id.bulletPointGhostTextView;
      TextView bulletPointGhostTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointGhostTextView == null) {
        break missingId;
      }

      id = R.id.bulletPointImageView;
      ImageView bulletPointImageView = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointImageView == null) {
        break missingId;
      }

      id = R.id.bulletPointTextView;
      TextView bulletPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all three lookups pass, so a root of another
      // type fails there with ClassCastException.
      return new BulletTextBinding((ConstraintLayout) rootView, bulletPointGhostTextView,
          bulletPointImageView, bulletPointTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
