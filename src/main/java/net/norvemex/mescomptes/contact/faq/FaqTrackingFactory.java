/*
 * Builds the FAQ screen's ClickTracker by passing an Executor and an InteractorClickTracker to
 * FaqFactory.createTrackingController. get() asks both providers again on each call, so nothing is
 * cached. FaqComponentImpl.clickTracker skips the providers and calls
 * proxyCreateTrackingController directly with the parent's executor.
 */
package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker;

import java.util.concurrent.Executor;

public final class FaqTrackingFactory implements Factory<ClickTracker> {

  public final Provider<Executor> arg0Provider;
  public final Provider<InteractorClickTracker> arg1Provider;

  public FaqTrackingFactory(Provider<Executor> arg0Provider, Provider<InteractorClickTracker> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public ClickTracker get() {
    return proxyCreateTrackingController(arg0Provider.get(), arg1Provider.get());
  }

  public static FaqTrackingFactory create(Provider<Executor> arg0Provider, Provider<InteractorClickTracker> arg1Provider) {
    return new FaqTrackingFactory(arg0Provider, arg1Provider);
  }

  /**
   * A null from the factory method becomes a NullPointerException, so the activity's tracker is
   * never injected as null by this path.
   */
  public static ClickTracker proxyCreateTrackingController(Executor arg0,
      InteractorClickTracker arg1) {
    return Preconditions.checkNotNullFromProvides(FaqFactory.createTrackingController(arg0, arg1));
  }
}
