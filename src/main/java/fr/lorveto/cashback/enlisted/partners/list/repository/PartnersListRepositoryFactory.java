/*
 * Provides fresh PartnerListStore objects through Dagger with no dependencies. The factory itself
 * is one shared INSTANCE, owned by the holder and returned by create().
 */
package fr.lorveto.cashback.enlisted.partners.list.repository;

import dagger.internal.Factory;

public final class PartnersListRepositoryFactory implements Factory<PartnerListStore> {
  public static PartnersListRepositoryFactory create() {
    return PartnersListRepositoryHolder.getInstance();
  }

  public static PartnerListStore newInstance() {
    return new PartnerListStore();
  }

  @Override
  public PartnerListStore get() {
    // Each get() constructs a new store, so sharing the factory does not share a store.
    return newInstance();
  }

  public static final class PartnersListRepositoryHolder {
    public static final PartnersListRepositoryFactory INSTANCE = new PartnersListRepositoryFactory();

    public static PartnersListRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
