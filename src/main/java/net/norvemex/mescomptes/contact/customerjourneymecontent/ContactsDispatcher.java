/*
 * Implements ContactsView as a forwarding layer. Each view call copies its arguments into final
 * locals and posts a task, and the task calls the same method on whatever delegate is set when it
 * runs. The class is also its own ValueHolder: setValue swaps the delegate, and getDecorated hands
 * back the dispatcher, not the delegate. Tasks that run while delegate is null do nothing, and a
 * view attached later does not get them replayed.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

/**
 * Runs each call on the executor and forwards it to the current delegate, if one is set.
 */
public final class ContactsDispatcher implements fr.lorveto.android.common.contact.contacts.ContactsView, com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> {
  public final java.util.concurrent.Executor executor;

  /**
   * A plain field that each task reads only when it runs, so the delegate current at that moment
   * receives the call.
   */
  public fr.lorveto.android.common.contact.contacts.ContactsView delegate;

  /**
   * Starts with no delegate; calls made before setValue sets one are dropped when their tasks run.
   */
  public ContactsDispatcher(java.util.concurrent.Executor executor) {
    this.executor = executor;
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
  public void showAdvisor(fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel advisor) {
    // The local shares the object's reference with the caller; nothing is copied.
    final fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel localAdvisor = advisor;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showAdvisor(localAdvisor);
                }
            }
        });
  }

  @Override
  public void showError(fr.lorveto.shared.error.ErrorDisplayModel error) {
    final fr.lorveto.shared.error.ErrorDisplayModel localError = error;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showError(localError);
                }
            }
        });
  }

  @Override
  public fr.lorveto.android.common.contact.contacts.ContactsView getDecorated() {
    // Returning this keeps callers on the executor path; returning delegate would let them call
    // the view directly.
    return this;
  }

  @Override
  public void setValue(fr.lorveto.android.common.contact.contacts.ContactsView delegate) {
    // Runs on the caller's thread, not through the executor. A queued task that has not yet run
    // goes to the new delegate, and passing null turns such tasks into no-ops.
    this.delegate = delegate;
  }

  @Override
  public void showItems(java.util.List<? extends fr.lorveto.android.common.contact.viewmodel.RetailViewModel> items, int retailPosition) {
    final java.util.List<? extends fr.lorveto.android.common.contact.viewmodel.RetailViewModel> localItems = items;
    // retailPosition is captured by value when showItems is called. items is the same list object,
    // so changes made to it before the task runs reach the delegate.
    final int localRetailPosition = retailPosition;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showItems(localItems, localRetailPosition);
                }
            }
        });
  }

  @Override
  public void showCallAdvisor(fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel callAdvisor) {
    final fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel localCallAdvisor = callAdvisor;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null){
                    delegate.showCallAdvisor(localCallAdvisor);
                }
            }
        });
  }
}
