/*
 * Supplies the ActivationPresenter binding by having TransferSettingsFactory.createPresenter
 * combine an Executor with an ActivationPresenterImpl. Each get() draws both from their providers
 * and passes them to the static provideInternationalSettings. That method makes the module call
 * and throws if the result is null.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class InternationalSettingsFactory implements Factory<ActivationPresenter> {
    private final TransferSettingsFactory module;

    private final Provider<Executor> executorProvider;

    /**
     * Supplies the ActivationPresenterImpl that is passed to createPresenter together with the
     * executor.
     */
    private final Provider<ActivationPresenterImpl> internationalTransferSettingsInputProvider;

    public InternationalSettingsFactory(TransferSettingsFactory module,
            Provider<Executor> executorProvider,
            Provider<ActivationPresenterImpl> internationalTransferSettingsInputProvider) {

        this.module = module;
        this.executorProvider = executorProvider;
        this.internationalTransferSettingsInputProvider =
                internationalTransferSettingsInputProvider;
    }

    @Override
    public ActivationPresenter get() {

        // The executor is requested before the implementation, matching the parameter order of
        // createPresenter.
        return provideInternationalSettings(module, executorProvider.get(),
                internationalTransferSettingsInputProvider.get());
    }

    public static ActivationPresenter provideInternationalSettings(
            TransferSettingsFactory instance, Executor executor,
            ActivationPresenterImpl internationalTransferSettingsInput) {

        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(executor, internationalTransferSettingsInput));
    }
}
