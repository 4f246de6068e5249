/*
 * Supplies an OperationCategoryRepository built by the static
 * AccountModule2.provideOperationRepository from a FeatureFlipper, Android Resources, a
 * ProfileType and a NewPfmOperationMapper. get fetches one value from each provider and passes
 * them to provideBudgetOperation, which rejects a null result through
 * Preconditions.checkNotNullFromProvides. create wraps the constructor. The mapper input has the
 * type that OperationMapperFactory in this package produces, so that factory can feed this one.
 */
package net.norvemex.mescomptes.account;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper;

public final class BudgetOperationFactory implements Factory<OperationCategoryRepository> {
  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<ProfileType> userProvider;

  public final Provider<NewPfmOperationMapper> operationsProvider;

  public BudgetOperationFactory(Provider<FeatureFlipper> featureFlipperProvider,
      Provider<Resources> resourcesProvider, Provider<ProfileType> userProvider,
      Provider<NewPfmOperationMapper> operationsProvider) {
    this.featureFlipperProvider = featureFlipperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userProvider = userProvider;
    this.operationsProvider = operationsProvider;
  }

  @Override
  public OperationCategoryRepository get() {
    return provideBudgetOperation(featureFlipperProvider.get(), resourcesProvider.get(), userProvider.get(), operationsProvider.get());
  }

  public static OperationCategoryRepository provideBudgetOperation(FeatureFlipper featureFlipper,
      Resources resources, ProfileType user, NewPfmOperationMapper operations) {
    // The module method is static, so no module instance is stored or needed.
    return Preconditions.checkNotNullFromProvides(AccountModule2.provideOperationRepository(featureFlipper, resources, user, operations));
  }

  public static BudgetOperationFactory create(Provider<FeatureFlipper> featureFlipperProvider,
      Provider<Resources> resourcesProvider, Provider<ProfileType> userProvider,
      Provider<NewPfmOperationMapper> operationsProvider) {
    return new BudgetOperationFactory(featureFlipperProvider, resourcesProvider, userProvider, operationsProvider);
  }
}
