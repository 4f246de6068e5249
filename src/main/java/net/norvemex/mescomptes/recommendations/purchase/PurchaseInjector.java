/*
 * The contract through which PurchaseComponentImpl injects a purchase recommendation activity.
 */
package net.norvemex.mescomptes.recommendations.purchase;

public interface PurchaseInjector {
  void inject(PurchaseRecommendationActivity activity);
}
