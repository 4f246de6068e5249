/*
 * Dagger factory whose get() builds a new AuthenticationStatusMapper on every call; the mapper
 * needs no dependencies, so create() hands out one shared factory held by the nested holder class.
 */
package fr.lorveto.authentication.rpim.login.repository;

import dagger.internal.Factory;

public final class CredentialsStoreFactory implements Factory<AuthenticationStatusMapper> {
  @Override
  public AuthenticationStatusMapper get() {
    return newInstance();
  }

  public static CredentialsStoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AuthenticationStatusMapper newInstance() {
    return new AuthenticationStatusMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first initialised, which happens on the
     * first create() or getInstance() call.
     */
    public static final CredentialsStoreFactory INSTANCE = new CredentialsStoreFactory();

    public static CredentialsStoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
