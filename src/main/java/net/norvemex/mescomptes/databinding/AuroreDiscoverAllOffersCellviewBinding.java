/*
 * Wraps the aurore_discover_all_offers_cellview layout, a single ClickableTextView with no
 * children to look up, so bind only checks for null and casts the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class AuroreDiscoverAllOffersCellviewBinding implements ViewBinding {
  @NonNull
  public final ClickableTextView rootView;

  public AuroreDiscoverAllOffersCellviewBinding(@NonNull ClickableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClickableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuroreDiscoverAllOffersCellviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout parameters here; the view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.aurore_discover_all_offers_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuroreDiscoverAllOffersCellviewBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is of any other type.
    ClickableTextView view = (ClickableTextView) rootView;
    return new AuroreDiscoverAllOffersCellviewBinding(view);
  }
}
