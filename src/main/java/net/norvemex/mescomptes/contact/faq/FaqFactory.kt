/*
 * Builds the FAQ collaborators: each function wraps the given implementation or executor in a
 * concrete class and returns it under its interface type. @JvmStatic exposes them as static
 * methods to Java callers.
 */
package net.norvemex.mescomptes.contact.faq

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommandImpl
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker
import fr.lorveto.shared.android.MainThreadExecutor
import net.norvemex.mescomptes.contact.faq.tracking.ExecutingFaqTracker
import java.util.concurrent.Executor

object FaqFactory {

    @JvmStatic
    fun createController(
        executor: Executor,
        impl: FaqCommandImpl
    ): FaqCommand {
        return AsyncFaqRepository(executor, impl)
    }

    @JvmStatic
    fun unwrapView(decorator: ValueHolder<FaqView>): FaqView {
        // Returns the FaqView held inside the holder, not the holder itself.
        return decorator.getDecorated()
    }

    @JvmStatic
    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<FaqView> {
        // Built on the main-thread executor, unlike the plain executors passed to the other
        // factories.
        return ThreadSafeFaqView(executor)
    }

    @JvmStatic
    fun createTrackingController(executor: Executor, impl: InteractorClickTracker): ClickTracker {
        return ExecutingFaqTracker(executor, impl)
    }
}
