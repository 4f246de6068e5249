/*
 * Provider methods for the inbox graph. They assemble the presenter chain, expose the decorated
 * view, and create the main-thread view decorator that the component caches.
 */
package net.norvemex.mescomptes.contact.inbox;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public class InboxModule {
  public InboxModule() {
  }

  public InboxPresenter createPresenter(Executor executor, InboxView view, InboxInteractor interactor,
      DateFormatter dateFormatter, ErrorProvider errorProvider, FeatureFlipper featureFlipper, Resources resources,
      SessionStore sessionStore) {
    // Nesting order: load() hops to the executor, then runs DefaultInboxPresenter, which calls the
    // library loader. The same view object goes to both inner presenters, so both report through
    // one decorator.
    return new ExecutorInboxPresenter(executor, new DefaultInboxPresenter(view, new fr.lorveto.android.common.contact.inbox.InboxPresenter(view, interactor, dateFormatter, errorProvider, featureFlipper, resources, sessionStore)));
  }

  public InboxView provideView(com.elnovex.executordecorator.ValueHolder<InboxView> decorator) {
    // For the ExecutorInboxView made below, this returns that same object.
    return decorator.getDecorated();
  }

  public com.elnovex.executordecorator.ValueHolder<InboxView> provideViewDecorator(MainThreadExecutor mainThreadExecutor) {
    return new ExecutorInboxView(mainThreadExecutor);
  }
}
