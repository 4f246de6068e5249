/*
 * Builds the ContactsPresenterView for the contacts screen. get() reads seven values from
 * providers and passes them, with the module, to createContactsPresenter, which wraps a new
 * ChatEntryPresenter in a ContactsPresenterExecutor. As a result, showContacts and load on the
 * returned object run as tasks on the provided Executor. providePresenter can also be called
 * directly with resolved values, and it rejects a null result.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ContactsPresenterProviderFactory
        implements Factory<ContactsPresenterView> {
    private final ContactsModule module;
    /**
     * The Executor that the returned ContactsPresenterExecutor posts both showContacts and load
     * to; the ChatEntryPresenter itself never receives it.
     */
    private final javax.inject.Provider<Executor> executorProvider;
    /**
     * Supplies the ChatEntryView handed to the ChatEntryPresenter as its first argument.
     */
    private final javax.inject.Provider<ChatEntryView> presenterProvider;
    private final javax.inject.Provider<ContactInteractor> interactorProvider;
    private final javax.inject.Provider<DeviceInfoManager> deviceManagerProvider;
    private final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;
    private final Provider<SegmentResourceProvider> segmentResourceProvider;
    /**
     * Supplies the EligibilityInteractorDelegate, which is the last ChatEntryPresenter argument.
     */
    private final Provider<EligibilityInteractorDelegate> eligibilityInteractorProvider;

    public ContactsPresenterProviderFactory(ContactsModule module,
                                        Provider<Executor> executorProvider,
                                        Provider<ChatEntryView> presenterProvider,
                                        Provider<ContactInteractor> interactorProvider,
                                        Provider<DeviceInfoManager> deviceManagerProvider,
                                        Provider<FeatureFlipper> featureFlipperProvider,
                                        Provider<SegmentResourceProvider> segmentResourceProvider,
                                        Provider<EligibilityInteractorDelegate> eligibilityInteractorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.featureFlipperProvider = featureFlipperProvider;
        this.segmentResourceProvider = segmentResourceProvider;
        this.eligibilityInteractorProvider = eligibilityInteractorProvider;
    }

    @Override
    public ContactsPresenterView get() {
        // Reads each provider on every call in parameter order. Because createContactsPresenter
        // constructs both objects with new, each get() yields a new wrapper around a new
        // ChatEntryPresenter.
        return providePresenter(module, executorProvider.get(),
                presenterProvider.get(),
                interactorProvider.get(),
                deviceManagerProvider.get(),
                featureFlipperProvider.get(),
                segmentResourceProvider.get(),
                eligibilityInteractorProvider.get());
    }

    public static ContactsPresenterView providePresenter(ContactsModule instance,
                                                     Executor executor,
                                                     ChatEntryView presenter,
                                                     ContactInteractor interactor,
                                                     DeviceInfoManager deviceManager,
                                                     FeatureFlipper featureFlipper,
                                                     SegmentResourceProvider segmentResourceProvider,
                                                     EligibilityInteractorDelegate eligibilityInteractor) {
        // checkNotNullFromProvides throws NullPointerException on a null module result;
        // createContactsPresenter as written never returns null.
        return Preconditions.<ContactsPresenterView>checkNotNullFromProvides(instance.createContactsPresenter(executor,
                presenter,
                interactor,
                deviceManager,
                featureFlipper, segmentResourceProvider, eligibilityInteractor));
    }


}
