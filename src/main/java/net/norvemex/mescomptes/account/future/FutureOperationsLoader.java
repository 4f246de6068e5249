/*
 * Shared base for loading future operations into the view. refresh shows the loader, asks the
 * subclass for display models, may append a too-many-operations row, diffs against the previous
 * list and shows the result. The previous list lives in the toggle handler's items field, which
 * refresh overwrites each time, so each diff is against the last successful refresh. Subclasses
 * supply the grouping through buildDisplayModels and the hidden count through getHiddenCount, and
 * reuse the header and row builders here.
 */
package net.norvemex.mescomptes.account.future;

import android.content.res.Resources;

import androidx.recyclerview.widget.DiffUtil;

import fr.lorveto.android.common.account.displaymodel.CommonFutureOperationDisplayModel;
import fr.lorveto.android.common.ui.DisplayModelDiffCallback;
import fr.lorveto.android.common.ui.displaymodel.DisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.operation.Operation;
import fr.lorveto.shared.entity.operation.RopInformation;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel;
import net.norvemex.mescomptes.account.displaymodel.FutureOperationDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.R;

public abstract class FutureOperationsLoader {

    public final FutureView view;
    public final ErrorProvider commonHelper;
    public final Resources resources;
    public final CurrencyFormatter amountFormatter;
    public final DateFormatter dateFormatter;
    public final FutureRopInteractor interactor;
    public final FutureToggleHandler store;

    /**
     * Parameter order differs from the field order; currencyFormatter is kept as amountFormatter.
     */
    public FutureOperationsLoader(FutureToggleHandler store, FutureView view,
                           CurrencyFormatter currencyFormatter, Resources resources,
                           FutureRopInteractor interactor, ErrorProvider commonHelper,
                           DateFormatter dateFormatter) {
        this.store = store;
        this.view = view;
        this.amountFormatter = currencyFormatter;
        this.resources = resources;
        this.interactor = interactor;
        this.commonHelper = commonHelper;
        this.dateFormatter = dateFormatter;
    }

    /**
     * Returns null when there is nothing to list; subclasses also update the shared view while
     * building.
     */
    public abstract List<DisplayModel> buildDisplayModels(String accountId, boolean isAggregation) throws BnpNetworkException;

    public abstract int getHiddenCount(String accountId);

    public void refresh(String accountId, boolean isAggregation) {
        view.showLoader();

        try {
            List<DisplayModel> items = buildDisplayModels(accountId, isAggregation);
            // Null items skip the extra row and the diff, but they are still stored below.
            if (items != null) {
                // Called after buildDisplayModels, since subclasses derive the count from the rows
                // that call just built.
                final int hiddenCount = getHiddenCount(accountId);
                if (hiddenCount > 0) {
                    // The count fills the message's placeholder, e.g. 12 hidden operations gives
                    // the message with 12.
                    items.add(new TooManyOperationsMessageItem(String.format(resources.getString(R.string.too_many_operations_to_display), hiddenCount)));
                }
                DiffUtil.DiffResult diff = computeDiff(items);
                view.showItems(items, diff);
            }
            // Stored after the diff, so computeDiff compared the new items with those of the
            // previous refresh.
            store.items = items;

        } catch (BnpNetworkException e) {
            // On a network failure the loader is hidden and the error shown, and the stored list
            // is left unchanged.
            view.hideLoader();
            view.showError(commonHelper.toError(e));
        }
    }

    public final DiffUtil.DiffResult computeDiff(List<DisplayModel> newItems){
        return DiffUtil.calculateDiff(new DisplayModelDiffCallback(store.items, newItems));
    }


    public AccountHeaderDisplayModel buildAccountHeader(RopInformation ropInformation) {
        String balanceDate = resources.getString(R.string.account_balance_date,
                dateFormatter.formatSmallDate(ropInformation.getValuationDate()));

        // The plural form is chosen by the debit duration, which is also passed as the format
        // argument.
        String debtorDuration = ropInformation.getHasDebitDuration()
                ? resources.getQuantityString(R.plurals.common_account_header_debtor_duration, ropInformation.getDebitDuration(), ropInformation.getDebitDuration())
                : null;

        return new AccountHeaderDisplayModel(
                ropInformation.getBalance(),
                ropInformation.isBalanceNegative(),
                balanceDate,
                debtorDuration,
                ropInformation.getFutureMovement().getAmount(),
                ropInformation.isFutureMovementNegative(),
                ropInformation.getEstimatedBalance(),
                ropInformation.isEstimatedBalanceNegative());
    }

    public FutureOperationDisplayModel buildOperationItem(final Operation operations, final String accountID, int row) {
        CommonFutureOperationDisplayModel item = new CommonFutureOperationDisplayModel(operations.getId(),
                operations.getName(),
                accountID,
                null,
                operations.getAmount(),
                operations.getAmount().signum() < 0,
                row % 2 == 0 ? android.R.color.white : R.color.lightSelected);
        return new FutureOperationDisplayModel(item, dateFormatter.formatSmallDate(operations.getDate()));
    }
}
