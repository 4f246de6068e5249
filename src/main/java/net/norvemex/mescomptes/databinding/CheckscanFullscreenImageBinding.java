/*
 * Binds the full-screen check image layout: a ConstraintLayout root holding an AppBarLayout, a
 * Toolbar and the ImageView that shows the picture. inflate creates the tree and hands it to bind,
 * which finds the three children in order and throws on the first missing one. No included layout
 * is involved, so every field is a plain view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.norvemex.mescomptes.R;

public final class CheckscanFullscreenImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by the layout id appbar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView checkImageView;

  /**
   * A Toolbar widget looked up directly by the id toolbar, not an included ToolbarBinding as in
   * the other bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  public CheckscanFullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView checkImageView,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.checkImageView = checkImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckscanFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckscanFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a given parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_checkscan_fullscreen_image, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckscanFullscreenImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out with id still set to the missing view's id.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached after the three lookups succeed; the cast requires a ConstraintLayout root.
      return new CheckscanFullscreenImageBinding((ConstraintLayout) rootView, appBarLayout,
          checkImageView, toolbar);
    }
    // Converts the numeric id to its resource name so the message shows which of the three views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
