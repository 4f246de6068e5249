/*
 * Builds the ContactsActions for the contacts screen by reading eleven values from providers and
 * handing them, with the module, to createContactsExecutor. The result is a ContactsPresenter
 * wrapped in a ContactsExecutor, so its actions run on the provided Executor. get() fetches every
 * provider on each call, in the fixed order of providePresenter's parameters. providePresenter
 * rejects a null result with NullPointerException.
 */
package fr.lorveto.android.common.contact.contacts;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.formatter.PhoneNumberFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ContactsPresenterFactory
        implements Factory<ContactsActions> {
    private final ContactsModule module;
    /**
     * The Executor that the ContactsExecutor posts every action to; createContactsExecutor does
     * not pass it on to the ContactsPresenter.
     */
    private final javax.inject.Provider<Executor> executorProvider;
    /**
     * Supplies the ContactsView the presenter writes to. ContactsPresenter2 is one such view; it
     * routes calls through an executor and drops them while no real view is attached.
     */
    private final javax.inject.Provider<ContactsView> presenterProvider;
    private final javax.inject.Provider<ContactInteractor> interactorProvider;
    private final javax.inject.Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
    private final javax.inject.Provider<ErrorProvider> viewErrorProvider;
    private final javax.inject.Provider<DeviceInfoManager> deviceManagerProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;
    private final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;
    private final javax.inject.Provider<AppointmentInteractor> useCaseProvider;
    private final javax.inject.Provider<StockInTradeInteractor> stockInTradeInteractorProvider;
    /**
     * Provides the AuthenticationRepository that createContactsExecutor passes to
     * ContactsPresenter as its last argument.
     */
    private final Provider<AuthenticationRepository> executor1Provider;

    public ContactsPresenterFactory(ContactsModule module,
                                    Provider<Executor> executorProvider,
                                    Provider<ContactsView> presenterProvider,
                                    Provider<ContactInteractor> interactorProvider,
                                    Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
                                    Provider<ErrorProvider> viewErrorProvider,
                                    Provider<DeviceInfoManager> deviceManagerProvider,
                                    Provider<Resources> resourcesProvider,
                                    Provider<FeatureFlipper> featureFlipperProvider,
                                    Provider<AppointmentInteractor> useCaseProvider,
                                    Provider<StockInTradeInteractor> stockInTradeInteractorProvider,
                                    Provider<AuthenticationRepository> executor1Provider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
        this.viewErrorProvider = viewErrorProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.featureFlipperProvider = featureFlipperProvider;
        this.useCaseProvider = useCaseProvider;
        this.stockInTradeInteractorProvider = stockInTradeInteractorProvider;
        this.executor1Provider = executor1Provider;
    }

    @Override
    public ContactsActions get() {
        // Every provider is read on each get(), so each call builds a new ContactsExecutor around
        // a new ContactsPresenter. Only the provided dependencies themselves may be shared,
        // depending on their bindings.
        return providePresenter(module,
                executorProvider.get(),
                presenterProvider.get(),
                interactorProvider.get(),
                phoneNumberFormatterProvider.get(),
                viewErrorProvider.get(),
                deviceManagerProvider.get(),
                resourcesProvider.get(),
                featureFlipperProvider.get(),
                useCaseProvider.get(),
                stockInTradeInteractorProvider.get(),
                executor1Provider.get());
    }

    /**
     * Static entry that skips the providers: the caller passes already-resolved values, in the
     * same order createContactsExecutor takes them, and gets the wrapped presenter back.
     */
    public static ContactsActions providePresenter(ContactsModule instance,
                                                   Executor executor,
                                                   ContactsView presenter,
                                                   ContactInteractor interactor,
                                                   PhoneNumberFormatter phoneNumberFormatter,
                                                   ErrorProvider viewError,
                                                   DeviceInfoManager deviceManager,
                                                   Resources resources,
                                                   FeatureFlipper featureFlipper,
                                                   AppointmentInteractor useCase,
                                                   StockInTradeInteractor stockInTradeInteractor,
                                                   AuthenticationRepository executor1) {
        // Throws NullPointerException if the module returns null. With createContactsExecutor as
        // written it always returns a new object, so the check does not fire for this module.
        return Preconditions.<ContactsActions>checkNotNullFromProvides(instance.createContactsExecutor(executor,
                presenter,
                interactor,
                phoneNumberFormatter,
                viewError,
                deviceManager,
                resources,
                featureFlipper,
                useCase,
                stockInTradeInteractor,
                executor1));
    }

}
