/*
 * Binds R.layout.activity_cashback_rubric, a ScrollView whose content is made of eight included
 * layouts, each exposed as its own binding object rather than as individual views. inflate leads
 * to bind, which locates each include root by id, hands it to the matching binding class's bind,
 * and only then moves on to the next id. The first include that is absent stops the process with a
 * NullPointerException naming its id, and no instance is returned. The field names differ from the
 * include ids, all but one of which carry an includeCashbackRubric prefix.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackRubricBinding3 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CashbackBestRewardsBinding includeBestRewards;

  /**
   * The explore-partners include is bound with CashbackRubricBinding and the header with
   * CashbackRubricBinding2; the type names do not follow the field names, so check the type, not
   * the name, when moving these fields.
   */
  @NonNull
  public final CashbackRubricBinding includeExplorePartners;

  @NonNull
  public final CashbackLegalBinding includeFooter;

  @NonNull
  public final CashbackRubricBinding2 includeHeader;

  @NonNull
  public final CashbackRubricOneTrustBinding includeOneTrust;

  @NonNull
  public final CashbackRecommendedOffersBinding includeRecommendedOffers;

  @NonNull
  public final CashbackUniversesBinding includeUniverses;

  /**
   * The toolbar comes last in both the fields and the constructor parameters, and is found under
   * the plain includeToolbar id.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * Only stores the eight nested bindings; an instance built directly gets no missing-view check.
   */
  public CashbackRubricBinding3(@NonNull ScrollView rootView,
      @NonNull CashbackBestRewardsBinding includeBestRewards,
      @NonNull CashbackRubricBinding includeExplorePartners,
      @NonNull CashbackLegalBinding includeFooter, @NonNull CashbackRubricBinding2 includeHeader,
      @NonNull CashbackRubricOneTrustBinding includeOneTrust,
      @NonNull CashbackRecommendedOffersBinding includeRecommendedOffers,
      @NonNull CashbackUniversesBinding includeUniverses, @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.includeBestRewards = includeBestRewards;
    this.includeExplorePartners = includeExplorePartners;
    this.includeFooter = includeFooter;
    this.includeHeader = includeHeader;
    this.includeOneTrust = includeOneTrust;
    this.includeRecommendedOffers = includeRecommendedOffers;
    this.includeUniverses = includeUniverses;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackRubricBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens afterwards through
   * addView so bind receives the ScrollView root, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CashbackRubricBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cashback_rubric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackRubricBinding3 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step pairs a lookup with the nested bind; an exception thrown by a nested bind is not
    // caught here and propagates unchanged, instead of going through the missing-id message below.
    missingId: {
      id = R.id.includeCashbackRubricBestRewards;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      CashbackBestRewardsBinding includeBestRewards = CashbackBestRewardsBinding.bind(view);

      id = R.id.includeCashbackRubricExplorePartners;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      CashbackRubricBinding includeExplorePartners = CashbackRubricBinding.bind(view1);

      id = R.id.includeCashbackRubricFooter;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      CashbackLegalBinding includeFooter = CashbackLegalBinding.bind(view2);

      id = R.id.includeCashbackRubricHeader;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      CashbackRubricBinding2 includeHeader = CashbackRubricBinding2.bind(view3);

      id = R.id.includeCashbackRubricOneTrust;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      CashbackRubricOneTrustBinding includeOneTrust = CashbackRubricOneTrustBinding.bind(view4);

      id = R.id.includeCashbackRubricRecommendedOffers;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      CashbackRecommendedOffersBinding includeRecommendedOffers = CashbackRecommendedOffersBinding.bind(view5);

      id = R.id.includeCashbackRubricUniverses;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }
      CashbackUniversesBinding includeUniverses = CashbackUniversesBinding.bind(view7);

      id = R.id.includeToolbar;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }
      ToolbarBinding includeToolbar = ToolbarBinding.bind(view8);

      // Arguments follow the constructor order, best rewards, explore partners, footer, header,
      // OneTrust, recommended offers, universes, toolbar, which is also the alphabetical order of
      // the include ids and the lookup order above.
      return new CashbackRubricBinding3((ScrollView) rootView, includeBestRewards,
          includeExplorePartners, includeFooter, includeHeader, includeOneTrust,
          includeRecommendedOffers, includeUniverses, includeToolbar);
    }
    // For example, without includeCashbackRubricFooter, bind has already built includeBestRewards
    // and includeExplorePartners, drops them, and reports the footer's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
