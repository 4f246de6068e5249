/*
 * Binds a layout rooted in a CardView whose only child of interest is an included banner layout,
 * exposed through its own binding class rather than as a raw view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CelebrusOperationViewHolderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CelebrusBannerBinding bannerContent;

  public CelebrusOperationViewHolderBinding(@NonNull CardView rootView,
      @NonNull CelebrusBannerBinding bannerContent) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebrusOperationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.celebrus_operation_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrusOperationViewHolderBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message below.
    int id;
    missingId: {
      // The only required lookup, so a failure here is the only way to reach the throw below.
      id = R.id.CelebrusBannerContent;
      View bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }
      // The found view becomes the root of the banner's binding, giving access to the banner's own
      // children.
      CelebrusBannerBinding binding_bannerContent = CelebrusBannerBinding.bind(bannerContent);

      // The root must be a CardView, or this cast throws ClassCastException after the banner was
      // already bound.
      return new CelebrusOperationViewHolderBinding((CardView) rootView, binding_bannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
