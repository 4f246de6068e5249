/*
 * Produces a CategoryPresenterSwitch from the CategoryPresenterFactory module, a FeatureFlipper
 * and two OperationCategoryRepository instances. get() resolves the three providers on every call,
 * in the order flipper, repository, data source. It then hands them to the static
 * provideOperation, which forwards them to createOperationCategoryPresenter in that same order.
 */
package net.norvemex.mescomptes.account.operations.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

public final class OperationFactory implements Factory<CategoryPresenterSwitch> {
    public final CategoryPresenterFactory module;

    public final Provider<FeatureFlipper> featureFlipperProvider;

    /**
     * This field and operationDataSourceProvider have the same OperationCategoryRepository type,
     * so only their position in the constructor and in createOperationCategoryPresenter tells them
     * apart. Swapping the arguments would still compile but would pass the instances in the wrong
     * roles.
     */
    public final Provider<OperationCategoryRepository> operationRepositoryProvider;

    public final Provider<OperationCategoryRepository> operationDataSourceProvider;

    public OperationFactory(CategoryPresenterFactory module, Provider<FeatureFlipper> featureFlipperProvider,
                                     Provider<OperationCategoryRepository> operationRepositoryProvider, Provider<OperationCategoryRepository> operationDataSourceProvider) {
        this.module = module;
        this.featureFlipperProvider = featureFlipperProvider;
        this.operationRepositoryProvider = operationRepositoryProvider;
        this.operationDataSourceProvider = operationDataSourceProvider;
    }

    /**
     * Static entry point that takes the same four arguments as the constructor, in the same order.
     */
    public static OperationFactory create(CategoryPresenterFactory module,
                                             Provider<FeatureFlipper> featureFlipperProvider, Provider<OperationCategoryRepository> operationcategoryRepositoryProvider,
                                             Provider<OperationCategoryRepository> operationDataSourceProvider) {
        return new OperationFactory(module, featureFlipperProvider, operationcategoryRepositoryProvider, operationDataSourceProvider);
    }

    public static CategoryPresenterSwitch provideOperation(CategoryPresenterFactory module,
                                                        FeatureFlipper featureFlipper, OperationCategoryRepository operationRepository,
                                                        OperationCategoryRepository operationDataSource) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before being returned, so the value
        // handed to Dagger is always what the module produced.
        return Preconditions.checkNotNullFromProvides(module.createOperationCategoryPresenter(featureFlipper, operationRepository, operationDataSource));
    }

    @Override
    public CategoryPresenterSwitch get() {
        // If any provider throws, the call stops before the module is reached.
        return provideOperation(this.module, this.featureFlipperProvider.get(), this.operationRepositoryProvider.get(), this.operationDataSourceProvider.get());
    }
}
