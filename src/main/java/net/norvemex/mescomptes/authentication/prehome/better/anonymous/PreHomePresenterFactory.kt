/*
 * Wraps a PreHomePresenter and an Executor in an ExecutingPrehomeCallback, returned as a
 * PrehomeListener.
 */
package net.norvemex.mescomptes.authentication.prehome.better.anonymous

import fr.lorveto.android.common.prehome.PrehomeListener
import java.util.concurrent.Executor
import net.norvemex.mescomptes.prehome.PreHomePresenter

object PreHomePresenterFactory {
    @JvmStatic
    fun createPresenter(executor: Executor, impl: PreHomePresenter): PrehomeListener {
        return ExecutingPrehomeCallback(executor, impl)
    }
}
