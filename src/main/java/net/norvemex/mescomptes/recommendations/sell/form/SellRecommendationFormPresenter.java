/*
 * Actions of the sell recommendation form: load one recommendation, change one item's percentage,
 * and validate all items.
 */
package net.norvemex.mescomptes.recommendations.sell.form;

public interface SellRecommendationFormPresenter {

    void load(String recommendationId);

    void updatePercentage(String percentageValue, String itemCode);

    void validate();
}
