/*
 * Declares an empty final module class with no members or behavior.
 */
package net.norvemex.mescomptes.recommendations.purchase;

public final class PurchaseRecommendationModule {}
