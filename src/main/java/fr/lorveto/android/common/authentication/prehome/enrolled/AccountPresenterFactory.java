/*
 * Static helper that asks EnrolledModule.createAccountPresenter for the account presenter. The
 * module wraps a new AccountInfoPresenter, built with the module's name, in an
 * ExecutorAccountPresenter, so reload() runs on the given executor.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountCallback;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.ui.view.AmountFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class AccountPresenterFactory {
    /**
     * Every argument is forwarded unchanged; the module, not this helper, adds the module name and
     * the executor wrapper, so changes to how the presenter is built belong in EnrolledModule.
     */
    public static AccountCallback provideAccountPresenter(EnrolledModule module, Executor executor, AccountInfoView view, OfflineBalanceService offlineBalanceService, DateFormatter dateFormatter, CurrencyFormatter currencyFormatter, ErrorProvider errorProvider, UserInteractor userInteractor, Resources resources, ErrorReporter errorReporter, AmountFormatter amountFormatter, FeatureFlipper mffPresenter) {
        // A null from the module fails here via Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createAccountPresenter(executor, view, offlineBalanceService, dateFormatter, currencyFormatter, errorProvider, userInteractor, resources, errorReporter, amountFormatter, mffPresenter));
    }
}
