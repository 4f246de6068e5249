/*
 * Turns the shared ValueHolder<AgencyView> decorator into the AgencyView that presenters receive,
 * by calling AtmScheduleModule.unwrapView. get() and the static provideView both fail when the
 * module returns null.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.view.AgencyView;

public final class AtmViewFactory
implements Factory<AgencyView> {
  private final AtmScheduleModule module;

  private final com.elnovex.executordecorator.ValueHolder<AgencyView> delegateProvider;

  public AtmViewFactory(AtmScheduleModule module,
      com.elnovex.executordecorator.ValueHolder<AgencyView> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public AgencyView get() {
    // This uses the holder given to the constructor, so each get() unwraps that same holder again.
    AgencyView view = module.unwrapView(delegateProvider);
    if (view == null) {
      throw new NullPointerException();
    }
    return view;
  }

  public static AgencyView provideView(AtmScheduleModule module,
      com.elnovex.executordecorator.ValueHolder<AgencyView> delegate) {
    return Preconditions.checkNotNullFromProvides(module.unwrapView(delegate));
  }
}
