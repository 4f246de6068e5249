/*
 * Lists the calls the arbitration form presenter makes on its screen: the form model, the total,
 * field and form errors, dialogs, documentation choices and confirmation.
 */
package net.norvemex.mescomptes.recommendations.arbitration.form;

import java.util.List;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;

public interface ArbitrationFormView {

    void showLoadError();

    void showArbitration(ArbitrationRecommendationViewModel recommendation);

    void showRemainingAmount(String totalPercentage);

    void showValidationSuccess();

    /**
     * The presenter passes the item id as itemCode, and clearFieldError receives the same key.
     */
    void showFieldError(String fieldError, String itemCode);

    void openConfirmation();

    void clearFieldError(String itemCode);

    void showValidationError(String validationError);

    void clearValidationErrors();

    void close();

    void showReinvestTooHighError(String errorMessage, boolean multiplesRecommendations);

    void showErrorDialog(ErrorDisplayModel errorDisplayModel);

    void showDocumentationMessage(String output);

    void showDocumentationChoices(List<DocumentationRecommendationViewModel> items);

    void showConfirmationDialog();
}
