/*
 * Dagger factory for CardUpgradeFormState: it keeps the FormRepositoryFactory module passed to
 * create and, on each get(), asks that module for the repository through provideFormRepository.
 */
package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState;

public final class CardUpgradeFormRepositoryFactory implements Factory<CardUpgradeFormState> {
  /**
   * get() reads this module on every call, so it must be non-null or createRepository fails.
   */
  public final FormRepositoryFactory module;

  public CardUpgradeFormRepositoryFactory(FormRepositoryFactory module) {
    this.module = module;
  }

  @Override
  public CardUpgradeFormState get() {
    return provideFormRepository(module);
  }

  public static CardUpgradeFormRepositoryFactory create(FormRepositoryFactory module) {
    return new CardUpgradeFormRepositoryFactory(module);
  }

  /**
   * Each call yields whatever createRepository returns, and null fails in Preconditions.checkNotNullFromProvides.
   */
  public static CardUpgradeFormState provideFormRepository(FormRepositoryFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository());
  }
}
