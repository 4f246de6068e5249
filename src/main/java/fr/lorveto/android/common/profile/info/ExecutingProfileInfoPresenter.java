/*
 * Decorates a ProfileInfoPresenter so that each of its eight methods is handed to an Executor
 * instead of being called directly. Each method wraps one delegate call in a Runnable and captures
 * its arguments as final locals, so the wrapped presenter sees them only when the executor runs
 * the task. The class keeps no state besides the executor and the delegate. Ordering and threading
 * of the delegate calls follow the executor.
 */
package fr.lorveto.android.common.profile.info;

import java.io.InputStream;
import java.util.concurrent.Executor;

// Runs every presenter call on the given executor.
public final class ExecutingProfileInfoPresenter implements ProfileInfoPresenter {

    public final Executor executor;
    public final ProfileInfoPresenter delegate;

    public ExecutingProfileInfoPresenter(Executor executor, ProfileInfoPresenter delegate) {

        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void refreshDisplay() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refreshDisplay();
            }
        });
    }

    @Override
    public void removePhoto() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.removePhoto();
            }
        });
    }

    @Override
    public void openClientProfile() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openClientProfile();
            }
        });
    }

    @Override
    public void onFirstActionClicked() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onFirstActionClicked();
            }
        });
    }

    @Override
    public void onSecondActionClicked() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onSecondActionClicked();
            }
        });
    }

    @Override
    public void uploadPicture(final InputStream is) {
        // Only the stream reference is captured and it is not read here, so it must stay open
        // until the delegate's uploadPicture runs on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.uploadPicture(is);
            }
        });
    }

    @Override
    public void saveName(final String name) {
        // The name is passed through unchanged, empty or null included, for the delegate to
        // handle.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.saveName(name);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
