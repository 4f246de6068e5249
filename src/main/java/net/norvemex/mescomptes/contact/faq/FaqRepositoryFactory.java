/*
 * Produces the FAQ screen's FaqCommand by pairing an Executor with a FaqCommandImpl through
 * FaqFactory.createController. get() resolves both providers on every call and caches nothing. The
 * static proxyFaqController lets FaqComponentImpl build the same result from values it already
 * holds.
 */
package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommandImpl;

import java.util.concurrent.Executor;

public final class FaqRepositoryFactory implements Factory<FaqCommand> {

  public final Provider<Executor> arg0Provider;
  public final Provider<FaqCommandImpl> arg1Provider;

  public FaqRepositoryFactory(Provider<Executor> arg0Provider, Provider<FaqCommandImpl> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public FaqCommand get() {
    return proxyFaqController(arg0Provider.get(), arg1Provider.get());
  }

  public static FaqRepositoryFactory create(Provider<Executor> arg0Provider, Provider<FaqCommandImpl> arg1Provider) {
    return new FaqRepositoryFactory(arg0Provider, arg1Provider);
  }

  /**
   * A null from createController becomes a NullPointerException here instead of reaching the
   * activity.
   */
  public static FaqCommand proxyFaqController(Executor arg0,
      FaqCommandImpl arg1) {
    return Preconditions.checkNotNullFromProvides(FaqFactory.createController(arg0, arg1));
  }
}
