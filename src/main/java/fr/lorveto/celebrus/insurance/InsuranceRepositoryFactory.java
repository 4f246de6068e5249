/*
 * Supplies an InsuranceCache by calling createTransformer() on the CelebrusInsuranceModule kept in
 * the public module field; create() is a shortcut for the constructor.
 */
package fr.lorveto.celebrus.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.insurance.repository.InsuranceCache;

public final class InsuranceRepositoryFactory implements Factory<InsuranceCache> {
  @Override
  public InsuranceCache get() {
    return proxyProvideInsuranceCache(module);
  }

  public static InsuranceRepositoryFactory create(CelebrusInsuranceModule module) {
    return new InsuranceRepositoryFactory(module);
  }

  /**
   * The module decides whether repeated calls share one cache; this method only checks that the
   * result is not null.
   */
  public static InsuranceCache proxyProvideInsuranceCache(CelebrusInsuranceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createTransformer());
  }

  public final CelebrusInsuranceModule module;

  public InsuranceRepositoryFactory(CelebrusInsuranceModule module) {
    this.module = module;
  }
}
