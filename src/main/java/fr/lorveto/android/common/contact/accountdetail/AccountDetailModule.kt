/*
 * Provides the listener as the controller wrapped in AccountDetailExecutor with the given
 * executor. The view is the decorated instance read from a holder built with the main-thread
 * executor, so that holder must be provided first.
 */
package fr.lorveto.android.common.contact.accountdetail

import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class AccountDetailModule {

    fun providePresenter(executor: Executor, impl: AccountDetailController): AccountDetailListener = AccountDetailExecutor(executor, impl)

    fun provideView(decorator: com.elnovex.executordecorator.ValueHolder<AccountDetailView>): AccountDetailView = decorator.getDecorated()

    fun provideViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AccountDetailView> = AccountDetailPresenter2(
            executor)

}
