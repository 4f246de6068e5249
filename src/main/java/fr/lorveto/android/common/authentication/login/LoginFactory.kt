/*
 * Creates the login collaborators: the actions wrapped with an executor, the view decorator bound
 * to the main thread executor, and the password change interactor.
 */
package fr.lorveto.android.common.authentication.login

import fr.lorveto.core.interactors.ChangePasswordInteractor
import fr.lorveto.core.repository.PasswordChangeRepository
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

internal open class LoginFactory {

    fun createLoginActions(
        executor: Executor,
        commonLoginInteractor: CommonLoginInteractor
    ): LoginActions = ExecutorLoginPresenter(executor, LoginActionsImpl(commonLoginInteractor))

    /**
     * Returns the view held by a decorator, such as one made by createLoginDecorator.
     */
    fun unwrapLoginDecorator(decorator: com.elnovex.executordecorator.ValueHolder<LoginView>): LoginView = decorator.getDecorated()

    fun createLoginDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<LoginView> = ExecutorLoginView(executor)

    fun createPasswordChangeInteractor(
        passwordChangeRepository: PasswordChangeRepository
    ): ChangePasswordInteractor = ChangePasswordInteractor(passwordChangeRepository)
}
