/*
 * Loads a user's offline account figures and turns them into display models for an
 * AccountInfoView. reload fetches the user and then takes one of two paths. With the WEATHER_V2
 * flag on and a V2 offline token, the balances come from the message infos and go through
 * toBalanceDisplayModel and buildOfflineAccountInfo to showBalance. Otherwise the offline account
 * info goes through toDisplayModel and buildAccountInfo to showAccountInfo. Both paths map
 * operations with toTransactionItem and format the main amounts twice, once for display and once
 * for accessibility, and failures end in showError or showNotFound.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled.account;

import android.content.res.Resources;

import fr.lorveto.android.common.CommonStringResources;
import fr.lorveto.android.common.authentication.prehome.displayModel.LastOperationDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoV2DisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfosV2Balance;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfosV2FutureBalance;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.offline.OfflineException;
import fr.lorveto.offline.repository.OfflineRepositoryException;
import fr.lorveto.shared.android.StringResources;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.ui.view.AmountFormatter;
import fr.lorveto.shared.entity.offline.OfflineAccountInfos;
import fr.lorveto.shared.entity.offline.OfflineAccountInfosBalances;
import fr.lorveto.shared.entity.offline.HasBalances;
import fr.lorveto.shared.entity.offline.MessageInfos;
import fr.lorveto.shared.entity.offline.OfflineOperation;
import fr.lorveto.shared.entity.user.OfflineToken;
import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.user.exception.UserException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountInfoPresenter implements AccountCallback {
    public final AccountInfoView view;
    public final OfflineBalanceService offlineRepository;
    /**
     * Used for all date formatting here: the balance date and each operation's day and month.
     */
    public final DateFormatter amountFormatter;
    /**
     * Used for every currency string shown on screen, including operation amounts.
     */
    public final CurrencyFormatter dateFormatter;
    public final Resources resources;
    public final UserInteractor userInteractor;
    /**
     * Turns caught exceptions into ErrorDisplayModels for the view.
     */
    public final ErrorProvider session;
    /**
     * Key passed to userInteractor.getUser on each lookup; the user is fetched again by reload,
     * buildAccountInfo and toBalanceDisplayModel.
     */
    public final String accountId;
    public final ErrorReporter errorReporter;
    /**
     * Supplies the accessibility form of each amount, read through getAccessibilityAmount.
     */
    public final AmountFormatter dialogPresenter;
    public final FeatureFlipper featureFlags;

    public AccountInfoPresenter(AccountInfoView view, OfflineBalanceService offlineRepository, DateFormatter amountFormatter, CurrencyFormatter dateFormatter, ErrorProvider session, String accountId, UserInteractor userInteractor, Resources resources, ErrorReporter errorReporter, AmountFormatter dialogPresenter, FeatureFlipper featureFlags) {
        this.view = view;
        this.offlineRepository = offlineRepository;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
        this.session = session;
        this.accountId = accountId;
        this.userInteractor = userInteractor;
        this.resources = resources;
        this.errorReporter = errorReporter;
        this.dialogPresenter = dialogPresenter;
        this.featureFlags = featureFlags;
    }

    @Override
    public void reload() {
        try {
            // Fetched first on both paths; a UserException here goes to the outer catch, which
            // shows the error and logs it.
            User user = userInteractor.getUser(accountId);

            // The V2 flow reads the balances from the offline message infos
            if (featureFlags.isEnabled(FeatureFlag.WEATHER_V2) && user.getOfflineTokenConfiguration().getBnpToken() instanceof OfflineToken.OfflineTokenV2) {
                // Only a MessageInfos that implements HasBalances can carry balances; any other
                // kind, or a null balances value, ends in the fixed "Balance not available" error.
                MessageInfos messageInfos = offlineRepository.fetchWeatherData();
                OfflineAccountInfosBalances balances = null;
                if (messageInfos instanceof HasBalances) {
                    balances = ((HasBalances) messageInfos).getBalances();
                }
                if (balances != null) {
                    // toBalanceDisplayModel looks the user up again, so its UserException is
                    // caught here with the same show-and-log handling as the outer catch.
                    try {
                        view.showBalance(toBalanceDisplayModel(balances));
                    } catch (UserException e) {
                        view.showError(session.toError(e));
                        errorReporter.logException(e, "User not found during offline account info load", null);
                    }

                } else {
                    view.showError(new ErrorDisplayModel("Balance not available"));
                }
            } else {
                try {
                    // toDisplayModel may throw UserException, which this block does not catch, so
                    // it reaches the outer catch.
                    OfflineAccountInfos infos = offlineRepository.getOfflineAccountInfo();
                    view.showAccountInfo(toDisplayModel(infos));
                } catch (OfflineException e) {
                    // A missing offline record shows the not-found state, keyed by the user's
                    // identifier, instead of an error.
                    view.showNotFound(user.getIdentifier());
                } catch (OfflineRepositoryException e) {
                    view.showError(session.toError(e));
                }
            }
        } catch (UserException e) {
            view.showError(session.toError(e));
            errorReporter.logException(e, "User not found during offline account info load", null);
        }
    }

    /**
     * Assembles the V1 model. It builds the three accessibility sentences from string resources
     * and fetches the user for the identifier and display name. The last flag is true only when at
     * least one operation exists. The future-balance strings are null when toDisplayModel found
     * nothing to come.
     */
    public final PreHomeAccountInfoDisplayModel buildAccountInfo(List<LastOperationDisplayModel> optionOperations, String formattedFutureBalance, String formattedFutureBalanceA11y, String formattedBalanceDate, String formattedBalance, String formattedBalanceA11y, String formattedOperationToCome, String formattedOperationToComeA11y) throws UserException {
        String accountInfoA11y = resources.getString(StringResources.balance_accessibility, formattedBalanceDate, formattedBalanceA11y);
        String operationToComeA11y = resources.getString(StringResources.operation_to_come_accessibility, formattedOperationToComeA11y);
        String futureBalanceA11y = resources.getString(StringResources.future_balance_accessibility, formattedFutureBalanceA11y);

        User user = userInteractor.getUser(accountId);

        return new PreHomeAccountInfoDisplayModel(
                user.getIdentifier(),
                user.getDisplayName(),
                formattedBalanceDate,
                formattedBalance,
                formattedOperationToCome,
                formattedFutureBalance,
                optionOperations,
                accountInfoA11y,
                operationToComeA11y,
                futureBalanceA11y,
                optionOperations.size() > 0);
    }

    /**
     * Assembles the V2 model from a user the caller has already fetched. The balance variant
     * depends on whether a date was formatted, and the outer variant on whether a future balance
     * string exists. Without one, the operations and operation-to-come strings are dropped, and
     * their accessibility sentences are never built.
     */
    public final PreHomeAccountInfoV2DisplayModel buildOfflineAccountInfo(User user, List<LastOperationDisplayModel> optionOperations, String formattedFutureBalance, String formattedFutureBalanceA11y, String formattedBalanceDate, String formattedBalance, String formattedBalanceA11y, String formattedOperationToCome, String formattedOperationToComeA11y) {
        String accountInfoA11y = resources.getString(StringResources.balance_accessibility, formattedBalanceDate, formattedBalanceA11y);

        PreHomeAccountInfosV2Balance balance;

        if(formattedBalanceDate != null) {
            balance = new PreHomeAccountInfosV2Balance.PreHomeAccountInfosV2BalanceWithDate(formattedBalance, accountInfoA11y, formattedBalanceDate);
        }else{
            balance = new PreHomeAccountInfosV2Balance.PreHomeAccountInfosV2BalanceWithoutDate(formattedBalance, accountInfoA11y);
        }

        // Example: a future balance of 0 leaves this null even when operations are listed, so the
        // model without operations is returned.
        if (formattedFutureBalance != null) {
            String operationToComeA11y = resources.getString(StringResources.operation_to_come_accessibility, formattedOperationToComeA11y);
            String futureBalanceA11y = resources.getString(StringResources.future_balance_accessibility, formattedFutureBalanceA11y);

            PreHomeAccountInfosV2FutureBalance futureBalance = new PreHomeAccountInfosV2FutureBalance(
                    formattedOperationToCome,
                    formattedFutureBalance,
                    optionOperations,
                    operationToComeA11y,
                    futureBalanceA11y);

            return new PreHomeAccountInfoV2DisplayModel.PreHomeAccountInfoV2WithOperationsDisplayModel(user.getIdentifier(),
                    user.getDisplayName(),
                    balance,
                    futureBalance);
        } else {
            return new PreHomeAccountInfoV2DisplayModel.PreHomeAccountInfoV2WithoutOperationsDisplayModel(user.getIdentifier(),
                    user.getDisplayName(),
                    balance);
        }
    }

    /**
     * Maps V1 account infos: every last operation in list order, the balance with its date, the
     * operation-to-come amount, and the future balance only when something is to come.
     */
    public final PreHomeAccountInfoDisplayModel toDisplayModel(OfflineAccountInfos accountInfos) throws UserException {

        List<LastOperationDisplayModel> operations = new ArrayList<>();
        for (OfflineOperation operation : accountInfos.getLastOperations()) {
            operations.add(toTransactionItem(operation));
        }

        String formattedFutureBalance = null;
        String formattedFutureBalanceA11y = null;

        // compareTo ignores scale, so 0.00 counts as zero. With operationToCome at 0.00 the future
        // balance stays null; with 12.50 both future strings are filled.
        if (accountInfos.getOperationToCome().compareTo(BigDecimal.ZERO) != 0) {
            formattedFutureBalance = dateFormatter.formatCurrency(accountInfos.getFutureBalance());
            formattedFutureBalanceA11y = dialogPresenter.formatAmount(accountInfos.getFutureBalance()).getAccessibilityAmount();
        }

        // Formatted unconditionally, so V1 models always carry a balance date.
        String formattedBalanceDate = amountFormatter.formatSmallDate(accountInfos.getBalanceDate());

        String formattedBalance = dateFormatter.formatCurrency(accountInfos.getBalance());
        String formattedBalanceA11y = dialogPresenter.formatAmount(accountInfos.getBalance()).getAccessibilityAmount();

        // Formatted even when zero, so the V1 model always has an operation-to-come string.
        String formattedOperationToCome = dateFormatter.formatCurrency(accountInfos.getOperationToCome());
        String formattedOperationToComeA11y = dialogPresenter.formatAmount(accountInfos.getOperationToCome()).getAccessibilityAmount();

        return buildAccountInfo(operations, formattedFutureBalance, formattedFutureBalanceA11y, formattedBalanceDate, formattedBalance, formattedBalanceA11y, formattedOperationToCome, formattedOperationToComeA11y);
    }

    /**
     * Maps V2 balances. The user is fetched first, so a UserException stops the mapping before any
     * formatting.
     */
    public final PreHomeAccountInfoV2DisplayModel toBalanceDisplayModel(OfflineAccountInfosBalances balances) throws UserException {
        User user = userInteractor.getUser(accountId);

        List<LastOperationDisplayModel> operations = new ArrayList<>();
        OfflineAccountInfosBalances.OfflineAccountInfosFutureBalance futureBalance = balances.getFutureBalance();

        for (OfflineOperation operation : balances.getLastOperations()) {
            operations.add(toTransactionItem(operation));
        }

        String formattedFutureBalance = null;
        String formattedFutureBalanceA11y = null;
        String formattedOperationToCome = null;
        String formattedOperationToComeA11y = null;

        // A missing future-balance block leaves all four future and to-come strings null. A
        // present block always fills the to-come pair, but fills the future pair only when the
        // future balance is non-zero.
        if (futureBalance != null) {
            if (futureBalance.getFutureBalance().compareTo(BigDecimal.ZERO) != 0) {
                formattedFutureBalance = dateFormatter.formatCurrency(futureBalance.getFutureBalance());
                formattedFutureBalanceA11y = dialogPresenter.formatAmount(futureBalance.getFutureBalance()).getAccessibilityAmount();
            }

            formattedOperationToCome = dateFormatter.formatCurrency(futureBalance.getOperationToCome());
            formattedOperationToComeA11y = dialogPresenter.formatAmount(futureBalance.getOperationToCome()).getAccessibilityAmount();
        }

        String formattedBalanceDate = null;

        // The balance date is optional here; null selects the without-date balance variant in
        // buildOfflineAccountInfo.
        if(balances.getBalanceDate() != null)
            formattedBalanceDate = amountFormatter.formatSmallDate(balances.getBalanceDate());

        String formattedBalance = dateFormatter.formatCurrency(balances.getBalance());
        String formattedBalanceA11y = dialogPresenter.formatAmount(balances.getBalance()).getAccessibilityAmount();

        return buildOfflineAccountInfo(user, operations, formattedFutureBalance, formattedFutureBalanceA11y, formattedBalanceDate, formattedBalance, formattedBalanceA11y, formattedOperationToCome, formattedOperationToComeA11y);
    }

    /**
     * One row per operation: the day and month of its date, a label resource that combines the
     * family label and the label, and the currency amount. No accessibility amount is produced for
     * the row.
     */
    public final LastOperationDisplayModel toTransactionItem(OfflineOperation operation) {
        return new LastOperationDisplayModel(amountFormatter.formatOnlyDayMonth(operation.getDate()), resources.getString(CommonStringResources.last_operation_label, operation.getFamilyLabel(), operation.getLabel()), dateFormatter.formatCurrency(operation.getAmount()));
    }
}
