/*
 * Holds the construction methods for the contacts screen, each building one collaborator from
 * arguments already resolved by the factories in this package. The action and presenter objects
 * are created wrapped: createContactsExecutor puts a ContactsPresenter behind a ContactsExecutor,
 * and createContactsPresenter puts a ChatEntryPresenter behind a ContactsPresenterExecutor, so
 * their methods run on the supplied Executor. The other methods build an AppointmentInteractor, a
 * StockInTradeInteractor and a RetailAdvisorPresenter that serves as the StockInTradePresenter. No
 * method keeps state, and every call returns a new object.
 */
package fr.lorveto.android.common.contact.contacts;

import android.content.res.Resources;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorIconTransformer;
import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorPresenter;
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.android.common.formatter.PhoneNumberFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.core.repository.contact.RetailRepository;
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public class ContactsModule {

    /**
     * Called by ContactsPresenterFactory.providePresenter with its eleven provided values in
     * order. The Executor only wraps the result; the other ten arguments go, in the same order, to
     * the ContactsPresenter constructor. The returned ContactsActions therefore runs every
     * presenter action as a task on that executor.
     */
    public ContactsActions createContactsExecutor(Executor executor,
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

        return new ContactsExecutor(executor, new ContactsPresenter(presenter,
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

    /**
     * Builds the AppointmentInteractor, the same type consumed by createContactsExecutor and
     * createStockInTradeDetails. The three repositories, the session and the event repository are
     * passed through unchanged in parameter order.
     */
    public AppointmentInteractor createContactsUseCase(AppointmentRepository repository,
                                                       ContactConstantsRepository repository1,
                                                       SessionStore sessionStore,
                                                       ContactListRepository repository2,
                                                       ContactEventRepository settingsRepository) {
        return new AppointmentInteractor(repository,
                repository1,
                sessionStore,
                repository2,
                settingsRepository);
    }

    /**
     * Used by ContactsPresenterProviderFactory. The ChatEntryPresenter is wrapped in a
     * ContactsPresenterExecutor, so showContacts and load on the result run as tasks on the
     * Executor, while the other six arguments go to the ChatEntryPresenter.
     */
    public ContactsPresenterView createContactsPresenter(Executor executor,
                                                     ChatEntryView presenter,
                                                     ContactInteractor interactor,
                                                     DeviceInfoManager deviceManager,
                                                     FeatureFlipper featureFlipper,
                                                     SegmentResourceProvider segmentResourceProvider,
                                                     EligibilityInteractorDelegate eligibilityInteractor) {

        return new ContactsPresenterExecutor(executor, new ChatEntryPresenter(presenter,
                interactor,
                deviceManager,
                featureFlipper,
                segmentResourceProvider,
                eligibilityInteractor));
    }

    /**
     * Pairs the retail repository with the presenter; StockInTradeUseCaseFactory supplies both.
     */
    public StockInTradeInteractor createStockInTrade(RetailRepository repository,
                                                     StockInTradePresenter presenter) {

        return new StockInTradeInteractor(repository, presenter);
    }

    /**
     * Returns a RetailAdvisorPresenter as the StockInTradePresenter. Unlike the results of
     * createContactsExecutor and createContactsPresenter, it is not wrapped in an executor. Its
     * contactsView argument can be any ContactsView, including the executor-routing
     * ContactsPresenter2.
     */
    public StockInTradePresenter createStockInTradeDetails(RetailAdvisorIconTransformer transformer,
                                                           AppointmentInteractor interactor,
                                                           PhoneNumberFormatter phoneNumberFormatter,
                                                           DeviceInfoManager device,
                                                           FeatureFlipper featureFlipper,
                                                           Resources r,
                                                           ContactsView contactsView,
                                                           SessionStore sessionStore) {

        return new RetailAdvisorPresenter(transformer,
                interactor,
                phoneNumberFormatter,
                device,
                featureFlipper,
                r,
                contactsView, sessionStore);
    }

}
