/*
 * Binds a banner card whose only reference is an included widget, which is bound in turn through
 * CelebrusBannerBinding and exposed as widgetBinding. The nested binding is built inside bind, so
 * a failure in the included layout surfaces while this outer binding is being created. inflate
 * always inflates detached and attaches afterwards only on request.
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

public final class CelebrusSlideshowBannerBinding implements ViewBinding {

  @NonNull
  public final CardView root;

  @NonNull
  public final CelebrusBannerBinding widgetBinding;

  public CelebrusSlideshowBannerBinding(@NonNull CardView rootView,
      @NonNull CelebrusBannerBinding widgetBinding) {
    this.root = rootView;
    this.widgetBinding = widgetBinding;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CelebrusSlideshowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.celebrus_slideshow_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrusSlideshowBannerBinding bind(@NonNull View rootView) {
    // The include is fetched as a plain View because its own binding class looks up and types its
    // contents.
    View celebrusWidgetInclude = ViewBindings.findChildViewById(rootView, R.id.celebrusWidgetInclude);
    if (celebrusWidgetInclude == null) {
      String missingId = rootView.getResources().getResourceName(R.id.celebrusWidgetInclude);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CelebrusBannerBinding widgetBinding = CelebrusBannerBinding.bind(celebrusWidgetInclude);

    // The CardView cast comes last, so a missing include is reported before a root of the wrong
    // type would fail.
    return new CelebrusSlideshowBannerBinding((CardView) rootView, widgetBinding);
  }
}
