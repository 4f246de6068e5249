/*
 * Saves the edited recommendation and turns it into the confirmation screen's view model. load
 * first sends the editor's summary to the interactor. Only after that call returns does it build a
 * dated header row plus one row per item and pass them to the view. A NetworkException on that
 * path is converted by the error provider and shown instead. Every build method reads the
 * recommendation type from the editor again and branches on SELL, PURCHASE or ARBITRATION, so the
 * editor must already hold a recommendation.
 */
package net.norvemex.mescomptes.recommendations.validate;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.entity.ItemValue;
import fr.lorveto.recommendations.entity.RecommendationType;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.network.exception.NetworkException;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ResumeCellRecommendationViewModel;

public class RecommendationValidatePresenterImpl implements RecommendationValidatePresenter {

    /**
     * Converts a caught NetworkException into the display model passed to view.showError.
     */
    public final ErrorProvider coreCommon;
    public final RecommendationInteractor interactor;
    public final RecommendationEditor recommendationData;
    public final Resources resources;
    public final DateFormatter formatter;
    public final CurrencyFormatter amountFormatter;
    public final RecommendationValidateView view;

    public RecommendationValidatePresenterImpl(final RecommendationValidateView view,
                                               final RecommendationInteractor interactor,
                                               final Resources resources,
                                               final DateFormatter formatter,
                                               final ErrorProvider coreCommon,
                                               final RecommendationEditor recommendationEditor,
                                               final CurrencyFormatter amountFormatter) {
        this.view = view;
        this.interactor = interactor;
        this.resources = resources;
        this.formatter = formatter;
        this.coreCommon = coreCommon;
        this.recommendationData = recommendationEditor;
        this.amountFormatter = amountFormatter;
    }


    @Override
    public void load() {
        // Saving comes first, so no confirmation is built or shown when saveConfiguration throws a
        // NetworkException. Errors thrown while building the model are caught by the same handler.
        try {
            this.interactor.saveConfiguration(this.recommendationData.toSummary());

            // The editor's date, or now if it has none, is formatted with formatSmallDate and
            // passed as the argument of the confirmation sentence.
            final String date = resources.getString(R.string.recommendation_valid_confirmation_date_message, formatter.formatSmallDate(recommendationData.getDateOrNow()));
            view.showRecommendation(new ConfirmRecommendationViewModel(date, buildHeader(), buildLines()));
        } catch (final NetworkException e) {
            view.showError(coreCommon.toError(e));
        }
    }

    /**
     * SELL yields exactly one row from getSellItem. Every other type yields one row per entry of
     * getPurchases, so an empty purchase list gives an empty result. The gauge number is the
     * item's own percentage for ARBITRATION and the overall sell percentage otherwise. The last
     * flag is true for every type except PURCHASE. Example: SELL with sell percentage 30 gives one
     * row whose gauge number is 30.
     */
    public final List<ResumeCellRecommendationViewModel> buildLines() {
        final List<ResumeCellRecommendationViewModel> list = new ArrayList<>();

        List<ItemValue> itemValues = new ArrayList<>();

        if (recommendationData.getRecommendation().getType().equals(RecommendationType.SELL)) {
            itemValues.add(recommendationData.getSellItem());
        } else {
            itemValues.addAll(recommendationData.getPurchases());
        }

        for (final ItemValue itemValue : itemValues) {
            list.add(new ResumeCellRecommendationViewModel(
                    buildLineTitle(itemValue),
                    buildLineValue(itemValue),
                    recommendationData.getRecommendation().getType().equals(RecommendationType.ARBITRATION) ? itemValue.getPercentage() : recommendationData.getSellPercentage(),
                    !recommendationData.getRecommendation().getType().equals(RecommendationType.PURCHASE)));
        }
        return list;
    }

    /**
     * Shows the sell percentage both as formatted text and as the gauge number under the support
     * label. The last flag is true only for ARBITRATION.
     */
    public final ResumeCellRecommendationViewModel buildHeader() {
        return new ResumeCellRecommendationViewModel(
                recommendationData.getSupportLabel(),
                resources.getString(R.string.recommendation_resume_count_percent_sell, recommendationData.getSellPercentage()),
                recommendationData.getSellPercentage(),
                recommendationData.getRecommendation().getType().equals(RecommendationType.ARBITRATION));
    }


    /**
     * For SELL and PURCHASE the title ignores itemValue: the first item rank or first item number
     * both picks the plural form and fills the count, so all PURCHASE rows share one title.
     * ARBITRATION uses each item's label, and any other type gives an empty string.
     */
    public final String buildLineTitle(ItemValue itemValue) {
        switch (recommendationData.getRecommendation().getType()) {
            case SELL:
                return resources.getQuantityString(R.plurals.recommendation_resume_sell_recommendation_count, recommendationData.getFirstItemRank(), recommendationData.getFirstItemRank());
            case PURCHASE:
                return resources.getQuantityString(R.plurals.recommendation_resume_purchase_recommendation_count, recommendationData.getFirstItemNumber(), recommendationData.getFirstItemNumber());
            case ARBITRATION:
                return itemValue.getLabel();
            default:
                return "";
        }
    }

    /**
     * SELL and ARBITRATION use the same percentage string, filled with the sell percentage or with
     * the item's own percentage. PURCHASE formats the editor's amount as currency, which is the
     * same on every row. Other types give an empty string.
     */
    public final String buildLineValue(ItemValue itemValue) {
        switch (recommendationData.getRecommendation().getType()) {
            case SELL:
                return resources.getString(R.string.recommendation_resume_count_percent_sell, recommendationData.getSellPercentage());
            case PURCHASE:
                return amountFormatter.formatCurrency(recommendationData.getAmount());
            case ARBITRATION:
                return resources.getString(R.string.recommendation_resume_count_percent_sell, itemValue.getPercentage());
            default:
                return "";
        }
    }
}
