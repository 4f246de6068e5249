/*
 * Supplies a PrehomeView2 to a Dagger graph. get calls provideService with a null holder, which
 * passes it to PrehomeModule.decoratedView and throws if that returns null.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<PrehomeView2> {
  @Override
  public PrehomeView2 get() {
    return provideService(null);
  }

  public static PrehomeView2 provideService(ValueHolder<PrehomeView2> decoratedExecutorValueHolder) {
    return Preconditions.checkNotNullFromProvides(PrehomeModule.decoratedView(decoratedExecutorValueHolder));
  }
}
