/*
 * Provides in-memory session stores. create returns one shared factory held by InstanceHolder, yet
 * each get() builds a new InMemorySessionStore.
 */
package fr.lorveto.demat.subscription.session.infrastructure;

import dagger.internal.Factory;

public final class SessionRepositoryFactory implements Factory<InMemorySessionStore> {
  public static SessionRepositoryFactory create() {
    return SessionRepositoryFactory.InstanceHolder.getInstance();
  }

  @Override
  public InMemorySessionStore get() {
    return newSessionRepository();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the JVM does only once.
     */
    public static final SessionRepositoryFactory INSTANCE = new SessionRepositoryFactory();

    public static SessionRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }

  public static InMemorySessionStore newSessionRepository() {
    return new InMemorySessionStore();
  }
}
