/*
 * Stands in for the document list view: showError, showFile, showItems and showMessage each
 * capture their argument in a final local and post a Runnable that forwards to whichever view
 * setValue has stored by the time it runs. As the ValueHolder, its getDecorated returns the
 * decorator itself, so the view handed out through SearchPresenterModule is this queuing object,
 * while the real view arrives only through setValue.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Document-list view decorator: each call is posted to the executor and forwarded only if a view
 * is attached through setValue when it runs.
 */
public final class SearchPresenterExecutorDecorator
implements DocumentListView,
com.elnovex.executordecorator.ValueHolder<DocumentListView> {
    public final Executor executor;
    /**
     * Null until setValue is called; set from the caller's thread and read on the executor thread without
     * synchronization.
     */
    public DocumentListView self;

    public SearchPresenterExecutorDecorator(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns the stored view, possibly null; the queued tasks call this static form because the
     * instance getDecorated would return the decorator and post the call again.
     */
    public static DocumentListView getDecorated(SearchPresenterExecutorDecorator searchPresenterExecutorDecorator) {
        return searchPresenterExecutorDecorator.self;
    }

    /**
     * Returning this keeps injected callers on the executor path; returning self would let them
     * call the real view directly on their own thread.
     */
    @Override
    public DocumentListView getDecorated() {
        return this;
    }

    @Override
    public void setValue(DocumentListView documentListView) {
        this.self = documentListView;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                // Checked at run time, not at call time: a call made before setValue is still
                // delivered if setValue runs first, and dropped without retry otherwise.
                if (SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this) != null) {
                    SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this).showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showFile(final FileReference fileReference) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this) != null) {
                    SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this).showFile(fileReference);
                }
            }
        });
    }

    @Override
    public void showItems(final List<? extends DematSearchListItem> list) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this) != null) {
                    SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this).showItems(list);
                }
            }
        });
    }

    @Override
    public void showMessage(final String string) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this) != null) {
                    SearchPresenterExecutorDecorator.getDecorated(SearchPresenterExecutorDecorator.this).showMessage(string);
                }
            }
        });
    }

}
