package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommandImpl;

import java.util.concurrent.Executor;

/**
 * Wraps FaqFactory.createController, rejecting a null result with a NullPointerException.
 */
public final class FaqRepositoryFactory implements Factory<FaqCommand> {

  public static FaqCommand proxyFaqController(Executor arg0,
      FaqCommandImpl arg1) {
    return Preconditions.checkNotNullFromProvides(FaqFactory.createController(arg0, arg1));
  }
}
