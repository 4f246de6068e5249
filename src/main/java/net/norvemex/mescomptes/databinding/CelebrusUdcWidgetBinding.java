/*
 * Wraps a CardView root whose only bound content is an included banner, exposed as a nested
 * CelebrusBannerBinding. inflate builds the layout and delegates to bind. bind finds the included
 * view, binds it, and returns the pair.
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

public final class CelebrusUdcWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CelebrusBannerBinding celebrusBanner;

  public CelebrusUdcWidgetBinding(@NonNull CardView rootView,
      @NonNull CelebrusBannerBinding celebrusBanner) {
    this.rootView = rootView;
    this.celebrusBanner = celebrusBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without attaching, then added to the parent only on request. If
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CelebrusUdcWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.celebrus_udc_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrusUdcWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.celebrusBannerInclude;
      // The lookup uses the include's id, celebrusBannerInclude. The returned view is the banner's
      // root, which is what CelebrusBannerBinding.bind expects.
      View celebrusBanner = ViewBindings.findChildViewById(rootView, id);
      if (celebrusBanner == null) {
        break missingId;
      }
      CelebrusBannerBinding binding_celebrusBanner = CelebrusBannerBinding.bind(celebrusBanner);

      // The root is cast to CardView here. A root of another type fails with a ClassCastException,
      // not the missing-view exception.
      return new CelebrusUdcWidgetBinding((CardView) rootView, binding_celebrusBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
