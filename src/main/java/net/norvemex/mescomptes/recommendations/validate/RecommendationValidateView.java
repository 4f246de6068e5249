/*
 * Callbacks that receive either the finished confirmation model or a converted error.
 */
package net.norvemex.mescomptes.recommendations.validate;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;

public interface RecommendationValidateView {
    void showRecommendation(final ConfirmRecommendationViewModel model);
    void showError(final ErrorDisplayModel error);
}
