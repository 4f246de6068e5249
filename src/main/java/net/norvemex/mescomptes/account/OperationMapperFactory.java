/*
 * Supplies a NewPfmOperationMapper built by the static
 * AccountModule2.provideOperationsPresenterHelper from a SessionStore, a FeatureFlipper and
 * Resources. get draws one value from each provider, in that order, and passes them to
 * provideOperationMapper. create is a static shortcut for the constructor. The resulting mapper
 * has the type that BudgetOperationFactory takes as an input.
 */
package net.norvemex.mescomptes.account;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper;

public final class OperationMapperFactory implements Factory<NewPfmOperationMapper> {
  public final Provider<SessionStore> sessionProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<Resources> resourcesProvider;

  public OperationMapperFactory(Provider<SessionStore> sessionProvider,
      Provider<FeatureFlipper> featureFlipperProvider, Provider<Resources> resourcesProvider) {
    this.sessionProvider = sessionProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewPfmOperationMapper get() {
    // Nothing is cached, so each get asks all three providers again and makes a new call to the
    // module.
    return provideOperationMapper(sessionProvider.get(), featureFlipperProvider.get(), resourcesProvider.get());
  }

  /**
   * Static provision. The module result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static NewPfmOperationMapper provideOperationMapper(SessionStore session,
      FeatureFlipper featureFlipper, Resources resources) {
    return Preconditions.checkNotNullFromProvides(AccountModule2.provideOperationsPresenterHelper(session, featureFlipper, resources));
  }

  public static OperationMapperFactory create(Provider<SessionStore> sessionProvider,
      Provider<FeatureFlipper> featureFlipperProvider, Provider<Resources> resourcesProvider) {
    return new OperationMapperFactory(sessionProvider, featureFlipperProvider, resourcesProvider);
  }
}
