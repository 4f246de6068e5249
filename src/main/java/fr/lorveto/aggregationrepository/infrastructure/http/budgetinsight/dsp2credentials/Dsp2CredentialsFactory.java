/*
 * Supplies Dagger with CredentialsState objects; each get() or newInstance() call returns a newly
 * constructed state and nothing is kept between calls.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials;

import dagger.internal.Factory;

public final class Dsp2CredentialsFactory implements Factory<CredentialsState> {
  public static Dsp2CredentialsFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static CredentialsState newInstance() {
    return new CredentialsState();
  }

  @Override
  public CredentialsState get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * The single shared factory, built when this holder class is first initialized, which the JVM
     * does only once.
     */
    public static final Dsp2CredentialsFactory INSTANCE = new Dsp2CredentialsFactory();

    public static Dsp2CredentialsFactory getInstance() {
      return INSTANCE;
    }
  }
}
