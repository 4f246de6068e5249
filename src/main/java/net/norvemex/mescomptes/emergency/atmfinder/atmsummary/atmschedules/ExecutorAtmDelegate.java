/*
 * A schedule loader that hands each loadAgencySchedule request to another loader on its executor,
 * so the caller returns before loading begins.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoader;
import java.util.concurrent.Executor;

public final class ExecutorAtmDelegate
implements AgencyScheduleLoader {
  public final Executor executor;

  public final AgencyScheduleLoader delegate;

  public ExecutorAtmDelegate(Executor executor , AgencyScheduleLoader delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadAgencySchedule(final String id_point_bancaire) {
    executor.execute(new Runnable() {

          @Override
          public void run() {
            // The id is captured when the call is made; the executor decides when and on which
            // thread this runs.
            delegate.loadAgencySchedule(id_point_bancaire);
          }
        });
  }
}
