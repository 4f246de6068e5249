/*
 * Static setters that assign a batch manager, a Celebrus API and a password verification presenter
 * to fields of a PasswordVerifyingActivity, not of a class named MainActivity. Each call
 * overwrites one field and does no null check.
 */
package net.norvemex.mescomptes;

import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter;

public final class MainActivityInjector {
    public static void injectBatchClient(PasswordVerifyingActivity target,
            BatchManager batchWrapper) {
        target.batchWrapper = batchWrapper;
    }

    public static void injectCelebrusClient(PasswordVerifyingActivity target,
            CelebrusApi celebrusApi) {
        target.celebrusWrapper = celebrusApi;
    }

    public static void injectVerifyPassword(PasswordVerifyingActivity target,
            VerifyPresenter verifyPresenter) {
        target.passwordVerifiablePresenter = verifyPresenter;
    }
}
