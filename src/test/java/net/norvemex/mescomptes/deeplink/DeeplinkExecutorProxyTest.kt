/*
 * Checks that DeeplinkExecutorProxy turns each display call into a task handed to the executor
 * lambda it is built with, and that the task calls whatever view is set at the moment it runs.
 * Tasks pile up in queued until runQueued runs and clears them, and a JDK dynamic proxy records
 * each view call as its method name plus argument list. A task run before setValue is lost;
 * setting the view afterwards replays nothing.
 */
package net.norvemex.mescomptes.deeplink

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class DeeplinkExecutorProxyTest {

    private val calls = mutableListOf<String>()
    private val queued = mutableListOf<Runnable>()

    private val recordingView = Proxy.newProxyInstance(
        DeeplinkRouterView::class.java.classLoader,
        arrayOf(DeeplinkRouterView::class.java)
    ) { _, method, args -> calls += method.name + (args?.toList() ?: emptyList<Any>()); null } as DeeplinkRouterView

    private val proxy = DeeplinkExecutorProxy { queued += it }

    private fun runQueued() {
        queued.forEach { it.run() }
        queued.clear()
    }

    @Test
    fun forwardsToTheViewSetWhenTheTaskRuns() {
        proxy.displayPaypalReady()
        proxy.displayOnePrev("https://bank.example/app/oneprev")
        proxy.setValue(recordingView)

        runQueued()

        assertEquals(listOf("displayPaypalReady[]", "displayOnePrev[https://bank.example/app/oneprev]"), calls)
    }

    @Test
    fun dropsCallsWhoseTaskRunsWithoutAView() {
        proxy.displayCardUpgrade()
        runQueued()
        proxy.setValue(recordingView)
        runQueued()

        assertEquals(emptyList<String>(), calls)
    }
}
