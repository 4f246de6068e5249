/*
 * Wraps a SplashPresenter2 in a SplashViewDecorator bound to the given main-thread executor, and
 * unwraps such a holder back to its decorated view.
 */
package fr.lorveto.android.common.splashscreen

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor

open class SplashDecoratorFactory {

    fun createDecorator(executor: MainThreadExecutor): ValueHolder<SplashPresenter2> {
        return SplashViewDecorator(executor)
    }

    fun unwrap(decorator: ValueHolder<SplashPresenter2>): SplashPresenter2 {
        return decorator.getDecorated()
    }

}
