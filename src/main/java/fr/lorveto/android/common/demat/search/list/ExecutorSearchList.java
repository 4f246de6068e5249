package fr.lorveto.android.common.demat.search.list;

import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wrapps a SelectableListView call in an executor to call it in another thread.
 */
public final class ExecutorSearchList implements SelectableListView, com.elnovex.executordecorator.ValueHolder<SelectableListView> {
    public final Executor executor;

    /**
     * This field is not final and starts as null; it is set through setValue(). Calls made before that
     * are dropped.
     */
    public SelectableListView delegate;

    public ExecutorSearchList(Executor executor) {
        this.executor = executor;
    }

    /**
     * Getter dedicated to anonymous class
     * @param object The object
     */
    public static SelectableListView getDelegate(final ExecutorSearchList object) {
        return object.delegate;
    }

    @Override
    public SelectableListView getDecorated() {
        return this;
    }

    @Override
    public void setValue(SelectableListView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showItems(final List<DematSearchListViewModel> items) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when it is queued. A view attached
                // or cleared between the two decides whether the call is delivered.
                if (ExecutorSearchList.getDelegate(ExecutorSearchList.this) != null) {
                    ExecutorSearchList.getDelegate(ExecutorSearchList.this).showItems(items);
                }
            }
        });
    }

    @Override
    public void showSelection(final List<String> selection) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutorSearchList.getDelegate(ExecutorSearchList.this) != null) {
                    ExecutorSearchList.getDelegate(ExecutorSearchList.this).showSelection(selection);
                }
            }
        });
    }

    @Override
    public void onReset() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutorSearchList.getDelegate(ExecutorSearchList.this) != null) {
                    ExecutorSearchList.getDelegate(ExecutorSearchList.this).onReset();
                }
            }
        });
    }
}
