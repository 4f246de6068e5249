package net.norvemex.mescomptes.authentication.prehome.better.login

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.authentication.login.LoginDisplayListener
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

/**
 * Provides [LoginPresenter] and wraps it with [ExecutorLoginPresenter] to handle business on the threading.
 */
class LoginPresenterFactory {

    /**
     * @param executor used to avoid blocking the UI thread.
     * @param userInteractor reads user.
     * @param featureFlipper to manage specific feature display.
     * @param deviceManager to know device type.
     * @param view where the model will be displayed.
     */
    fun createLoginPresenter(
        executor: Executor,
        userInteractor: UserInteractor,
        userPresenter: ProfileDisplayModelMapper,
        featureFlipper: FeatureFlipper,
        deviceManager: DeviceInfoManager,
        view: LoginDisplayListener
    ): LoginUserView = ExecutorLoginPresenter(
        executor,
        LoginPresenter(
            userInteractor,
            userPresenter,
            featureFlipper,
            deviceManager,
            view
        )
    )

    /**
     * Returns the listener the decorator wraps, so callers can reach the real view behind the
     * executor wrapper built in createViewDecorator.
     */
    fun unwrapView(decorator: ValueHolder<LoginDisplayListener>): LoginDisplayListener = decorator.getDecorated()

    /**
     * Wraps underliying [LoginDisplayListener].
     *
     * @param executor used to avoid blocking the UI thread.
     */
    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<LoginDisplayListener> = ExecutorLoginService(executor)
}
