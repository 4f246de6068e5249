/*
 * Hands out a new AdviceList on every request. create() returns one shared factory instance held
 * in InstanceHolder, and both get() and provideRepository() construct a fresh list on each call.
 */
package fr.lorveto.shared.repository;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<AdviceList> {
  public static RepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AdviceList provideRepository() {
    return new AdviceList();
  }

  @Override
  public AdviceList get() {
    return provideRepository();
  }

  public static final class InstanceHolder {
    public static final RepositoryFactory instance = new RepositoryFactory();

    public static RepositoryFactory getInstance() {
      return instance;
    }
  }
}
