/*
 * Builds the date-ordered list of future operations. buildDisplayModels fetches operations grouped
 * by date from the interactor and pushes the account header to the view. It then either shows an
 * empty message or flattens each date group into a title row followed by one row per operation.
 * buildGroupedList resets and counts operationCount as it goes, and getHiddenCount, which the base
 * refresh calls after buildDisplayModels, reads that count, so the two calls must happen in that
 * order on the same instance.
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

public class DateGroupedOperationsLoader extends FutureOperationsLoader {

    /**
     * Number of operation rows added by the last buildGroupedList; getHiddenCount reads it.
     */
    public int operationCount = 0;

    public DateGroupedOperationsLoader(FutureToggleHandler store, FutureView view,
                                       FutureRopInteractor interactor, ErrorProvider
                                               commonHelper, DateFormatter dateFormatter,
                                       CurrencyFormatter amountFormatter, Resources resources) {
        super(store, view, amountFormatter, resources, interactor, commonHelper, dateFormatter);
    }

    @Override
    public int getHiddenCount(String accountId) {
        int hiddenCount = 0;
        try {
            // The listed operations don't add up to the announced future movement
            final BigDecimal futureMovement = interactor.getRopInformation(accountId).getFutureMovement().getAmount();
            BigDecimal sum = interactor.sumOperations(interactor.getRop(accountId).getFutureOperations());
            // When the announced movement differs from the sum, e.g. 500 announced but rows
            // summing to 420, the count of rows from the last build is returned; when they match,
            // 0. A network failure here also yields 0, so the list is still shown without the
            // extra message.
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
        final Map<org.threeten.bp.LocalDate, List<Operation>> groupedOperations = interactor.groupOperationsByDate(accountId);
        final RopInformation ropInformation = interactor.getRopInformation(accountId);
        view.showSummary(buildAccountHeader(ropInformation));

        List<DisplayModel> completeItems = null;
        // Empty map: no list is built and null is returned, which refresh treats as nothing to
        // show.
        if (groupedOperations.isEmpty()) {
            view.hideLoader();
            view.showMessage(resources.getString(R.string.no_future_operations));
        } else {
            // The account balance is passed so each date title can carry the balance computed up
            // to that date.
            completeItems = buildGroupedList(groupedOperations, accountId, ropInformation.getBalance());
            view.hideLoader();
        }

        return completeItems;
    }

    public final List<DisplayModel> buildGroupedList(final Map<org.threeten.bp.LocalDate, List<Operation>> groupedOperations,
                                                final String accountID, BigDecimal balance) {
        final List<DisplayModel> items = new ArrayList<>();

        operationCount = 0;

        // Titles and rows follow the map's own iteration order, so the date ordering depends on
        // the map the interactor returns.
        for (final org.threeten.bp.LocalDate key : groupedOperations.keySet()) {
            items.add(new FutureTitleDisplayModel(dateFormatter.formatCompleteWithYear(key),
                    amountFormatter.formatCurrency(interactor.sumOperations(groupedOperations.get(key))),
                    amountFormatter.formatCurrency(interactor.computeBalanceUpTo(groupedOperations, key, balance))));

            final List<Operation> operations = groupedOperations.get(key);
            // The index i restarts at 0 in each group, so row shading starts white again under
            // every date.
            for (int i = 0; i < operations.size(); i++) {
                // The row model from buildOperationItem is unwrapped and rewrapped with a null
                // date, so operation rows in this list carry no date of their own; the group title
                // shows it.
                final FutureOperationDisplayModel item = new FutureOperationDisplayModel(
                        buildOperationItem(operations.get(i), accountID, i).getOperationDisplayModel(), null);
                items.add(item);
                ++operationCount;
            }
        }
        return items;
    }
}
