/*
 * Wraps a CardView layout whose only tracked child is an included banner, bound as a nested
 * CelebrusBannerBinding. The one inflate overload needs a parent argument and an attach flag, and
 * it passes the inflated root to bind, which either returns the binding or throws naming the
 * missing id.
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

public final class AuroreCelebrusCellviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CelebrusBannerBinding celebrusWidget;

  public AuroreCelebrusCellviewBinding(@NonNull CardView rootView,
      @NonNull CelebrusBannerBinding celebrusWidget) {
    this.rootView = rootView;
    this.celebrusWidget = celebrusWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuroreCelebrusCellviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the card itself as the returned view even when a parent is given.
    // The addView below attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.aurore_celebrus_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuroreCelebrusCellviewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.celebrusWidgetInclude;
      View celebrusWidget = ViewBindings.findChildViewById(rootView, id);
      if (celebrusWidget == null) {
        break missingId;
      }
      // The nested binding is built from the include root found under R.id.celebrusWidgetInclude,
      // and any exception it throws leaves this bind unfinished.
      CelebrusBannerBinding binding_celebrusWidget = CelebrusBannerBinding.bind(celebrusWidget);

      // The cast throws ClassCastException unless the layout root is a CardView.
      return new AuroreCelebrusCellviewBinding((CardView) rootView, binding_celebrusWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
