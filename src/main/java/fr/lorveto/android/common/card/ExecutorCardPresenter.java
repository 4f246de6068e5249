/*
 * Routes every CardListView2 call through an executor: each call is wrapped in a Runnable and
 * handed to the executor, and the delegate is read and the call forwarded only when that Runnable
 * runs. The same object is also the value holder, so setValue attaches or detaches the real view
 * and getDecorated hands out this wrapper itself. Calls reach the delegate in the order the
 * executor runs them.
 */
package fr.lorveto.android.common.card;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.error.ErrorDisplayModel;

/**
 * Forwards every view call to the current delegate on the given executor.
 */
public final class ExecutorCardPresenter implements CardListView2, com.elnovex.executordecorator.ValueHolder<CardListView2> {
    /**
     * Each forwarded call runs wherever this executor runs its tasks; an executor that runs tasks
     * at once would forward on the caller's thread.
     */
    public final Executor executor;
    /**
     * Set through setValue(); it may be null, and calls that run while it is null are dropped, not
     * queued.
     */
    public CardListView2 delegate;
    
    public ExecutorCardPresenter(Executor executor) {
        this.executor = executor;
    }
    
    @Override
    public void showEmptyState() {
        // The null check happens inside run(), so a delegate set or cleared after the task is
        // posted but before it runs decides whether the call is delivered and to which view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showEmptyState();
                }
            }
        });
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
    public void showLearnMore(final boolean showBackoffice, final ServiceEndpoint endpoint) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLearnMore(showBackoffice, endpoint);
                }
            }
        });
    }
    
    @Override
    public void showOwnerSelector(final String[] ownerNames, final List<String> ownerIds, final int selectedIndex) {
        // Arguments are captured by reference, so if the caller changes the array or list before
        // the task runs, the delegate sees the changed contents.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOwnerSelector(ownerNames, ownerIds, selectedIndex);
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
    public void onError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onError(errorDisplayModel);
                }
            }
        });
    }
    
    @Override
    public CardListView2 getDecorated() {
        // Returns this wrapper, not the delegate, so whoever takes the decorated value keeps going
        // through the executor.
        return this;
    }
    
    @Override
    public void setValue(CardListView2 value) {
        // Only assigns the field; tasks already queued are neither replayed nor cancelled.
        delegate = value;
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
    public void showCardItems(final List<? extends CardDisplayModel> cardItems) {
        // The list is forwarded without copying; the wildcard type accepts a list of any
        // CardDisplayModel subtype.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCardItems(cardItems);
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
