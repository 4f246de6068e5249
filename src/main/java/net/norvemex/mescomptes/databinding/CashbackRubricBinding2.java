/*
 * Wraps an inflated cashback rubric layout whose root is a ConstraintLayout and holds typed
 * references to an ArcLayout, a CardView and a nested header binding. bind searches the root's
 * descendants by ID and wraps the included header through CashbackRubricHeaderBinding.bind. It
 * then either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.producthub.ArcLayout;

public final class CashbackRubricBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final CashbackRubricHeaderBinding includeCashbackRubricHeaderStats;

  @NonNull
  public final CardView searchPartnerCardView;

  public CashbackRubricBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ArcLayout arcLayout,
      @NonNull CashbackRubricHeaderBinding includeCashbackRubricHeaderStats,
      @NonNull CardView searchPartnerCardView) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.includeCashbackRubricHeaderStats = includeCashbackRubricHeaderStats;
    this.searchPartnerCardView = searchPartnerCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackRubricBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block is the failure path: each lookup stores its ID in id first, so a break
    // leaves id holding exactly the view that was missing.
    missingId: {
      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.includeCashbackRubricHeaderStats;
      View includeCashbackRubricHeaderStats = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackRubricHeaderStats == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped, so the header's own children are
      // reached through this nested binding rather than through fields here.
      CashbackRubricHeaderBinding binding_includeCashbackRubricHeaderStats = CashbackRubricHeaderBinding.bind(includeCashbackRubricHeaderStats);

      id = R.id.searchPartnerCardView;
      CardView searchPartnerCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchPartnerCardView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException, and only after every lookup succeeded.
      return new CashbackRubricBinding2((ConstraintLayout) rootView, arcLayout,
          binding_includeCashbackRubricHeaderStats, searchPartnerCardView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
