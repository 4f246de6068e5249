/*
 * Stands in for the real image view: showImage and showError each post a Runnable to the executor,
 * which forwards to the delegate attached at run time. getDecorated returns this wrapper, and
 * setValue attaches or detaches the real view, so calls that run while no view is attached are
 * dropped.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images;

import android.graphics.Bitmap;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorImagesView implements DepositImageView, com.elnovex.executordecorator.ValueHolder<DepositImageView> {


    public final Executor executor;

    /**
     * Read inside the posted tasks and written by setValue without synchronisation; setting it to
     * null detaches the view for every task that has not run yet.
     */
    public DepositImageView delegate;

    public ExecutorImagesView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showImage(final Bitmap bitmap, final String accessibility) {
        // The same Bitmap object is handed on, not a copy, and only if a view is attached when the
        // task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showImage(bitmap, accessibility);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }


    @Override
    public DepositImageView getDecorated() {
        return this;
    }

    @Override
    public void setValue(DepositImageView view) {
        delegate = view;
    }
}
