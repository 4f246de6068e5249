package net.norvemex.mescomptes.recommendations.sell;

/**
 * Contract for filling the injectable fields of an existing SellRecommendationActivity instance.
 */
public interface SellRecommendationActivityMembersInjector {
  void inject(SellRecommendationActivity instance);
}
