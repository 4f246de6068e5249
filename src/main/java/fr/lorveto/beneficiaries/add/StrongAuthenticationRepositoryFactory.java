/*
 * Supplies BeneficiaryValidationInfo from a StrongAuthenticationRepositoryProvider module. get()
 * passes the module stored at construction to provideRepository, which calls createRepository and
 * rejects a null result with NullPointerException.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo;

public final class StrongAuthenticationRepositoryFactory implements dagger.internal.Factory<fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo> {
  public final StrongAuthenticationRepositoryProvider module;

  public StrongAuthenticationRepositoryFactory(StrongAuthenticationRepositoryProvider module) {
    this.module = module;
  }

  public static StrongAuthenticationRepositoryFactory create(
      StrongAuthenticationRepositoryProvider module) {
    return new StrongAuthenticationRepositoryFactory(module);}

  public static BeneficiaryValidationInfo provideRepository(
      StrongAuthenticationRepositoryProvider instance) {
    // createRepository runs on every call, because this factory caches nothing. Whether callers
    // share one instance therefore depends on the module.
    BeneficiaryValidationInfo result = instance.createRepository();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}

  @Override
  public BeneficiaryValidationInfo get() {
    return provideRepository(module);}
}
