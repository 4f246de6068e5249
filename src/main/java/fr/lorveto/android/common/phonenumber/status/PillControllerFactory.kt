/*
 * Builds a StatusLoader by wrapping a StatusFetcher over the sink, interactor and pill presenter
 * in an ExecutorStatusLoader with the given executor.
 */
package fr.lorveto.android.common.phonenumber.status

import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

object PillControllerFactory {

    @JvmStatic
    fun createController(executor: Executor, view: StatusSink,
                         interactor: PhoneNumberInteractor, pillPresenter: PillStatusPresenter): StatusLoader {
        return ExecutorStatusLoader(executor, StatusFetcher(view, interactor, pillPresenter))
    }
}
