/*
 * An AgencyView that forwards every display call to a delegate view by posting a task on its
 * executor. Callers on any thread therefore have their updates run wherever the executor runs
 * tasks. It also implements ValueHolder, and setValue() swaps the delegate. A call made while no
 * delegate is attached is dropped when its task runs and is never replayed, so a delegate attached
 * later only sees calls whose tasks run after it was set.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import fr.lorveto.atmfinder.agency.displaymodel.AgencyNumbersDisplayModel;
import fr.lorveto.atmfinder.agency.displaymodel.AgencyScheduleDisplayModel;
import fr.lorveto.atmfinder.agency.displaymodel.AgencyTodaySchedule.AgencyTodayScheduleWithBarModel;
import fr.lorveto.atmfinder.agency.displaymodel.AgencyTodaySchedule.AgencyTodayScheduleWithoutBarDisplayModel;
import fr.lorveto.atmfinder.agency.view.AgencyView;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class ExecutingAtmView
implements AgencyView, com.elnovex.executordecorator.ValueHolder<AgencyView> {
  public final Executor executor;

  /**
   * Stays null until setValue() attaches a view, and may be replaced later, so it is read inside each
   * task rather than captured when the call is made.
   */
  public AgencyView delegate;

  public ExecutingAtmView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showServices(final AgencyScheduleDisplayModel services) {
    // The display model is captured as a final parameter; only the delegate is resolved when the
    // task runs.
    executor.execute(new Runnable() {

          @Override
          public void run() {
            // The null check runs on the executor's thread, at run time, not when showServices was
            // called.
            if (delegate != null) {
              delegate.showServices(services);
            }
          }
        });
  }

  @Override
  public void showOpeningHours(final AgencyTodayScheduleWithBarModel openingHours) {
    executor.execute(new Runnable() {

          @Override
          public void run() {
            if (delegate != null) {
              delegate.showOpeningHours(openingHours);
            }
          }
        });
  }

  @Override
  public void showAtmSummary(final AgencyTodayScheduleWithoutBarDisplayModel atmSummary) {
    executor.execute(new Runnable() {

          @Override
          public void run() {
            if (delegate != null) {
              delegate.showAtmSummary(atmSummary);
            }
          }
        });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {

          @Override
          public void run() {
            if (delegate != null) {
              delegate.showError(error);
            }
          }
        });
  }

  /**
   * Returns the decorator itself rather than the delegate, so callers that unwrap it still go
   * through the executor.
   */
  @Override
  public AgencyView getDecorated() {
    return this;
  }

  @Override
  public void hideProgress() {
    executor.execute(new Runnable() {

          @Override
          public void run() {
            if (delegate != null) {
              delegate.hideProgress();
            }
          }
        });
  }

  @Override
  public void setValue(AgencyView value) {
    // A delegate set here is picked up by any task that has not yet run; setting null makes
    // pending and later calls no-ops.
    delegate = value;
  }

  @Override
  public void showAgency(final AgencyNumbersDisplayModel numbers) {
    executor.execute(new Runnable() {

          @Override
          public void run() {
            if (delegate != null) {
              delegate.showAgency(numbers);
            }
          }
        });
  }
}
