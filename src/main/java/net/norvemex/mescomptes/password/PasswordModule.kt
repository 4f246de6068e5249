/*
 * Builds the password re-check presenter: a VerifyPasswordConfig, made from the session store and
 * package manager, wrapped in an ExecutorVerifyPasswordService that runs on the given executor.
 */
package net.norvemex.mescomptes.password

import android.content.Context
import android.content.pm.PackageManager
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

class PasswordModule {
    fun createVerifyPasswordPresenter(
        sessionRepository: SessionStore,
        executor: Executor,
        packageManager: PackageManager
    ): VerifyPresenter =
        ExecutorVerifyPasswordService(
            executor,
            VerifyPasswordConfig(sessionRepository, packageManager)
        )

    fun providePackageManager(context: Context) =
        context.packageManager
}
