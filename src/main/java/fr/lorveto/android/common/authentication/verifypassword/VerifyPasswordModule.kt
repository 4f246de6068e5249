/*
 * Builds the verify-password parts by hand. The repository wraps a data source chosen from the
 * factory. The interactor combines session, repository, credentials and user sources. The
 * presenter is wrapped with an executor, and provideView unwraps the holder that
 * provideViewDecorator builds over the main-thread executor.
 */
package fr.lorveto.android.common.authentication.verifypassword

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor
import fr.lorveto.core.repository.VerifyPasswordRepository
import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.bellaren.network.model.bnp.verifiermotdepasse.BnpVerifyPasswordResponse
import fr.lorveto.bellaren.network.repository.bnp.VerifyPasswordRepository as BnpVerifyPasswordRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VerifyPasswordDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.util.concurrent.Executor

class VerifyPasswordModule {

    fun providePresenter(
        executor: Executor,
        view: VerifyPasswordView,
        interactor: VerifyPasswordInteractor,
        errorPresenter: ErrorProvider
    ): VerifyPasswordPresenter {
        // Callers receive the executor-wrapping presenter, not VerifyPasswordPresenterImpl
        // directly.
        return ExecutorVerifyPasswordPresenter(
            executor,
            VerifyPasswordPresenterImpl(
                view, interactor, errorPresenter
            )
        )
    }

    fun provideRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): VerifyPasswordRepository {
        // factory.enabled chooses between a generic data source created for VERIFY_PASSWORD with
        // BnpVerifyPasswordResponse as the response type and the dedicated
        // VerifyPasswordDataSource bound to the same endpoint; both feed the same repository.
        val dataSource = if (factory.enabled)
            factory.createForEndpoint<VerifyPasswordParameter, BnpVerifyPasswordResponse>(ServiceEndpoint.VERIFY_PASSWORD, BnpVerifyPasswordResponse::class.java)
        else
            factory.initForEndpoint(VerifyPasswordDataSource(), ServiceEndpoint.VERIFY_PASSWORD)
        return BnpVerifyPasswordRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }

    fun provideInteractor(
        sessionRepository: SessionStore,
        verifyPasswordRepository: VerifyPasswordRepository,
        instanceIdRepository: UserCredentialsRepository,
        userInteractor: UserInteractor,
        userRepository: UserRepository
    ): VerifyPasswordInteractor {
        return VerifyPasswordInteractor(
            sessionRepository,
            verifyPasswordRepository,
            instanceIdRepository,
            userInteractor,
            userRepository
        )
    }

    /**
     * Returns the decorated view held by the holder, not the holder itself.
     */
    fun provideView(viewDecorator: ValueHolder<VerifyPasswordView>): VerifyPasswordView = viewDecorator.getDecorated()

    fun provideViewDecorator(
        handlerExecutor: MainThreadExecutor
    ): ValueHolder<VerifyPasswordView> {
        return VerifyPasswordViewDelegate(
            handlerExecutor
        )
    }

}
