/*
 * Presenter that loads the valid accounts and the default account from a WeatherPrefInteractor,
 * formats each one into an AccountSituationDisplayModel and pushes them to the view, and switches
 * the configured account on request. load is gated on the WEATHER feature flag and maps each
 * failure to either a load error or a general error on the view. Work runs on the calling thread.
 */
package fr.lorveto.android.common.profile.accountsituation;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel;
import fr.lorveto.comptes.interactors.ConnectionLostException;
import fr.lorveto.comptes.interactors.UnauthorizedException;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.entity.account.RawAccount;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.exception.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class DefaultAccountSituationPresenter implements AccountSituationPresenter {
    public final AccountSituationView view;
    public final WeatherPrefInteractor interactor;
    public final ErrorProvider errorProvider;
    public final MaskedNumberFormatter formatter;
    public final Resources resources;
    public final FeatureFlipper featureFlipper;

    public DefaultAccountSituationPresenter(AccountSituationView view, WeatherPrefInteractor interactor, ErrorProvider errorProvider, MaskedNumberFormatter formatter, Resources resources, FeatureFlipper featureFlipper) {
        this.view = view;
        this.interactor = interactor;
        this.errorProvider = errorProvider;
        this.formatter = formatter;
        this.resources = resources;
        this.featureFlipper = featureFlipper;
    }

    @Override
    public void showAccount(AccountSituationDisplayModel account) {
        // configureAccount runs first, so the view shows the account only after the interactor
        // accepted it. A NetworkException skips showAccountSituation and reports an error instead.
        try {
            interactor.configureAccount(account.getAccountId());
            view.showAccountSituation(account);
        } catch (NetworkException exception) {
            view.showError(errorProvider.toError(exception));
        }
    }

    public final void loadAccounts() throws NetworkException {
        // Builds one display model per raw account in list order, all marked false, and sends the
        // whole list at once. An empty result still calls showAccounts with an empty list.
        List<RawAccount> rawAccounts = interactor.getValidAccounts();

        List<AccountSituationDisplayModel> displayModels = new ArrayList<>();
        for (RawAccount rawAccount : rawAccounts) {
            displayModels.add(new AccountSituationDisplayModel(
                    rawAccount.getDisplayLabel(),
                    formatter.formatWithPattern(rawAccount.getAccountNumber()),
                    rawAccount.getAccountId(),
                    false));
        }
        view.showAccounts(displayModels);
    }

    public final void loadSelectedAccount() throws NetworkException {
        RawAccount rawAccount = interactor.getDefaultAccount();
        // The default account is marked true, unlike the list entries. For two valid accounts, the
        // view gets a list of two false models and then one true model for the default.
        view.showAccountSituation(new AccountSituationDisplayModel(
                rawAccount.getDisplayLabel(),
                formatter.formatWithPattern(rawAccount.getAccountNumber()),
                rawAccount.getAccountId(),
                true));
    }

    @Override
    public void load() {
        // With the flag off nothing is fetched, and the view gets the same authentication error as
        // an UnauthorizedException.
        if (!featureFlipper.isEnabled(FeatureFlag.WEATHER)) {
            view.showLoadError(errorProvider.authenticationError());
            return;
        }

        try {
            // The list loads before the default account. If the second call fails, the list
            // already sent stays on the view while the error is shown.
            loadAccounts();
            loadSelectedAccount();
        } catch (UnauthorizedException exception) {
            view.showLoadError(errorProvider.authenticationError());
        } catch (ConnectionLostException exception) {
            view.showLoadError(new ErrorDisplayModel(resources.getString(StringResources.LOAD_ERROR)));
        } catch (NetworkException exception) {
            view.showError(errorProvider.toError(exception));
        }
    }
}
