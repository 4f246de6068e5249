/*
 * Fills the dependency fields of a PaylibHCEService. It holds four source objects, one per field,
 * and injectMembers calls get() on each in turn and writes the result into the matching public
 * field of the service. The static inject methods also let a single field be set on its own, which
 * injectMembers does for all four.
 */
package com.talnora.fpl.bnpp.paylib;

import mobile.paylib.android.sdk.core.data.PreferenceRepository;
import mobile.paylib.android.sdk.core.data.keystore.KeystoreRepository;
import mobile.paylib.android.sdk.core.util.TrackerManager;

import t0.b;

import w0.a.a;

public final class PaylibHCEService_MembersInjector implements t0.b<PaylibHCEService> {
    public final a<d1.v.b<String>> hCECallbackProvider;
    public final a<KeystoreRepository> keystoreRepositoryProvider;
    public final a<TrackerManager> trackerManagerProvider;
    public final a<PreferenceRepository> preferenceRepositoryProvider;

    /**
     * Stores the sources unchanged; nothing is fetched until injectMembers runs.
     */
    public PaylibHCEService_MembersInjector(a<d1.v.b<String>> hCECallbackProvider, a<KeystoreRepository> keystoreRepositoryProvider, a<TrackerManager> trackerManagerProvider,
                                            a<PreferenceRepository> preferenceRepositoryProvider) {
        this.hCECallbackProvider = hCECallbackProvider;
        this.keystoreRepositoryProvider = keystoreRepositoryProvider;
        this.trackerManagerProvider = trackerManagerProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    }

    /**
     * The third source is named screenNameTrackerProvider here, but it goes into the
     * TrackerManager position, so it fills trackerManager.
     */
    public static b<PaylibHCEService> create(a<d1.v.b<String>> hCECallbackProvider, a<KeystoreRepository> keystoreRepositoryProvider,
                                             a<TrackerManager> screenNameTrackerProvider, a<PreferenceRepository> preferenceRepositoryProvider) {
        return new PaylibHCEService_MembersInjector(hCECallbackProvider, keystoreRepositoryProvider,
                screenNameTrackerProvider, preferenceRepositoryProvider);
    }

    /**
     * Plain field setters with no checks: injecting null leaves the field null.
     */
    public static void injectHCECallback(PaylibHCEService instance, d1.v.b<String> hCECallback) {
        instance.hCECallback = hCECallback;
    }

    public static void injectKeystoreRepository(PaylibHCEService instance, KeystoreRepository keystoreRepository) {
        instance.keystoreRepository = keystoreRepository;
    }

    public static void injectTrackerManager(PaylibHCEService instance, TrackerManager trackerManager) {
        instance.trackerManager = trackerManager;
    }

    public static void injectPreferenceRepository(PaylibHCEService instance, PreferenceRepository preferenceRepository) {
        instance.preferenceRepository = preferenceRepository;
    }

    @Override
    public void injectMembers(PaylibHCEService instance) {
        // get() is called once per injection, in this order: callback, keystore, tracker,
        // preferences. A new value is fetched for every instance that is injected.
        injectHCECallback(instance, hCECallbackProvider.get());
        injectKeystoreRepository(instance, keystoreRepositoryProvider.get());
        injectTrackerManager(instance, trackerManagerProvider.get());
        injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    }
}
