/*
 * Turns the interactor's selected recommendations into display rows and reports the outcome to a
 * recommendations view. load() first checks a feature flag, then fetches the recommendations and
 * makes one of four view calls: unavailable, empty list, rows, or error. Each row is built by
 * toViewModel from a type label, a text label, an account name and a short issue date, with the
 * text taken from Android string resources.
 */
package net.norvemex.mescomptes.recommendations.handled;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.recommendations.entity.ItemDomain;
import fr.lorveto.recommendations.entity.ItemValue;
import fr.lorveto.recommendations.entity.Recommendation;
import fr.lorveto.recommendations.entity.RecommendationType;
import fr.lorveto.recommendations.entity.TransactionType;
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException;
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.HandledRecommendationsViewModel;

public class RecommendationPresenter implements RecommendationLoader {

  public final RecommendationInteractor interactor;

  public final RecommendationsView view;

  public final DateFormatter formatter;

  public final Resources resources;

  public final ErrorProvider errorProvider;

  public final FeatureFlipper featureFlipper;

  public RecommendationPresenter(final RecommendationInteractor interactor, final RecommendationsView view, final DateFormatter formatter, final Resources resources,
      final ErrorProvider errorProvider, final FeatureFlipper featureFlipper) {
    this.interactor = interactor;
    this.view = view;
    this.formatter = formatter;
    this.resources = resources;
    this.errorProvider = errorProvider;
    this.featureFlipper = featureFlipper;
  }

  /**
   * Returns the label of the first SELL item in list order, or an empty string when no item is
   * SELL; later SELL items are ignored.
   */
  public final String findSellLabel(List<ItemValue> items) {
    for (ItemValue item : items) {
      if (item.getType().equals(TransactionType.SELL)) {
        return item.getLabelValue();
      }
    }

    return "";
  }

  /**
   * Keeps the PURCHASE items in their original order in a new list; the input list is left
   * unchanged.
   */
  public final List<ItemValue> filterPurchases(List<ItemValue> items) {
    List<ItemValue> purchases = new ArrayList<>();

    for (ItemValue item : items) {
      if (item.getType().equals(TransactionType.PURCHASE)) {
        purchases.add(item);
      }
    }

    return purchases;
  }

  public final String buildAccountName(Recommendation recommendation) {
    // An empty item list gives an empty name rather than failing on get(0).
    if (recommendation.getItemValueList().isEmpty()) {
      return "";
    }

    ItemValue item = recommendation.getItemValueList().get(0);

    if (item == null) {
      return "";
    }

    // Only the first item is used; for the ASSURANCE domain the second format argument is
    // getIdKacNatVie(), otherwise getRib().
    return resources.getString(R.string.recommendations_anonymous_account_name, item.getLabelAccount(),
        item.getDomain().equals(ItemDomain.ASSURANCE) ? item.getIdKacNatVie() : item.getRib());
  }

  public final String buildLabel(Recommendation recommendation) {
    final List<ItemValue> list = recommendation.getItemValueList();

    // PURCHASE and SELL use only the first item's label; INFORMATION and any other type reach the
    // default branch and get an empty label.
    switch (recommendation.getType()) {

    case PURCHASE:
      return resources.getString(R.string.purchase_label, list.get(0).getLabelValue());

    case SELL:
      return resources.getString(R.string.sell_label, list.get(0).getLabelValue());

    case ARBITRATION:
      List<ItemValue> purchases = filterPurchases(recommendation.getItemValueList());
      StringBuilder builder = new StringBuilder();

      // Example: items SELL "A", PURCHASE "B", PURCHASE "C" give arbitration_handled("A", "B"),
      // then a space and title_add("C"); with no purchases the label stays empty.
      if (purchases.size() > 0) {
        String sellLabel = findSellLabel(recommendation.getItemValueList());
        builder.append(resources.getString(R.string.recommendations_arbitration_handled, sellLabel, purchases.get(0).getLabelValue()));

        if (purchases.size() > 1) {
          for (int i = 1 ; i < purchases.size() ; i++) {
            builder.append(" ");
            builder.append(resources.getString(R.string.recommendations_arbitration_title_add, purchases.get(i).getLabelValue()));
          }
        }
      }

      return builder.toString();

    default:
      return "";
    }
  }

  public final HandledRecommendationsViewModel toViewModel(Recommendation recommendation) {
    // Arguments follow the view model constructor order: type label, text label, account name,
    // then the issue date formatted by formatSmallDate.
    return new HandledRecommendationsViewModel(typeLabel(recommendation.getType()), buildLabel(recommendation), buildAccountName(recommendation),
        formatter.formatSmallDate(recommendation.getIssueDate()));
  }

  /**
   * Keeps the input order, with one view model per recommendation; an empty input gives an empty
   * list.
   */
  public final List<HandledRecommendationsViewModel> toViewModels(final List<Recommendation> recommendations) {
    List<HandledRecommendationsViewModel> viewModels = new ArrayList<>();

    for (Recommendation recommendation : recommendations) {
      viewModels.add(toViewModel(recommendation));
    }

    return viewModels;
  }

  /**
   * Any enum value without a case here falls through to an empty label.
   */
  public final String typeLabel(final RecommendationType type) {
    switch (type) {

    case PURCHASE:
      return resources.getString(R.string.recommendations_type_purchase);

    case SELL:
      return resources.getString(R.string.recommendations_type_sell);

    case ARBITRATION:
      return resources.getString(R.string.recommendations_type_arbitration);

    case INFORMATION:
      return resources.getString(R.string.recommendations_type_information);
    }

    return "";
  }

  @Override
  public void load() {
    // With DYNACAAP disabled, the interactor is never called and the view gets an authentication
    // error through showUnavailable.
    if (!featureFlipper.isEnabled(FeatureFlag.DYNACAAP)) {
      view.showUnavailable(errorProvider.authenticationError());
      return;
    }

    try {
      // getSelectedRecommendations runs on the calling thread, so load() blocks until it returns
      // or throws.
      List<Recommendation> recommendations = interactor.getSelectedRecommendations();

      if (recommendations.isEmpty()) {
        view.showEmptyList();
      } else {
        view.showRecommendations(toViewModels(recommendations));
      }

    } catch (RecommendationAccessException | RecommendationNetworkException exception) {
      // Only access and network exceptions become showError; any other exception propagates out of
      // load().
      view.showError(errorProvider.toError(exception));
    }

  }
}
