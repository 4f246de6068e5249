/*
 * Card list view wrapper that is also its own value holder. Each view call can come from any
 * thread; it is posted to the executor and runs against whichever delegate is set at that moment.
 * getDecorated() returns the wrapper itself, so the injected view and the holder are one object,
 * and setValue() attaches the real view later. Arguments are captured as final locals and passed
 * on without copying, so a list changed before its task runs reaches the delegate changed.
 */
package fr.lorveto.android.common.account.card;

import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards every view call to the current delegate on the given executor.
 */
public final class ExecutorCardDecorator implements CardListView2, com.elnovex.executordecorator.ValueHolder<CardListView2> {

    /**
     * Every view method posts a Runnable here, so calls run in whatever order this executor gives
     * them.
     */
    public final Executor executor;
    /**
     * Null until setValue() is called; calls made while it is null are dropped, not queued.
     */
    public CardListView2 delegate;

    public ExecutorCardDecorator(Executor executor) {
        this.executor = executor;
    }

  @Override
  public void showEmptyState() {
    executor.execute(new Runnable() {
        @Override
        public void run() {
          // The null check runs inside the task. A view set after the call was made but before the
          // task runs still receives it.
          if (delegate != null) {
            delegate.showEmptyState();
          }
        }
      });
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
    public void showLearnMore(final boolean isWeb, final ServiceEndpoint endpoint) {
        executor.execute(new Runnable() {
            @Override
                public void run() {
                    if (delegate != null) {
                        delegate.showLearnMore(isWeb, endpoint);
                    }
                }
        });
    }

    @Override
    public void showOwnerSelector(final String[] names, final List<String> codes, final int selected) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOwnerSelector(names, codes, selected);
                }
            }
        });
    }

    @Override
    public void showCardsChanged() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCardsChanged();
                }
            }
        });
    }

    @Override
    public void onError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onError(error);
                }
            }
        });
    }

    @Override
    public CardListView2 getDecorated() {
        // Returning this means users of the decorated view always go through the executor hop
        // rather than reaching the delegate directly.
        return this;
    }

    @Override
    public void setValue(CardListView2 value) {
        // Passing null detaches the view: tasks that run afterwards skip their call.
        delegate = value;
    }

    @Override
    public void hideOwnerSelector() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideOwnerSelector();
                }
            }
        });
    }

    @Override
    public void showCardItems(final List<? extends CardDisplayModel> displayModels) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCardItems(displayModels);
                }
            }
        });
    }

    @Override
    public void onCardsReloaded() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onCardsReloaded();
                }
            }
        });
    }
}
