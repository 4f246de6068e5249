/*
 * Loads one sell recommendation into a RecommendationEditor, turns it into a view model for the
 * form, records percentage edits, and checks every item's sell percentage. load must run first,
 * because it stores the recommendation in the editor that getTitle, buildRecommendationRows and
 * validate read back. After load, results go to the view through displayRecommendations or
 * onFailure. After validate, each item gets markFieldValid or showFieldError, followed by
 * showResume if all items pass. Nothing here switches threads, so view methods run on whichever
 * thread calls this presenter.
 */
package net.norvemex.mescomptes.recommendations.sell.form;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.entity.ItemValue;
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException;
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.recommendations.interactor.RecommendationValueEmpty;
import fr.lorveto.recommendations.interactor.RecommendationValueMax;
import fr.lorveto.recommendations.interactor.RecommendationValueZero;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.RecommendationHeaderViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationViewModel;

public class SellRecommendationFormPresenterImpl implements SellRecommendationFormPresenter {
    public final SellRecommendationFormView view;
    public final RecommendationInteractor recommendationInteractor;
    public final Resources resources;
    public final DateFormatter formatter;
    public final ErrorProvider commonService;
    public final RecommendationEditor recommendationUseCase;

    public SellRecommendationFormPresenterImpl(SellRecommendationFormView view, RecommendationInteractor recommendationInteractor,
                                               Resources resources, DateFormatter formatter, ErrorProvider commonService,
                                               RecommendationEditor recommendationUseCase) {
        this.view = view;
        this.recommendationInteractor = recommendationInteractor;
        this.resources = resources;
        this.formatter = formatter;
        this.commonService = commonService;
        this.recommendationUseCase = recommendationUseCase;

    }

    @Override
    public void load(String recommendationId) {
        try {
            // Stored first because every later line of this method reads the recommendation back
            // from the editor, not from a local variable.
            recommendationUseCase.setRecommendation(recommendationInteractor.getRecommendationById(recommendationId));

            // Each text is a resource format template filled with editor values. The issue date is
            // formatted twice, once for the header and once for the table subtitle.
            String dateGrid = String.format(resources.getString(R.string.recommendations_limit_date),
                    formatter.formatSmallDate(recommendationUseCase.getRecommendation().getLimitDate()));
            String issueDate = String.format(resources.getString(R.string.recommendations_issue_date),
                    formatter.formatSmallDate(recommendationUseCase.getRecommendation().getIssueDate()));
            String anonymousAccountName = String.format(resources.getString(R.string.recommendations_anonymous_account_name),
                    recommendationUseCase.getItemCode(), recommendationUseCase.getFirstItemReference());
            String tableHeaderSubtitle = String.format(resources.getString(R.string.recommendations_sell_header_table),
                    formatter.formatSmallDate(recommendationUseCase.getRecommendation().getIssueDate()));

            RecommendationHeaderViewModel header = new RecommendationHeaderViewModel(recommendationUseCase.getRecommendation().getLabel(), anonymousAccountName, issueDate, dateGrid, recommendationUseCase.getRecommendation().getDescription());
            SellRecommendationViewModel viewModel = new SellRecommendationViewModel(getTitle(),
                    tableHeaderSubtitle,
                    header,
                    buildRecommendationRows());

            view.displayRecommendations(viewModel);

        } catch (RecommendationAccessException | RecommendationNetworkException e) {
            // Only these two exception types are turned into an error model for the view. Any
            // other exception leaves load without any call to the view.
            ErrorDisplayModel error = commonService.toError(e);
            view.onFailure(error);
        }
    }

    public final String getTitle() {
        // getString with a format argument fills the title template with the editor's support
        // label.
        return resources.getString(R.string.recommendations_sell_title, recommendationUseCase.getSupportLabel());
    }

    @Override
    public void updatePercentage(String percentageValue, String itemCode) {
        // A null value or null code makes the call do nothing. "12" becomes 12. Text that is not
        // an int makes Integer.parseInt throw a NumberFormatException, which is not caught here.
        if (itemCode != null && percentageValue != null) {
            // An empty field is passed on as -1
            int percentage = percentageValue.isEmpty() ? -1 : Integer.parseInt(percentageValue);
            recommendationUseCase.updateItemQuantity(percentage, itemCode);
        }
    }

    public final List<SellRecommendationSupportViewModel> buildRecommendationRows() {
        // Builds one row per item, in the recommendation's order. Numbers become text with
        // String.valueOf, so a sell percentage of 25 is shown as "25".
        List<SellRecommendationSupportViewModel> supports = new ArrayList<>();
        List<ItemValue> itemValues = recommendationUseCase.getRecommendation().getItemValues();
        for (ItemValue itemValue : itemValues) {
            SellRecommendationSupportViewModel sellRecommendationSupportViewModel = new SellRecommendationSupportViewModel(itemValue.getId(), itemValue.getLabelValue(), itemValue.getCode(), String.valueOf(itemValue.getSellTitleQuantity()), String.valueOf(itemValue.getStockValue()), String.valueOf(itemValue.getSellPercentage()));
            supports.add(sellRecommendationSupportViewModel);
        }
        return supports;
    }

    @Override
    public void validate() {
        // Starts true and is cleared only by a failing item. The loop checks every item, so each
        // field is either marked valid or shown its own error. An empty item list goes straight to
        // showResume.
        boolean isFieldValid = true;
        List<ItemValue> itemValues = recommendationUseCase.getRecommendation().getItemValues();
        for (ItemValue itemValue : itemValues) {
            String code = itemValue.getId();
            // The stored percentage is turned into text for validateValue. The item's id is the
            // code passed to the view.
            String value = String.valueOf(itemValue.getSellPercentage());
            try {
                recommendationInteractor.validateValue(value);
                view.markFieldValid(code);
            } catch (RecommendationValueEmpty recommendationValueEmpty) {
                isFieldValid = false;
                view.showFieldError(resources.getString(R.string.recommendation_manage_field_not_complete), code);
            } catch (RecommendationValueZero recommendationValueZero) {
                isFieldValid = false;
                view.showFieldError(resources.getString(R.string.recommendation_manage_percentage_not_be_zero), code);
            } catch (RecommendationValueMax recommendationValueMax) {
                isFieldValid = false;
                view.showFieldError(resources.getString(R.string.recommendation_manage_percentage_not_be_100), code);
            }
        }
        // The summary opens only when no item threw one of the three validation exceptions.
        if (isFieldValid) {
            view.showResume();
        }
    }
}
