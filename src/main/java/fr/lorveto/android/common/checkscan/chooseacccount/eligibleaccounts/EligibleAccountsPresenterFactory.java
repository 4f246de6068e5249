/*
 * Builds the eligible-accounts presenter by gathering six collaborators from their providers and
 * passing them, in a fixed order, to the module's createPresenter. The fields follow the argument
 * order of that call. Adding or reordering a dependency therefore means changing the constructor,
 * the fields, get() and create() together. get() asks every provider afresh on each call, while
 * create() takes ready instances for callers outside the injection path.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class EligibleAccountsPresenterFactory implements Factory<EligibleAccountsPresenter> {
    private final EligibleAccountsModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<EligibleAccountsView> viewProvider;
    private final Provider<CheckScanInteractor> checkScanInteractorProvider;
    private final Provider<ErrorProvider> errorProvider;
    private final Provider<AccountGradientPresenter> accountGradientPresenterProvider;
    private final Provider<MaskedNumberFormatter> numberFormatterProvider;

    /**
     * Parameters arrive in the same order as the fields; the last one, named provider, feeds
     * numberFormatterProvider.
     */
    public EligibleAccountsPresenterFactory(EligibleAccountsModule eligibleAccountsModule,
                                            Provider<Executor> executorProvider,
                                            Provider<EligibleAccountsView> viewProvider,
                                            Provider<CheckScanInteractor> interactorProvider,
                                            Provider<ErrorProvider> errorProvider, Provider<AccountGradientPresenter> gradientPresenterProvider,
                                            Provider<MaskedNumberFormatter> provider) {
        module = eligibleAccountsModule;
        this.executorProvider = executorProvider;
        this.viewProvider = viewProvider;
        this.checkScanInteractorProvider = interactorProvider;
        this.errorProvider = errorProvider;
        this.accountGradientPresenterProvider = gradientPresenterProvider;
        this.numberFormatterProvider = provider;
    }

    /**
     * Each of the six providers is called once per get(), in argument order; an unscoped binding
     * puts a new instance into every presenter built. A null presenter from the module makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    @Override
    public EligibleAccountsPresenter get() {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(executorProvider.get(), viewProvider.get(),
                checkScanInteractorProvider.get(), errorProvider.get(), accountGradientPresenterProvider.get(), numberFormatterProvider.get()));
    }

    /**
     * Same call as get() with the instances supplied directly, so no provider lookup happens here.
     */
    public static EligibleAccountsPresenter create(EligibleAccountsModule eligibleAccountsModule,
                                                   Executor executor,
                                                   EligibleAccountsView eligibleAccountsView,
                                                   CheckScanInteractor checkScanInteractor,
                                                   ErrorProvider errorProvider,
                                                   AccountGradientPresenter accountGradientPresenter,
                                                   MaskedNumberFormatter maskedNumberFormatter) {
        return Preconditions.checkNotNullFromProvides(eligibleAccountsModule.createPresenter(executor, eligibleAccountsView, checkScanInteractor,
                errorProvider, accountGradientPresenter, maskedNumberFormatter));
    }
}
