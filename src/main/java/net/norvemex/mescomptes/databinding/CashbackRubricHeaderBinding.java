/*
 * Collects the views of a cashback rubric header card: a ViewFlipper plus three nested bindings,
 * for an error layout, the summary content and a shimmer layout. bind finds each child under the
 * card and builds the nested bindings as it goes. It exposes the card both as rootView and as
 * headerCard. A missing child, here or inside a nested layout, aborts with an exception.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackRubricHeaderBinding implements ViewBinding {

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final CashbackErrorBinding cashbackRubricHeaderError;

  @NonNull
  public final ViewFlipper cashbackRubricHeaderViewFlipper;

  /**
   * Same object as rootView. bind casts the root itself rather than searching for a child, so this
   * field cannot be reported missing.
   */
  @NonNull
  public final androidx.cardview.widget.CardView headerCard;

  @NonNull
  public final CashbackSummaryBinding includeCashbackRubricHeaderStatsContent;

  @NonNull
  public final CashbackAmountShimmerBinding includeCashbackRubricHeaderStatsShimmer;

  public CashbackRubricHeaderBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull CashbackErrorBinding cashbackRubricHeaderError,
      @NonNull ViewFlipper cashbackRubricHeaderViewFlipper,
      @NonNull androidx.cardview.widget.CardView headerCard,
      @NonNull CashbackSummaryBinding includeCashbackRubricHeaderStatsContent,
      @NonNull CashbackAmountShimmerBinding includeCashbackRubricHeaderStatsShimmer) {
    this.rootView = rootView;
    this.cashbackRubricHeaderError = cashbackRubricHeaderError;
    this.cashbackRubricHeaderViewFlipper = cashbackRubricHeaderViewFlipper;
    this.headerCard = headerCard;
    this.includeCashbackRubricHeaderStatsContent = includeCashbackRubricHeaderStatsContent;
    this.includeCashbackRubricHeaderStatsShimmer = includeCashbackRubricHeaderStatsShimmer;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackRubricHeaderBinding bind(@NonNull View rootView) {
    // Holds the id last searched for. After an early break it names the first missing view in
    // lookup order: error, flipper, content, shimmer.
    int id;
    missingId: {
      id = R.id.cashbackRubricHeaderError;
      View cashbackRubricHeaderError = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricHeaderError == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the error layout throws from
      // CashbackErrorBinding before the remaining views here are searched.
      CashbackErrorBinding binding_cashbackRubricHeaderError = CashbackErrorBinding.bind(cashbackRubricHeaderError);

      id = R.id.cashbackRubricHeaderViewFlipper;
      ViewFlipper cashbackRubricHeaderViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRubricHeaderViewFlipper == null) {
        break missingId;
      }

      // No lookup and no null check here; the cast throws ClassCastException if the root is not a
      // CardView.
      androidx.cardview.widget.CardView headerCard = (androidx.cardview.widget.CardView) rootView;

      id = R.id.includeCashbackRubricHeaderStatsContent;
      View includeCashbackRubricHeaderStatsContent = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackRubricHeaderStatsContent == null) {
        break missingId;
      }
      // Same early failure as the error binding: problems inside the summary layout surface here,
      // before the shimmer is looked up.
      CashbackSummaryBinding binding_includeCashbackRubricHeaderStatsContent = CashbackSummaryBinding.bind(includeCashbackRubricHeaderStatsContent);

      id = R.id.includeCashbackRubricHeaderStatsShimmer;
      View includeCashbackRubricHeaderStatsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeCashbackRubricHeaderStatsShimmer == null) {
        break missingId;
      }
      CashbackAmountShimmerBinding binding_includeCashbackRubricHeaderStatsShimmer = CashbackAmountShimmerBinding.bind(includeCashbackRubricHeaderStatsShimmer);

      // rootView is cast a second time here, so both fields refer to the same CardView.
      return new CashbackRubricHeaderBinding((androidx.cardview.widget.CardView) rootView,
          binding_cashbackRubricHeaderError, cashbackRubricHeaderViewFlipper, headerCard,
          binding_includeCashbackRubricHeaderStatsContent,
          binding_includeCashbackRubricHeaderStatsShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
