/*
 * Builds the update-password presenter, wrapped together with an executor, and a view holder
 * created from a main-thread executor. unwrapView reads the decorated view back out of that
 * holder, and the presenter talks to whatever view it is given here.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.error.ErrorPresenter
import java.util.concurrent.Executor

class UpdatePasswordModule {

    fun createPresenter(executor: Executor,
                        view: UpdatePasswordView,
                        errorPresenter: ErrorPresenter,
                        interactor: AggregationProfileInteractor,
                        fieldsInteractor: BankInfoService,
                        resources: Resources): UpdatePasswordActions {
        // The caller gets the executor wrapper rather than the bare presenter, and the wrapped
        // presenter shares the same view, interactors and resources.
        return ExecutorUpdatePasswordPresenter(executor, UpdatePasswordPresenter(
                view, errorPresenter, interactor, fieldsInteractor, resources))
    }

    fun decorateView(executor: MainThreadExecutor): ValueHolder<UpdatePasswordView> {
        return ExecutorUpdatePasswordView(executor)
    }

    fun unwrapView(viewDecorator: ValueHolder<UpdatePasswordView>): UpdatePasswordView = viewDecorator.getDecorated()
}
