/*
 * Inflates a smart contestation list cell, a FrameLayout root wrapping an included account card
 * layout, and exposes the card as a nested AccountCardBinding. bind has a single lookup, so the
 * only missing-view error it can produce names smartContestationCardLayoutInclude.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmartContestationCardListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included card, so its children are reached through this field rather
   * than by further lookups here.
   */
  @NonNull
  public final AccountCardBinding smartContestationCard;

  public SmartContestationCardListBinding(@NonNull FrameLayout rootView,
      @NonNull AccountCardBinding smartContestationCard) {
    this.rootView = rootView;
    this.smartContestationCard = smartContestationCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_contestation_cellview_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartContestationCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smartContestationCardLayoutInclude;
      // The include is found as a plain View and given to AccountCardBinding.bind to build the
      // nested binding.
      View smartContestationCard = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCard == null) {
        break missingId;
      }
      AccountCardBinding binding_smartContestationCard = AccountCardBinding.bind(smartContestationCard);

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // after the include was found.
      return new SmartContestationCardListBinding((FrameLayout) rootView,
          binding_smartContestationCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
