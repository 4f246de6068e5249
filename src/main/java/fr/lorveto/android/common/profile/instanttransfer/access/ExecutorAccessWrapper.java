/*
 * Moves checkAccess onto the given executor but leaves isEnabled synchronous. Callers therefore
 * return from checkAccess at once, and any outcome has to reach them by some way other than a
 * return value.
 */
package fr.lorveto.android.common.profile.instanttransfer.access;

import java.util.concurrent.Executor;

public final class ExecutorAccessWrapper implements AccessChecker {

    public final Executor executor;

    public final AccessChecker instantTransferAccessController;

    public ExecutorAccessWrapper(Executor executor,
            AccessChecker instantTransferAccessController) {

        this.executor = executor;
        this.instantTransferAccessController = instantTransferAccessController;
    }

    @Override
    public void checkAccess() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                instantTransferAccessController.checkAccess();
            }
        });
    }

    /* (non-Javadoc)
     * @see fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker#isEnabled()
     */
    @Override
    public boolean isEnabled() {

        // Answered on the caller's thread, unlike checkAccess, so it can run while a queued check
        // is still pending.
        return instantTransferAccessController.isEnabled();
    }
}
