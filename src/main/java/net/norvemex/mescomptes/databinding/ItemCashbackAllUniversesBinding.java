/*
 * Binds a card item with an image and a title. bind works from a view the caller already inflated;
 * inflate inflates its own layout and then calls bind. The CardView root is exposed both as root
 * and as container. A missing image or title id aborts binding with a NullPointerException naming
 * that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ItemCashbackAllUniversesBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  public ItemCashbackAllUniversesBinding(@NonNull CardView root, @NonNull CardView container,
      @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.root = root;
    this.container = container;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCashbackAllUniversesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the layout its params from parent without
    // attaching it; attaching happens by hand below. bind therefore always sees the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_cashback_all_universes, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbackAllUniversesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      CardView root = (CardView) rootView;

      id = R.id.cashbackAllUniversesImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cashbackAllUniversesTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemCashbackAllUniversesBinding(root, root, imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
