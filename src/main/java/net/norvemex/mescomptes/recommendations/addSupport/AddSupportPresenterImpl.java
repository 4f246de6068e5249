/*
 * Checks typed codes and runs the support search, reporting each outcome to the view.
 * validateInput looks only at length and existing purchases to toggle the search button. search
 * checks the full format before loadSupports asks the finder for supports and turns them into row
 * view models. A RecommendationException from the finder becomes an error model that the view
 * shows.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.core.repository.recommendation.RecommendationException;
import fr.lorveto.recommendations.entity.ItemValue;
import fr.lorveto.recommendations.entity.Support;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.AddSupportSearchResultViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.AddSupportSearchResultsViewModel;

public class AddSupportPresenterImpl implements AddSupportPresenter {


    /**
     * The view passed in by the module, not necessarily the activity itself.
     */
    public final CheckbooksOrderFormView view;
    public final RecommendationFinder recommendationInteractor;
    public final Resources resources;
    public final ErrorProvider errorMapper;
    public final RecommendationEditor portfolioRepository;


    public AddSupportPresenterImpl(CheckbooksOrderFormView view,
                            RecommendationFinder recommendationFinder,
                            Resources resources,
                            ErrorProvider errorMapper,
                            RecommendationEditor portfolioRepository
    ) {
        this.view = view;
        this.recommendationInteractor = recommendationFinder;
        this.resources = resources;
        this.errorMapper = errorMapper;
        this.portfolioRepository = portfolioRepository;
    }

    @Override
    public void search(String searchString) {
        // ISIN code: two letters followed by ten digits
        final Pattern codeISINPattern = Pattern.compile("[a-zA-Z]{2}[0-9]{10}");
        // The pattern already forces twelve characters, so the length test only rejects early. For
        // example, "ab1234567890" passes, since letters may be in either case, while "AB12345" and
        // "1234567890AB" get the invalid-code error. Loading then runs on the calling thread,
        // right after showLoading.
        if (searchString.length() == 12 && codeISINPattern.matcher(searchString).matches()) {
            view.showLoading();
            loadSupports(searchString);
        } else {
            view.showInvalidIsinError();
        }
    }

    @Override
    public void validateInput(String searchString) {
        // Only length counts here; the format is left to search. For "ab1234567890", the
        // upper-cased "AB1234567890" is compared with existing purchases: a match disables search
        // and shows the already-added error, otherwise search is enabled. Any other length just
        // disables search.
        if (searchString.length() == 12) {
            String isinCode = searchString.toUpperCase();
            if (!isAlreadyAdded(isinCode)) {
                view.setSearchEnabled(true);
            } else {
                view.setSearchEnabled(false);
                view.showAlreadyAddedError();
            }
        } else {
            view.setSearchEnabled(false);
        }

    }

    public final boolean isAlreadyAdded(String searchString) {
        // An exact, case-sensitive match against each purchase's code. The loop does not stop at
        // the first hit, and an empty purchase list gives false.
        boolean alreadyAdded = false;
        for (ItemValue itemValue : portfolioRepository.getPurchases()) {
            if (itemValue.getCode().equals(searchString)) {
                alreadyAdded = true;
            }
        }
        return alreadyAdded;
    }

    public void loadSupports(String searchString) {
        try {
            // The finder gets the upper-cased code, so the case the user typed does not change the
            // lookup.
            List<Support> supports = recommendationInteractor.listRecommendations(searchString.toUpperCase());
            if (supports.isEmpty()) {
                view.showNoSupportFound();
            } else {
                List<AddSupportSearchResultViewModel> list = new ArrayList<>();
                for (Support support : supports) {
                    // The amount text is the resource string formatted with the support's value
                    // and currency.
                    String montant = resources.getString(R.string.recommendation_add_support_currency_plain, support.getValue(), support.getCurrency());
                    list.add(new AddSupportSearchResultViewModel(
                            support.getId(),
                            support.getLabel(),
                            support.getType(),
                            support.getMainStage(),
                            montant,
                            searchString.toUpperCase()
                    ));
                }
                // The count selects the plural form and also fills the first placeholder; for
                // three supports, 3 does both. The second placeholder gets the search text as
                // typed, not upper-cased.
                String resultCount = resources.getQuantityString(R.plurals.recommendation_add_support_result_header, supports.size(), supports.size(), searchString);

                AddSupportSearchResultsViewModel searchResultsViewModel = new AddSupportSearchResultsViewModel(resultCount, list);
                view.showResults(searchResultsViewModel);
            }
        } catch (RecommendationException e) {
            // Only RecommendationException is caught. The mapper turns it into a display model,
            // and the view decides how to show it.
            ErrorDisplayModel error = errorMapper.toError(e);
            view.showError(error);
        }
    }
}
