/*
 * Provides the add-beneficiary view by reading it from BeneficiaryConfigurationPresenter. A null
 * view makes this throw NullPointerException.
 */
package fr.lorveto.beneficiaries.configuration;

import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryView;

public final class ConfigurationInfrastructureFactory {
  public static AddBeneficiaryView provideInfrastructure(
      BeneficiaryConfigurationPresenter presenter) {
    AddBeneficiaryView result = presenter.getView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}
}
