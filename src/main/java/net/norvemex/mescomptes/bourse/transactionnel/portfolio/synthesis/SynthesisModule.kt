/*
 * Builds the objects behind the account-name feature. The holder from createViewDecorator, which
 * takes a MainThreadExecutor, is the input to provideAccountNameView. That AccountNameView,
 * together with the interactor from createModifyAccountNameInteractor, is what
 * createModifyAccountNamePresenter needs. The module keeps no state, so each call returns a new
 * object.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis

import fr.lorveto.android.common.UniqueStringList
import fr.lorveto.android.common.account.name.AccountNamePresenter
import fr.lorveto.android.common.account.name.AccountNamePresenterImpl
import fr.lorveto.android.common.account.name.AccountNameView
import fr.lorveto.comptes.interactors.AccountDetailsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.AccountUpdateRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import com.elnovex.executordecorator.ValueHolder
import java.util.concurrent.Executor

class SynthesisModule {

    /**
     * Unwraps the decorated view held by the holder, so callers get the decorator rather than a
     * raw view.
     */
    fun provideAccountNameView(viewDecorator: ValueHolder<AccountNameView>): AccountNameView {
        return viewDecorator.getDecorated()
    }

    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<AccountNameView> {
        return NullSafeAccountNameDecorator(executor)
    }

    fun createModifyAccountNamePresenter(
        executor: Executor,
        modifyAccountNameInteractor: AccountDetailsInteractor,
        errorPresenter: ErrorProvider,
        accountsToRefresh: UniqueStringList,
        view: AccountNameView
    ): AccountNamePresenter {
        // The presenter logic sits inside ExecutorAccountNameDelegate with the given executor, so
        // callers only ever hold the delegate.
        return ExecutorAccountNameDelegate(
            executor,
            AccountNamePresenterImpl(
                modifyAccountNameInteractor,
                view,
                errorPresenter,
                accountsToRefresh
            )
        )
    }

    fun createModifyAccountNameInteractor(
        modifyAccountNameRepository: AccountUpdateRepository,
        accountListInteractor: AccountsInteractor2
    ): AccountDetailsInteractor {
        return AccountDetailsInteractor(modifyAccountNameRepository, accountListInteractor)
    }
}
