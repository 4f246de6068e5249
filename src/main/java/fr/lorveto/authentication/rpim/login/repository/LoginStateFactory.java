/*
 * Dagger factory that returns a new DomainRequestMapper on every get(); as the mapper takes no
 * arguments, a single shared factory instance is reused through the nested holder.
 */
package fr.lorveto.authentication.rpim.login.repository;

import dagger.internal.Factory;

public final class LoginStateFactory implements Factory<DomainRequestMapper> {
  @Override
  public DomainRequestMapper get() {
    return newInstance();
  }

  public static LoginStateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DomainRequestMapper newInstance() {
    return new DomainRequestMapper();
  }

  public static final class InstanceHolder {
    public static final LoginStateFactory INSTANCE = new LoginStateFactory();

    public static LoginStateFactory getInstance() {
      return INSTANCE;
    }
  }
}
