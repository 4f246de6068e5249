/*
 * Provides Dagger bindings for fingerprint login. The presenter is built from the interactors, the
 * two views, the key store manager and this module's user id, then wrapped in
 * ExecutingFingerprintLogin with the named presenter executor. Each view comes from a ValueHolder
 * decorator built on the main-thread executor, and the unwrap methods expose its decorated view
 * for the presenter to depend on.
 */
package net.norvemex.mescomptes.fingerprint

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLogin
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginPresenter
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor
import javax.inject.Named

@Module
class LoginModule(userId: String?) {

    /**
     * A null id is normalised to a non-null string so the presenter always receives a value.
     */
    private val userId: String = userId ?: ""

    /**
     * Scoped, so one wrapped presenter serves the whole fingerprint login component.
     */
    @FingerprintLoginScoped
    @Provides
    fun createFingerprintLoginPresenter(@Named(FingerprintLoginComponent.LABEL_PRESENTER_EXECUTOR) executor: Executor, interactor: FingerprintLogin,
                                        view: FingerprintLoginView, strongAuthenticationLoginView:
                                        StrongAuthenticationView, errorPresenter: ErrorProvider,
                                        userInteractor: UserInteractor, keyStoreManager:
                                                KeyStoreManager): FingerprintLoginActions =
            ExecutingFingerprintLogin(executor, FingerprintLoginPresenter(interactor, view, strongAuthenticationLoginView, errorPresenter, userInteractor, keyStoreManager, userId))

    /**
     * Gives consumers the holder's decorated view instead of the holder itself.
     */
    @FingerprintLoginScoped
    @Provides
    fun unwrapStrongAuthView(decorator: ValueHolder<StrongAuthenticationView>): StrongAuthenticationView {
        return decorator.getDecorated()
    }

    /**
     * Unscoped, so each injection point asking for this name gets a new holder.
     */
    @Provides
    @Named(FingerprintLoginComponent.LABEL_STRONG_AUTH_VIEW_DECORATOR)
    fun createStrongAuthDecorator(@Named(FingerprintLoginComponent.LABEL_PRESENTER_EXECUTOR) executor: MainThreadExecutor): ValueHolder<StrongAuthenticationView> {
        return ExecutingStrongAuthentication(executor)
    }

    /**
     * Scoped, so the presenter and any other consumer share one decorated view instance.
     */
    @FingerprintLoginScoped
    @Provides
    fun unwrapFingerprintLoginView(viewDecorator: ValueHolder<FingerprintLoginView>): FingerprintLoginView {
        return viewDecorator.getDecorated()
    }

    /**
     * The decorator is built on the main-thread executor, which the presenter-executor binding
     * also uses.
     */
    @Provides
    @Named(FingerprintLoginComponent.LABEL_FINGERPRINT_VIEW_DECORATOR)
    fun createFingerprintLoginViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<FingerprintLoginView> {
        return ExecutingFingerprintLoginCallback(handlerExecutor)
    }
}
