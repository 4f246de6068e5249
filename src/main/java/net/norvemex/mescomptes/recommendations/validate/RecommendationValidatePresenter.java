/*
 * Declares the single entry point that starts the validation screen's work.
 */
package net.norvemex.mescomptes.recommendations.validate;

public interface RecommendationValidatePresenter {
    void load();
}
