package net.norvemex.mescomptes.recommendations.purchase.form;

/**
 * Présenteur (au sens MVP - Modèle Vue Présenteur) pour la gestion
 * de la vue contenant le formulaire de recommendations d'achat.
 * <p>
 * Le formulaire se compose:
 * - du resumé de la recommendation avec la date de la cotation
 * - du détails des supports
 * - d'un tableau de saisie pour indiquer vos montants d'achat, avec le % de stock correspondant
 * - d'un bouton de validation
 * <p>
 * Lors de la validation du formulaire, le montant renseigné par l'utilisateur pour chacun des supports est validé
 */
public interface PurchaseRecommendationPresenter {

    /**
     * Loads the recommendation with the given id and pushes the complete form to the view.
     */
    void loadRecommendations(String value);

    /**
     * Either starts a download directly or offers a choice when the item has several documents.
     */
    void requestDocument(String idStock);

    void submit();

    void changeAmount(String montant, String idStock);

    void onDownloadCompleted();
}
