package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker;

import java.util.concurrent.Executor;

/**
 * Wraps FaqFactory.createTrackingController with a non-null check on the result.
 */
public final class FaqTrackingFactory implements Factory<ClickTracker> {

  public static ClickTracker proxyCreateTrackingController(Executor arg0,
      InteractorClickTracker arg1) {
    return Preconditions.checkNotNullFromProvides(FaqFactory.createTrackingController(arg0, arg1));
  }
}
