/*
 * Dagger factory for the RopDataMapper that AccountModule.provideRopTransformer builds from an
 * OperationLabelProvider, a LocalDateConverter and a FeatureFlipper. get() resolves the three
 * providers and delegates to the static provideRopService. The OperationLabelProvider it consumes
 * has the type AccountOperationsFactory supplies. The resulting mapper is one of the dependencies
 * RopRepositoryFactory forwards to build the BnppRopRepository.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import javax.inject.Provider;

public final class RopServiceFactory implements Factory<RopDataMapper> {
    public final AccountModule module;

    /**
     * Supplies the OperationLabelProvider, which the field and parameter hold under the name
     * operationPresenter.
     */
    public final Provider<OperationLabelProvider> operationPresenterProvider;
    /**
     * Supplies the LocalDateConverter passed to the module as the second argument.
     */
    public final Provider<LocalDateConverter> networkHelperProvider;

    /**
     * Supplies the FeatureFlipper passed last to the module.
     */
    public final Provider<FeatureFlipper> featureFlipperProvider;

    /**
     * Stores the providers without calling them, so dependencies are created only when get() runs.
     */
    public RopServiceFactory(AccountModule module,
                             Provider<OperationLabelProvider> operationPresenterProvider,
                             Provider<LocalDateConverter> networkHelperProvider,
                             Provider<FeatureFlipper> featureFlipperProvider) {
        this.module = module;
        this.operationPresenterProvider = operationPresenterProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    public static RopServiceFactory create(AccountModule module,
                                           Provider<OperationLabelProvider> operationPresenterProvider,
                                           Provider<LocalDateConverter> networkHelperProvider,
                                           Provider<FeatureFlipper> featureFlipperProvider) {
        return new RopServiceFactory(module, operationPresenterProvider, networkHelperProvider, featureFlipperProvider);
    }

    public static RopDataMapper provideRopService(AccountModule instance,
                                                  OperationLabelProvider operationPresenter,
                                                  LocalDateConverter networkHelper,
                                                  FeatureFlipper featureFlipper) {
        // The three dependencies are passed in the module's declared order. Preconditions.checkNotNullFromProvides
        // rejects a null mapper.
        return Preconditions.checkNotNullFromProvides(instance.provideRopTransformer(operationPresenter, networkHelper, featureFlipper));
    }

    @Override
    public RopDataMapper get() {
        // Each call resolves all three providers in order and asks the module again. Any reuse of
        // the mapper happens outside this factory.
        return provideRopService(module, operationPresenterProvider.get(), networkHelperProvider.get(), featureFlipperProvider.get());
    }
}
