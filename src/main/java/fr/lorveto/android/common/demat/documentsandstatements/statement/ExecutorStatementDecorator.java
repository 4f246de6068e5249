/*
 * Wraps a DocumentsAndStatementsPresenter so that loadDateFilters, onDateSelected and load each
 * return once a Runnable is queued on the executor. The wrapped presenter's method then runs later
 * on the executor's thread, in whatever order that executor runs its tasks.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;

import java.util.concurrent.Executor;

import org.threeten.bp.LocalDate;

public final class ExecutorStatementDecorator
implements DocumentsAndStatementsPresenter {
    public final Executor executor;
    public final DocumentsAndStatementsPresenter presenter;

    public ExecutorStatementDecorator(Executor executor, DocumentsAndStatementsPresenter documentsAndStatementsPresenter) {
        this.executor = executor;
        this.presenter = documentsAndStatementsPresenter;
    }

    /**
     * Used by the anonymous Runnables to reach the wrapped presenter.
     */
    public static DocumentsAndStatementsPresenter getDecorated(ExecutorStatementDecorator executorStatementDecorator) {
        return executorStatementDecorator.presenter;
    }

    @Override
    public void loadDateFilters() {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                ExecutorStatementDecorator.getDecorated(ExecutorStatementDecorator.this).loadDateFilters();
            }
        });
    }

    @Override
    public void onDateSelected(final LocalDate date) {
        // date is final so the anonymous Runnable can capture it; the value passed here is the one
        // forwarded, however late the task runs.
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                ExecutorStatementDecorator.getDecorated(ExecutorStatementDecorator.this).onDateSelected(date);
            }
        });
    }

    @Override
    public void load() {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                ExecutorStatementDecorator.getDecorated(ExecutorStatementDecorator.this).load();
            }
        });
    }

}
