/*
 * Builds the StockInTradePresenter for the retail advisor part of the contacts screen. get() reads
 * eight values from providers and hands them, with the module, to provideStockInTradeDetails,
 * which calls createStockInTradeDetails. The module answers with a new RetailAdvisorPresenter,
 * which, unlike the actions built by createContactsExecutor, is not wrapped in an executor.
 */
package fr.lorveto.android.common.contact.contacts;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorIconTransformer;
import fr.lorveto.android.common.formatter.PhoneNumberFormatter;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class StockInTradeDetailsFactory
        implements Factory<StockInTradePresenter> {

    private final ContactsModule module;
    /**
     * Supplies the RetailAdvisorIconTransformer, which is passed first to RetailAdvisorPresenter.
     */
    private final javax.inject.Provider<RetailAdvisorIconTransformer> stockInTradeIconTransformerProvider;
    /**
     * Supplies the AppointmentInteractor; the module method receives it as its interactor
     * argument.
     */
    private final javax.inject.Provider<AppointmentInteractor> useCaseProvider;
    private final javax.inject.Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
    private final javax.inject.Provider<DeviceInfoManager> deviceManagerProvider;
    private final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Supplies the ContactsView the presenter reports to. Any ContactsView fits, including the
     * executor-routing ContactsPresenter2, which drops calls while detached.
     */
    private final javax.inject.Provider<ContactsView> contactsViewProvider;
    /**
     * Supplies the SessionStore, which is the last RetailAdvisorPresenter argument.
     */
    private final javax.inject.Provider<SessionStore> sessionStoreProvider;

    public StockInTradeDetailsFactory(ContactsModule module,
                                      Provider<RetailAdvisorIconTransformer> stockInTradeIconTransformerProvider,
                                      Provider<AppointmentInteractor> useCaseProvider,
                                      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
                                      Provider<DeviceInfoManager> deviceManagerProvider,
                                      Provider<FeatureFlipper> featureFlipperProvider,
                                      Provider<Resources> resourcesProvider,
                                      Provider<ContactsView> contactsViewProvider,
                                      Provider<SessionStore> sessionStoreProvider) {
        this.module = module;
        this.stockInTradeIconTransformerProvider = stockInTradeIconTransformerProvider;
        this.useCaseProvider = useCaseProvider;
        this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.featureFlipperProvider = featureFlipperProvider;
        this.resourcesProvider = resourcesProvider;
        this.contactsViewProvider = contactsViewProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public StockInTradePresenter get() {
        // Providers are read on every call in the parameter order of provideStockInTradeDetails,
        // so every get() produces a new RetailAdvisorPresenter built from freshly fetched values.
        return provideStockInTradeDetails(module, stockInTradeIconTransformerProvider.get(),
                useCaseProvider.get(),
                phoneNumberFormatterProvider.get(),
                deviceManagerProvider.get(),
                featureFlipperProvider.get(),
                resourcesProvider.get(),
                contactsViewProvider.get(),
                sessionStoreProvider.get());
    }

    /**
     * Static path that takes resolved values directly. The argument order matches
     * createStockInTradeDetails and, beyond it, the RetailAdvisorPresenter constructor.
     */
    public static StockInTradePresenter provideStockInTradeDetails(ContactsModule instance,
                                                                   RetailAdvisorIconTransformer transformer,
                                                                   AppointmentInteractor useCase,
                                                                   PhoneNumberFormatter phoneNumberFormatter,
                                                                   DeviceInfoManager deviceManager,
                                                                   FeatureFlipper featureFlipper,
                                                                   Resources resources,
                                                                   ContactsView contactsView,
                                                                   SessionStore sessionStore) {
        // Throws NullPointerException on a null module result. createStockInTradeDetails always
        // returns a new object, so with this module the check does not fire.
        return Preconditions.<StockInTradePresenter>checkNotNullFromProvides(instance.createStockInTradeDetails(transformer,
                useCase,
                phoneNumberFormatter,
                deviceManager,
                featureFlipper,
                resources,
                contactsView, sessionStore));
    }

}
