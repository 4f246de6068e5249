/*
 * Callbacks the form presenter uses to show the loaded recommendation, per-field validation
 * results, the summary step and load failures.
 */
package net.norvemex.mescomptes.recommendations.sell.form;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationViewModel;

public interface SellRecommendationFormView {
    void displayRecommendations(SellRecommendationViewModel viewModel);

    void showFieldError(String message, String code);

    void markFieldValid(String code);

    void showResume();

    void onFailure(final ErrorDisplayModel error);
}
