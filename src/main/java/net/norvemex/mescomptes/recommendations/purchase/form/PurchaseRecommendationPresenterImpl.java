/*
 * Drives the purchase recommendation form. loadRecommendations stores the fetched recommendation
 * in the RecommendationEditor, and every later call reads it back from there, so that call must
 * come first. changeAmount writes each edited amount into the editor and sends back the new
 * percentage. submit validates every stored amount and either marks the failing rows or lets the
 * view continue. requestDocument either asks for a direct download or builds a labelled list of
 * choices.
 */
package net.norvemex.mescomptes.recommendations.purchase.form;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.entity.ItemValue;
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException;
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.recommendations.interactor.RecommendationPriceMax;
import fr.lorveto.recommendations.interactor.RecommendationPriceMin;
import fr.lorveto.recommendations.interactor.RecommendationValueEmpty;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationQuantityViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.RecommendationHeaderViewModel;

public class PurchaseRecommendationPresenterImpl implements PurchaseRecommendationPresenter {



    public final DateFormatter formatter;
    public final Resources resources;
    public final PurchaseRecommendationView view;
    public final RecommendationInteractor interactor;
    public final ErrorProvider errorMapper;
    /**
     * This editor holds the current recommendation and is the state that all the methods share.
     */
    public final RecommendationEditor recommendationInteractor;

    public PurchaseRecommendationPresenterImpl(PurchaseRecommendationView view, RecommendationInteractor interactor,
                                               Resources resources, DateFormatter formatter, ErrorProvider errorMapper, RecommendationEditor recommendationEditor) {
        this.view = view;
        this.interactor = interactor;
        this.resources = resources;
        this.formatter = formatter;
        this.errorMapper = errorMapper;
        this.recommendationInteractor = recommendationEditor;
    }

    @Override
    public void loadRecommendations(String idProposition) {
        try {
            // The recommendation is stored before anything is built, because createHeader,
            // createTitle and createRecommendationItems all read it back from the editor.
            recommendationInteractor.setRecommendation(interactor.getRecommendationById(idProposition));
            RecommendationHeaderViewModel header = createHeader();

            String dateGrid = String.format(resources.getString(R.string.recommendations_table_header_date), formatter.formatSmallDate(recommendationInteractor.getRecommendation().getIssueDate()));
            String title = createTitle();

            PurchaseRecommendationViewModel viewModel = new PurchaseRecommendationViewModel(title, dateGrid, header, createRecommendationItems());
            view.showPurchaseRecommendations(viewModel);
        } catch (RecommendationAccessException | RecommendationNetworkException e) {
            view.showError(errorMapper.toError(e));
        }
    }

    @Override
    public void requestDocument(String itemId) {
        ItemValue item = recommendationInteractor.findItem(itemId);
        // An unknown item id does nothing.
        if (item != null) {

            if (recommendationInteractor.hasSingleSource(item)) {
                String documentId = recommendationInteractor.getFirstSourceId(item);
                // With a single source, the id goes straight to the view, and the view parses it
                // as the URI to download.
                view.downloadDocument(documentId);

            } else {
                Map<String, List<String>> groups = interactor.groupDocumentIds(item.getDocumentList());

                List<DocumentationRecommendationViewModel> availableDocuments = new ArrayList<>();
                try {
                    // For example, groups {"8100": [a], "8101": [b, c]} give a with the plain
                    // label, then b and c with that label plus " 1" and " 2". The order of the
                    // groups follows the map's key iteration.
                    for (String group : groups.keySet()) {
                        String label = getDocumentChoiceLabel(group);
                        if (groups.get(group).size() == 1) {
                            availableDocuments.add(new DocumentationRecommendationViewModel(groups.get(group).get(0), label));
                        } else {
                            int i = 1;
                            for (String id : groups.get(group)) {
                                availableDocuments.add(new DocumentationRecommendationViewModel(id, label + " " + i));
                                i++;
                            }
                        }
                    }
                    view.showDocumentChoices(availableDocuments);
                } catch (IllegalArgumentException iae) {
                    ErrorDisplayModel model = new ErrorDisplayModel("",
                            resources.getString(R.string.recommendation_documentation_documentation_problem_title),
                            resources.getString(R.string.recommendation_documentation_documentation_problem_message));
                    view.showError(model);
                }
            }
        }
    }

    @Override
    public void submit() {
        // The loop does not stop at the first failure, so every row either gets its error or has
        // its error cleared in one pass.
        boolean submitOK = true;

        for (ItemValue value : recommendationInteractor.getRecommendation().getItems()) {
            // The amount comes from the stored item value, so it reflects the last changeAmount
            // and not the text currently in the field.
            String montant = String.valueOf(value.getAffectationValue());
            String idStock = value.getId();

            try {
                ItemValue valeur = recommendationInteractor.findItem(idStock);
                // When findItem returns null, validation is skipped and the row's error is still
                // cleared.
                if (valeur != null) {
                    // Validates against the recommendation's balance and the item's stock value.
                    // The exception type thrown selects the message shown on the row.
                    interactor.validatePrice(montant, recommendationInteractor.getRecommendation().getBalance(), valeur.getStockValue());
                }
                view.clearRowError(idStock);
            } catch (RecommendationValueEmpty exception) {
                submitOK = false;
                view.showRowError(resources.getString(R.string.recommendation_manage_field_not_complete), idStock);
            } catch (RecommendationPriceMax exception) {
                submitOK = false;
                view.showRowError(resources.getString(R.string.recommendation_manage_balance_too_short), idStock);
            } catch (RecommendationPriceMin exception) {
                submitOK = false;
                view.showRowError(resources.getString(R.string.recommendation_manage_one_title_or_plus), idStock);
            }
        }

        if (submitOK) {
            view.resumeAfterSubmit();
        }
    }

    @Override
    public void changeAmount(String montant, String idStock) {
        // A null amount or id is ignored and nothing is updated.
        if (montant != null && idStock != null) {
            // An empty field is stored as -1, while text such as "12.5" becomes 12.5. Text that
            // does not parse throws NumberFormatException, which is not caught here.
            double montantDbl = -1;
            if (!montant.isEmpty()) {
                montantDbl = Double.parseDouble(montant);
            }
            recommendationInteractor.updateValuation(montantDbl, idStock);
            // The item is read again after updateValuation so the view receives its recomputed
            // affectation percent.
            ItemValue item = recommendationInteractor.findItem(idStock);
            if (item != null) {
                PurchaseRecommendationQuantityViewModel itemUpdate =
                        new PurchaseRecommendationQuantityViewModel(item.getId(), item.getAffectationPercent());
                view.updateQuantity(itemUpdate);
            }
        }
    }

    /**
     * The account line is only filled when there are items, taking the account label and RIB from
     * the first item. Otherwise it stays empty.
     */
    public final RecommendationHeaderViewModel createHeader() {

        String limitDate = String.format(resources.getString(R.string.recommendations_limit_date), formatter.formatSmallDate(recommendationInteractor.getRecommendation().getLimitDate()));
        String issueDate = String.format(resources.getString(R.string.recommendations_issue_date), formatter.formatSmallDate(recommendationInteractor.getRecommendation().getIssueDate()));
        String experAccountName = "";
        if (!recommendationInteractor.hasNoItems()) {
            //récupération d'un élément de la liste
            ItemValue itemValue = recommendationInteractor.getRecommendation().getItems().get(0);
            experAccountName = String.format(resources.getString(R.string.recommendations_anonymous_account_name), itemValue.getLabelAccount(), itemValue.getRib());
        }

        return new RecommendationHeaderViewModel(recommendationInteractor.getRecommendation().getTitle(),
                experAccountName,
                issueDate,
                limitDate,
                recommendationInteractor.getRecommendation().getDescription());
    }

    /**
     * Uses the recommendation's own label when there are no items, and otherwise the label of the
     * first item.
     */
    public final String createTitle() {
        return resources.getString(R.string.recommendations_purchase_title,
                recommendationInteractor.getRecommendation().getItems().isEmpty() ?
                        recommendationInteractor.getRecommendation().getLabel() :
                        recommendationInteractor.getRecommendation().getItems().get(0).getLabelValue());
    }

    public final List<PurchaseRecommendationSupportViewModel> createRecommendationItems() {
        List<PurchaseRecommendationSupportViewModel> supports = new ArrayList<>();
        for (ItemValue item : recommendationInteractor.getRecommendation().getItems()) {

            // A null affectation value is shown as "0". The last argument is true only when the
            // item has at least one document.
            PurchaseRecommendationSupportViewModel support = new PurchaseRecommendationSupportViewModel(
                    item.getId(),
                    item.getLabelValue(),
                    item.getCode(),
                    item.getAffectationValue() == null ? "0" : String.valueOf(item.getAffectationValue()),
                    String.valueOf(item.getStockValue()),
                    item.getAffectationPercent(),
                    !item.getDocumentList().isEmpty()
            );
            supports.add(support);
        }
        return supports;
    }

    @Override
    public void onDownloadCompleted() {
        // Relays the end of the download to the view.
        view.onDownloadCompleted();
    }

    public final String getDocumentChoiceLabel(String documentType) {

        // Any other type key falls through to the IllegalArgumentException below, which
        // requestDocument catches and turns into an error.
        switch (documentType) {
            case "8100": //document 8100 pour la documentation exhaustive
                return resources.getString(R.string.recommendation_documentation_choice_documentation);
            case "8101":  //document 8101 pour les informations clés
                return resources.getString(R.string.recommendation_documentation_choice_key_info);
            case "8102": //document 8102 pour le rapport de gestion
                return resources.getString(R.string.recommendation_documentation_choice_report);
        }

        throw new IllegalArgumentException();
    }


}
