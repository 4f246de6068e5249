/*
 * Binds a hub entry made of an icon image and two texts that are inflated straight into a
 * caller-supplied parent. inflate attaches the layout to parent and then binds the parent itself.
 * The parent therefore becomes the root, and the three children are searched among its
 * descendants.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ViewHubEntryBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent was passed to inflate, or whatever view was given
   * to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView entryIconImageView;

  @NonNull
  public final TextView entryLabelTextView;

  @NonNull
  public final TextView entrySubLabelTextView;

  public ViewHubEntryBinding(@NonNull View rootView, @NonNull ImageView entryIconImageView,
      @NonNull TextView entryLabelTextView, @NonNull TextView entrySubLabelTextView) {
    this.rootView = rootView;
    this.entryIconImageView = entryIconImageView;
    this.entryLabelTextView = entryLabelTextView;
    this.entrySubLabelTextView = entrySubLabelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHubEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails with a message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, not the new views; that is
    // why bind is given parent below.
    inflater.inflate(R.layout.view_hub_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHubEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.entryIconImageView;
      ImageView entryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (entryIconImageView == null) {
        break missingId;
      }

      id = R.id.entryLabelTextView;
      TextView entryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (entryLabelTextView == null) {
        break missingId;
      }

      id = R.id.entrySubLabelTextView;
      TextView entrySubLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (entrySubLabelTextView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as long as the three ids
      // resolve under it.
      return new ViewHubEntryBinding(rootView, entryIconImageView, entryLabelTextView,
          entrySubLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
