/*
 * Supplies AgencySummaryInteractor instances by pulling a BankPointRepository and a FeatureFlipper
 * from its two stored providers on each get() call. It passes them through newInstance to the
 * interactor constructor, and newInstance can also be called directly with ready values.
 */
package fr.lorveto.atmfinder.agency.interactor;

import dagger.internal.Factory;
import fr.lorveto.atmfinder.agency.domain.BankPointRepository;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class AgencyInteractorFactory implements Factory<AgencySummaryInteractor> {
  public final Provider<BankPointRepository> domainProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public AgencyInteractorFactory(
      Provider<BankPointRepository> domainProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    this.domainProvider = domainProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  public static AgencyInteractorFactory create(
      Provider<BankPointRepository> domainProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    return new AgencyInteractorFactory(domainProvider, featureFlipperProvider);
  }

  public static AgencySummaryInteractor newInstance(BankPointRepository domain,
      FeatureFlipper featureFlipper) {
    return new AgencySummaryInteractor(domain, featureFlipper);
  }

  @Override
  public AgencySummaryInteractor get() {
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // feature flipper provider.
    return newInstance(domainProvider.get(), featureFlipperProvider.get());
  }
}
