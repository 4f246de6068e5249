/*
 * Supplies Dagger with ConnectionDetails objects; get() simply delegates to newInstance(), so
 * every request yields a separate object and no state is shared.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations;

import dagger.internal.Factory;

public final class DonneesEtAutorisationsFactory implements Factory<ConnectionDetails> {
  public static DonneesEtAutorisationsFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static ConnectionDetails newInstance() {
    return new ConnectionDetails();
  }

  @Override
  public ConnectionDetails get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created shared factory; the holder class defers construction until getInstance() is
     * first called.
     */
    public static final DonneesEtAutorisationsFactory INSTANCE = new DonneesEtAutorisationsFactory();

    public static DonneesEtAutorisationsFactory getInstance() {
      return INSTANCE;
    }
  }
}
