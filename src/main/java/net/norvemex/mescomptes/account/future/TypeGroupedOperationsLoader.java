/*
 * Builds the type-ordered list of future operations. Operations grouped by description become a
 * title row with the group's size, key and total, followed by one row per operation. Unlike the
 * date list, titles carry no balance and rows keep their own dates. buildTypeGroupedList counts
 * the rows in operationCount, which getHiddenCount reads afterwards, so the build must come before
 * the count.
 */
package net.norvemex.mescomptes.account.future;

import android.content.res.Resources;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.operation.Operation;
import fr.lorveto.shared.entity.operation.RopInformation;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import net.norvemex.mescomptes.account.displaymodel.FutureOperationDisplayModel;
import net.norvemex.mescomptes.account.displaymodel.FutureTitleDisplayModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.norvemex.mescomptes.R;

public class TypeGroupedOperationsLoader extends FutureOperationsLoader {

    /**
     * Rows added by the last buildTypeGroupedList.
     */
    public int operationCount = 0;

    public TypeGroupedOperationsLoader(FutureToggleHandler store,
                                       FutureView view, CurrencyFormatter currencyFormatter,
                                       Resources resources, FutureRopInteractor interactor,
                                       ErrorProvider commonHelper, DateFormatter dateFormatter) {
        super(store, view, currencyFormatter, resources, interactor, commonHelper, dateFormatter);
    }

    @Override
    public int getHiddenCount(String accountId) {
        int hiddenCount = 0;
        try {
            // The listed operations don't add up to the announced future movement
            final BigDecimal futureMovement = interactor.getRopInformation(accountId).getFutureMovement().getAmount();
            BigDecimal sum = interactor.sumOperations(interactor.getRop(accountId).getFutureOperations());
            // Nonzero only when the announced movement differs from the sum of the operations; a
            // network error yields 0.
            if (futureMovement.compareTo(sum) != 0) {
                hiddenCount = operationCount;
            }
        } catch (BnpNetworkException e) {
            //do nothing
        }
        return hiddenCount;
    }

    @Override
    public List<DisplayModel> buildDisplayModels(String accountId, boolean isAggregation) throws BnpNetworkException {
        final Map<String, List<Operation>> groupedOperations = interactor.groupOperationsByDescription(accountId);
        // Fetched after the grouping; a network failure in either call propagates to refresh,
        // which shows the error.
        final RopInformation ropInformation = interactor.getRopInformation(accountId);
        view.showSummary(buildAccountHeader(ropInformation));

        List<DisplayModel> completeItems = null;
        // No groups: null is returned and the empty message is shown instead of a list.
        if (groupedOperations.isEmpty()) {
            view.hideLoader();
            view.showMessage(resources.getString(R.string.no_future_operations));
        } else {
            completeItems = buildTypeGroupedList(groupedOperations, accountId);
            view.hideLoader();
        }

        return completeItems;
    }

    public final List<DisplayModel> buildTypeGroupedList(final Map<String, List<Operation>> groupedOperations,
                                                    final String accountID) {
        final List<DisplayModel> items = new ArrayList<>();

        operationCount = 0;

        for (final String key : groupedOperations.keySet()) {
            // The title sentence takes the group size and the key, e.g. 3 and a description; the
            // third field, which holds the balance in the date list, stays null.
            FutureTitleDisplayModel titleItem = new FutureTitleDisplayModel(
                    resources.getString(R.string.futureRopTypeSentence, groupedOperations.get(key).size(), key),
                    amountFormatter.formatCurrency(interactor.sumOperations(groupedOperations.get(key))),
                    null);
            items.add(titleItem);

            final List<Operation> opList = groupedOperations.get(key);
            // The row index restarts per group, so shading starts white in every group.
            for (int i = 0; i < opList.size(); i++) {
                // Rows are used as built, so they keep their formatted dates.
                final FutureOperationDisplayModel item = buildOperationItem(opList.get(i), accountID, i);
                items.add(item);
                ++operationCount;
            }
        }
        return items;
    }

}
