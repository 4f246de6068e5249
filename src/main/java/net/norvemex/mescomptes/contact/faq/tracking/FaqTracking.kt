/*
 * Builds the click tracker as an ExecutingFaqTracker around the given executor and implementation;
 * @JvmStatic lets Java callers call FaqTracking.create directly.
 */
package net.norvemex.mescomptes.contact.faq.tracking

import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker
import java.util.concurrent.Executor

object FaqTracking {
    @JvmStatic
    fun create(executor:Executor, impl:InteractorClickTracker):ClickTracker {
        return ExecutingFaqTracker(executor, impl)
    }
}
