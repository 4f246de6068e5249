/*
 * Supplies BeneficiaryContact by delegating to BeneficiaryConfigurationRepositoryFactory. get()
 * hands the module given at construction to provideRepository, which calls createRepository and
 * throws NullPointerException on a null result.
 */
package fr.lorveto.beneficiaries.configuration;

import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact;

public final class ConfigurationRepositoryFactory implements dagger.internal.Factory<fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact> {
  public final BeneficiaryConfigurationRepositoryFactory module;

  public ConfigurationRepositoryFactory(BeneficiaryConfigurationRepositoryFactory module) {
    this.module = module;
  }

  public static ConfigurationRepositoryFactory create(
      BeneficiaryConfigurationRepositoryFactory module) {
    return new ConfigurationRepositoryFactory(module);}

  public static BeneficiaryContact provideRepository(
      BeneficiaryConfigurationRepositoryFactory instance) {
    // No instance is kept, so each get() asks the module again.
    BeneficiaryContact result = instance.createRepository();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public BeneficiaryContact get() {
    return provideRepository(module);}
}
