/*
 * Inflates the carbon footprint widget, a CardView root holding a ComposeView, and exposes both
 * through typed fields. inflate hands the inflated root to bind, which requires the ComposeView
 * child.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ComposeView composeView;

  public CarbonFootprintWidgetBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.card = card;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonFootprintWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_carbon_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonFootprintWidgetBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView throws
    // ClassCastException ahead of the missing-ID check.
    CardView card = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.carbonFootprintWidgetComposeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new CarbonFootprintWidgetBinding((CardView) rootView, card, composeView);
    }
    // Only a missing ComposeView can lead here, since it is the single ID looked up. The message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
