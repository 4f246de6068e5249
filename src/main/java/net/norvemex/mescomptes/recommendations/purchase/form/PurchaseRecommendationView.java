package net.norvemex.mescomptes.recommendations.purchase.form;

import java.util.List;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationQuantityViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationViewModel;

/**
 * Interface de la vue contenant le formulaire de saisie pour la création d'une recommendation d'achat
 * Cette vue doit défini simplement les fonctions utilisées afin d'utiliser une structure MVP
 */

public interface PurchaseRecommendationView {

    /**
     * Shows the message on every row whose document id equals idStock.
     */
    void showRowError(String error, String idStock);

    void clearRowError(String idStock);

    /**
     * Called only after every row has passed validation.
     */
    void resumeAfterSubmit();

    void showPurchaseRecommendations(PurchaseRecommendationViewModel viewModel);

    void updateQuantity(PurchaseRecommendationQuantityViewModel itemUpdate);

    void showError(ErrorDisplayModel e);

    /**
     * The value is the link or id to download, passed on as given.
     */
    void downloadDocument(String value);

    void showDocumentChoices(List<DocumentationRecommendationViewModel> documentationRecos);

    void onDownloadCompleted();
}
