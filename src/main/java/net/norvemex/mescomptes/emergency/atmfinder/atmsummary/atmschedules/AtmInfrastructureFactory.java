/*
 * Supplies the AgencyScheduleLoader for the ATM schedule screen by asking
 * AtmScheduleModule.createController to build it from an Executor and an AgencyScheduleLoaderImpl.
 * The instance method get() uses the executor and model captured by the constructor, while the
 * static provideInfrastructure takes them for each call. Both paths reject a null result from the
 * module.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoader;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoaderImpl;
import java.util.concurrent.Executor;

public final class AtmInfrastructureFactory
implements Factory<AgencyScheduleLoader> {
  private final AtmScheduleModule module;

  private final Executor executorProvider;

  private final AgencyScheduleLoaderImpl modelProvider;

  public AtmInfrastructureFactory(AtmScheduleModule module, Executor executorProvider,
      AgencyScheduleLoaderImpl modelProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AgencyScheduleLoader get() {
    // No caching happens here, so each get() asks the module for a new loader.
    AgencyScheduleLoader instance = module.createController(executorProvider, modelProvider);
    // A null from the module fails at this point, so callers never receive a null loader.
    if (instance == null) {
      throw new NullPointerException();
    }
    return instance;
  }

  /**
   * Static path used by the component; it goes through Preconditions.checkNotNullFromProvides instead of the inline null
   * check in get().
   */
  public static AgencyScheduleLoader provideInfrastructure(AtmScheduleModule module,
      Executor executor, AgencyScheduleLoaderImpl model) {
    return Preconditions.checkNotNullFromProvides(module.createController(executor, model));
  }
}
