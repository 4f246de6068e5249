/*
 * Implements CjMecontentView as a relay that queues every view update on the executor, and each
 * task passes its captured arguments to the delegate current at that time. It is also its own
 * ValueHolder: setValue installs or clears the delegate, and getDecorated returns the dispatcher,
 * so callers only see the queued path. All eight view methods follow one pattern: copy the
 * arguments to final locals, execute a Runnable, and skip the call if delegate is null.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

/**
 * Runs each call on the executor and forwards it to the current delegate, if one is set.
 */
public final class ViewModelDispatcher implements net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView, com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> {
  public final java.util.concurrent.Executor executor;

  /**
   * Neither final nor volatile, and each task reads it only when it runs, so a task queued before
   * setValue changes it reaches the delegate current at that moment.
   */
  public net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView delegate;

  /**
   * Starts with no delegate; updates issued before setValue sets one are dropped when their tasks run.
   */
  public ViewModelDispatcher(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showDescriptions(java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.AgencyViewModel> agenciesViewModel) {
    // The list reference is captured, not a copy, so the delegate sees the list's contents as they
    // are when the task runs, not when showDescriptions was called.
    final java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.AgencyViewModel> localAgenciesViewModel = agenciesViewModel;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showDescriptions(localAgenciesViewModel);
                }
            }
        });
  }

  @Override
  public void showDescription(net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.AgencyViewModel agencyViewModel) {
    // As with the list methods, only the reference is kept; changes to the model before the task
    // runs are visible to the delegate.
    final net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.AgencyViewModel localAgencyViewModel = agencyViewModel;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showDescription(localAgencyViewModel);
                }
            }
        });
  }

  @Override
  public void showItems(java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel> subThemes) {
    // Forwards to delegate.showItems with the same list, whatever the parameter name says.
    final java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel> localSubThemes = subThemes;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showItems(localSubThemes);
                }
            }
        });
  }

  @Override
  public void showCauses(java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel> causes) {
    final java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel> localCauses = causes;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showCauses(localCauses);
                }
            }
        });
  }

  @Override
  public void showEmptyState() {
    // There are no arguments to capture, but the call still goes through the executor, so it
    // queues behind earlier updates when the executor runs tasks in order.
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                delegate.showEmptyState();}
            }
        });
  }

  @Override
  public void showError(fr.lorveto.shared.error.ErrorDisplayModel error) {
    final fr.lorveto.shared.error.ErrorDisplayModel localError = error;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check makes setValue(null) act as a detach: updates still queued, and any
                // issued later, become no-ops.
                if(delegate != null){
                    delegate.showError(localError);
                }
            }
        });
  }

  @Override
  public void hideLoading() {
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.hideLoading();
                }
            }
        });
  }

  @Override
  public void showThemes(java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel> themes) {
    final java.util.List<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel> localThemes = themes;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showThemes(localThemes);
                }
            }
        });
  }

  @Override
  public net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView getDecorated() {
    // Returning this rather than delegate lets callers keep one reference across setValue calls
    // and always go through the executor.
    return this;
  }

  @Override
  public void setValue(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView delegate) {
    this.delegate = delegate;
  }
}
