/*
 * Supplies a ScanPresenter by taking seven dependencies from their providers: an Executor, a
 * CheckScanDepositInteractor, a ScanView, a FeatureFlipper, an ErrorProvider, a
 * CheckScanLabelInteractor and a DeviceInfoManager. It passes them, with the module, to
 * createPresenter. get performs those seven lookups on each call, while providePresenter builds
 * from values already obtained. The presenter is checked for null before it leaves.
 */
package fr.lorveto.android.common.checkscan.scan;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class ScanPresenterFactory implements Factory<ScanPresenter> {
    private final ScanPresenterModule module;

    private final javax.inject.Provider<Executor> executorProvider;

    /**
     * Supplies the CheckScanDepositInteractor, which is passed to the module as scanInteractor.
     */
    private final javax.inject.Provider<CheckScanDepositInteractor> checkScanInteractorProvider;

    private final javax.inject.Provider<ScanView> viewProvider;

    private final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

    private final javax.inject.Provider<ErrorProvider> errorProvider;

    private final javax.inject.Provider<CheckScanLabelInteractor> labelInteractorProvider;

    private final javax.inject.Provider<DeviceInfoManager> deviceInfoManagerProvider;

    /**
     * Stores the module and seven providers; nothing is resolved until get.
     */
    public ScanPresenterFactory(
            final ScanPresenterModule module,
            final javax.inject.Provider<Executor> executorProvider,
            final javax.inject.Provider<CheckScanDepositInteractor> checkScanInteractorProvider,
            final javax.inject.Provider<ScanView> viewProvider,
            final javax.inject.Provider<FeatureFlipper> featureFlipperProvider,
            final javax.inject.Provider<ErrorProvider> errorProvider,
            final javax.inject.Provider<CheckScanLabelInteractor> labelInteractorProvider,
            final javax.inject.Provider<DeviceInfoManager> deviceInfoManagerProvider) {
        this.module = module;

        this.executorProvider = executorProvider;

        this.checkScanInteractorProvider = checkScanInteractorProvider;

        this.viewProvider = viewProvider;

        this.featureFlipperProvider = featureFlipperProvider;

        this.errorProvider = errorProvider;

        this.labelInteractorProvider = labelInteractorProvider;

        this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    }

    @Override
    public ScanPresenter get(
    ) {
        // Providers are queried in argument order on every call, executor first and device info
        // manager last. The ScanView and the interactors are whatever instances their bindings
        // return at that moment, and an exception from any provider stops the build before
        // createPresenter runs.
        final ScanPresenter result = ScanPresenterFactory.providePresenter(module, executorProvider.get(), checkScanInteractorProvider.get(), viewProvider.get(), featureFlipperProvider.get(), errorProvider.get(), labelInteractorProvider.get(), deviceInfoManagerProvider.get());

        return result;
    }

    /**
     * Static so the build can run with dependencies already in hand; module must be non-null.
     */
    public static ScanPresenter providePresenter(
            final ScanPresenterModule module,
            final Executor executor,
            final CheckScanDepositInteractor scanInteractor,
            final ScanView view,
            final FeatureFlipper featureFlipper,
            final ErrorProvider errorProvider,
            final CheckScanLabelInteractor labelInteractor,
            final DeviceInfoManager deviceInfoManager) {
        // Preconditions.checkNotNullFromProvides turns a null module result into a failure at injection time, not at the
        // first scan.
        final ScanPresenter result = Preconditions.checkNotNullFromProvides(module.createPresenter(executor, scanInteractor, view, featureFlipper, errorProvider, labelInteractor, deviceInfoManager));

        return result;
    }
}
