/*
 * Binds the online payment screen: a flipper and two included sub-layouts, each of which is
 * wrapped in its own nested binding. The inflate overloads build the tree, and bind looks up the
 * three children in order. bind turns each included view into a binding right after its null
 * check, and fails with a NullPointerException naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardOnlinePaymentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included payment content; its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final CardOnlinePaymentIncludeBinding cardOnlinePaymentInclude;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ViewFlipper onlinePaymentViewFlipper;

  public CardOnlinePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CardOnlinePaymentIncludeBinding cardOnlinePaymentInclude, @NonNull ToolbarBinding includeToolbar,
      @NonNull ViewFlipper onlinePaymentViewFlipper) {
    this.rootView = rootView;
    this.cardOnlinePaymentInclude = cardOnlinePaymentInclude;
    this.includeToolbar = includeToolbar;
    this.onlinePaymentViewFlipper = onlinePaymentViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added to it after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_card_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOnlinePaymentBinding bind(@NonNull View rootView) {
    // Remembers which lookup is running, so a break reports the id that was actually missing.
    int id;
    missingId: {
      id = R.id.cardOnlinePaymentInclude;
      View cardOnlinePaymentInclude = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlinePaymentInclude == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so this nested bind happens even when a later lookup
      // fails.
      CardOnlinePaymentIncludeBinding binding_cardOnlinePaymentInclude =
          CardOnlinePaymentIncludeBinding.bind(cardOnlinePaymentInclude);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.onlinePaymentViewFlipper;
      ViewFlipper onlinePaymentViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentViewFlipper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new CardOnlinePaymentBinding((LinearLayout) rootView, binding_cardOnlinePaymentInclude,
          binding_includeToolbar, onlinePaymentViewFlipper);
    }
    // Turns the failed id into its resource name; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
