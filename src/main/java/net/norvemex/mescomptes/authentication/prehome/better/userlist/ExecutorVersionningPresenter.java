/*
 * Wraps a VersioningNavigator so that each of its four calls is posted to an executor as a lambda
 * calling the wrapped navigator with the same arguments. With an asynchronous executor the caller
 * returns before the wrapped call runs.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import fr.lorveto.android.common.authentication.prehome.versionning.VersioningNavigator;

import java.util.concurrent.Executor;

public final class ExecutorVersionningPresenter implements VersioningNavigator {
    public final Executor executor;
    /**
     * Fixed at construction, and the lambdas do not check it for null, unlike the forwarding
     * view's delegate.
     */
    public final VersioningNavigator delegate;

    public ExecutorVersionningPresenter(Executor executor, VersioningNavigator delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void showError(String errorDisplayModel) {
        executor.execute(()-> delegate.showError(errorDisplayModel));
    }

    @Override
    public void showMessage(String message) {
        executor.execute(()-> delegate.showMessage(message));
    }

    @Override
    public void startActivity(Intent intent) {
        executor.execute(()-> delegate.startActivity(intent));
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean b, int i) {
        executor.execute(()-> delegate.replaceFragment(fragment, b, i));
    }
}
