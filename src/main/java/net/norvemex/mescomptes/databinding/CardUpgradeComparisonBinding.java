/*
 * Gives typed references to the views of a card-upgrade comparison screen rooted in a
 * CoordinatorLayout, including a nested CardUpgradeOffersComparisonBinding for an included block.
 * The entry point is bind, which takes an already inflated root and resolves eleven IDs in a fixed
 * order. It either returns an instance with every field set or throws, naming the first ID it
 * could not find. Several field names are shorter than the IDs they come from, so the ID
 * assignments in bind are where a field is matched to its layout element.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CardUpgradeComparisonBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LoadingButton continueButton;

  /**
   * Holds a binding for the included block found under
   * cardUpgradeOffersComparisonContributionsAmount rather than the bare view, so that block's
   * children are reached through its fields.
   */
  @NonNull
  public final CardUpgradeOffersComparisonBinding contributionsAmount;

  @NonNull
  public final CircleIndicator3 compareCardsIndicator;

  @NonNull
  public final TextView compareCardsDescription;

  @NonNull
  public final RecyclerView compareCardsDetailsRecycler;

  @NonNull
  public final ViewPager2 compareCardsViewPager;

  @NonNull
  public final TextView compareTitleCards;

  @NonNull
  public final LinearLayout detailConstraintLayout;

  @NonNull
  public final TextView legalNotices;

  @NonNull
  public final TextView warning;

  @NonNull
  public final LinearLayout viewPagerContainer;

  public CardUpgradeComparisonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingButton continueButton,
      @NonNull CardUpgradeOffersComparisonBinding contributionsAmount,
      @NonNull CircleIndicator3 compareCardsIndicator, @NonNull TextView compareCardsDescription,
      @NonNull RecyclerView compareCardsDetailsRecycler, @NonNull ViewPager2 compareCardsViewPager,
      @NonNull TextView compareTitleCards, @NonNull LinearLayout detailConstraintLayout,
      @NonNull TextView legalNotices, @NonNull TextView warning,
      @NonNull LinearLayout viewPagerContainer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.contributionsAmount = contributionsAmount;
    this.compareCardsIndicator = compareCardsIndicator;
    this.compareCardsDescription = compareCardsDescription;
    this.compareCardsDetailsRecycler = compareCardsDetailsRecycler;
    this.compareCardsViewPager = compareCardsViewPager;
    this.compareTitleCards = compareTitleCards;
    this.detailConstraintLayout = detailConstraintLayout;
    this.legalNotices = legalNotices;
    this.warning = warning;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpgradeComparisonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first stores its ID in id, so a break out of this labelled block leaves
    // id holding the first missing ID, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.cardUpgradeOffersComparisonContinueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonContributionsAmount;
      View contributionsAmount = ViewBindings.findChildViewById(rootView, id);
      if (contributionsAmount == null) {
        break missingId;
      }
      // The included view is passed to CardUpgradeOffersComparisonBinding.bind as soon as it is
      // found, before any of the later IDs are checked, so anything that call throws surfaces
      // ahead of a missing indicator, pager or text view.
      CardUpgradeOffersComparisonBinding binding_contributionsAmount = CardUpgradeOffersComparisonBinding.bind(contributionsAmount);

      id = R.id.cardUpgradeOffersComparisonDetailCompareCardsCirclePageIndicator;
      CircleIndicator3 compareCardsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (compareCardsIndicator == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonDetailCompareCardsDescriptionTextView;
      TextView compareCardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (compareCardsDescription == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonDetailCompareCardsDetailsRecyclerView;
      RecyclerView compareCardsDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (compareCardsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonDetailCompareCardsViewPager;
      ViewPager2 compareCardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (compareCardsViewPager == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonDetailCompareTitleCardsTextView;
      TextView compareTitleCards = ViewBindings.findChildViewById(rootView, id);
      if (compareTitleCards == null) {
        break missingId;
      }

      // This element is assigned to a LinearLayout variable, so the view under this ID has to be a
      // LinearLayout or a subclass, or the generic lookup fails at this assignment with a
      // ClassCastException.
      id = R.id.cardUpgradeOffersComparisonDetailConstraintLayout;
      LinearLayout detailConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonDetailLegalNoticesTextView;
      TextView legalNotices = ViewBindings.findChildViewById(rootView, id);
      if (legalNotices == null) {
        break missingId;
      }

      id = R.id.cardUpgradeOffersComparisonDetailWarningTextView;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the constructor means all eleven children
      // were found.
      id = R.id.viewPagerContainer;
      LinearLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // The root itself is not searched by ID; it is cast, and anything other than a
      // CoordinatorLayout fails with a ClassCastException.
      return new CardUpgradeComparisonBinding((CoordinatorLayout) rootView, continueButton,
          binding_contributionsAmount, compareCardsIndicator, compareCardsDescription,
          compareCardsDetailsRecycler, compareCardsViewPager, compareTitleCards,
          detailConstraintLayout, legalNotices, warning, viewPagerContainer);
    }
    // This point is reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry name for the message, and the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
