/*
 * Posts each call made on this VersioningView to an executor, then hands it to whichever view is
 * attached at the moment the task runs. The object is both the holder and the view it holds:
 * getDecorated returns itself, so code that unwraps it still talks to this forwarding layer, and
 * setValue swaps the real view behind it. Every forwarding method follows one pattern. It wraps
 * the call in a lambda, executes it, and checks the delegate inside that lambda.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Forwards each call on the executor to the currently attached view, if there is one.
 */
public final class DelegatingVersionningView implements VersioningView, com.elnovex.executordecorator.ValueHolder<VersioningView> {

    /**
     * Runs every forwarded call, so the wrapped view method runs on this executor's thread rather
     * than on the caller's.
     */
    public final Executor executor;
    /**
     * Set through setValue(). It stays null until a view is attached, and while it is null every
     * forwarded call is dropped silently instead of being queued.
     */
    public VersioningView delegate;

    public DelegatingVersionningView(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns this object, not the delegate, so whoever unwraps the holder keeps the forwarding
     * layer and later setValue calls still take effect.
     */
    @Override
    public VersioningView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view, and from then on tasks that have not yet run find no
     * delegate and do nothing.
     */
    @Override
    public void setValue(VersioningView value) {
        delegate = value;
    }

    @Override
    public void showFragment(Fragment fragment, boolean b, int i) {
        // The delegate is read when the task runs, not when showFragment is called, so a view
        // attached between the call and the task's execution still receives it.
        executor.execute(()-> {
            if (delegate != null){
                delegate.showFragment(fragment, b, i);
            }
        });
    }

    @Override
    public void addFragment(Fragment fragment, boolean b, int i) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.addFragment(fragment, b, i);
            }
        });
    }

    @Override
    public void setLoading2(boolean b) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.setLoading2(b);
            }
        });
    }

    @Override
    public void showText(String s) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.showText(s);
            }
        });
    }

    @Override
    public void startActivity3(Intent intent) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.startActivity3(intent);
            }
        });
    }

    @Override
    public void finishActivity() {
        executor.execute(() -> {
            if (delegate != null){
                delegate.finishActivity();
            }
        });
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.showError(errorDisplayModel);
            }
        });
    }

    @Override
    public void showError2(ErrorDisplayModel errorDisplayModel) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.showError2(errorDisplayModel);
            }
        });
    }

    @Override
    public void showMessage(String s) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.showMessage(s);
            }
        });
    }

    @Override
    public void showTitle(String s) {
        executor.execute(() -> {
            if (delegate != null){
                delegate.showTitle(s);
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(()-> {
            if (delegate != null){
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(()-> {
            if (delegate != null){
                delegate.showLoading();
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(() -> {
            if (delegate != null){
                delegate.hideProgress();
            }
        });
    }
}
