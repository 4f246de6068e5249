/*
 * Implements SearchView2 for showError and showResults by queuing a Runnable that looks up the
 * attached view at run time, and doubles as the ValueHolder whose getDecorated returns this
 * decorator, so code handed the unwrapped SearchView2 talks to the queue, not the real view.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.android.common.demat.viewmodel.DematSearchViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Posts search view calls to the executor and drops them if no view has been attached through setValue.
 */
public final class SearchExecutorDecorator
implements SearchView2,
com.elnovex.executordecorator.ValueHolder<SearchView2> {
    public final Executor executor;
    /**
     * Null until setValue is called; read on the executor thread.
     */
    public SearchView2 self;

    public SearchExecutorDecorator(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns the attached view or null; used by the queued tasks.
     */
    public static SearchView2 getDecorated(SearchExecutorDecorator searchExecutorDecorator) {
        return searchExecutorDecorator.self;
    }

    /**
     * Hands out the decorator, not the attached view, so every injected SearchView2 keeps going
     * through the executor.
     */
    @Override
    public SearchView2 getDecorated() {
        return this;
    }

    @Override
    public void setValue(SearchView2 searchView2) {
        this.self = searchView2;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (SearchExecutorDecorator.getDecorated(SearchExecutorDecorator.this) != null) {
                    SearchExecutorDecorator.getDecorated(SearchExecutorDecorator.this).showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showResults(final DematSearchViewModel dematSearchViewModel) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                // A view attached after showResults was called but before this task runs still
                // gets the results.
                if (SearchExecutorDecorator.getDecorated(SearchExecutorDecorator.this) != null) {
                    SearchExecutorDecorator.getDecorated(SearchExecutorDecorator.this).showResults(dematSearchViewModel);
                }
            }
        });
    }

}
