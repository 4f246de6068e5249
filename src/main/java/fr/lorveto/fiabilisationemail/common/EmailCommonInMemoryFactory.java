/*
 * Supplies in-memory email data: each get call passes the stored module to provideInMemory, which
 * asks it for the repository and rejects a null result with NullPointerException.
 */
package fr.lorveto.fiabilisationemail.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData;

public final class EmailCommonInMemoryFactory implements Factory<InMemoryEmailData> {
  /**
   * Held for the factory's whole lifetime and read again on every get call.
   */
  public final InMemoryProvider module;

  public EmailCommonInMemoryFactory(InMemoryProvider module) {
    this.module = module;
  }

  @Override
  public InMemoryEmailData get() {
    return provideInMemory(module);
  }

  public static EmailCommonInMemoryFactory create(InMemoryProvider module) {
    return new EmailCommonInMemoryFactory(module);
  }

  public static InMemoryEmailData provideInMemory(InMemoryProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.createInMemoryRepository());
  }
}
