package net.norvemex.mescomptes.personalloan.simulate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The personal loan simulation's waiting screen: an answer received during the three-second wait opens its screen once the wait ends, a later one at once. */
class PersonalLoanWaitingTest {

    @Test
    fun `a simulation answered during the wait moves on only after it, an error after the wait is shown at once`() = runBlocking {
        val events = java.util.Collections.synchronizedList(mutableListOf<String>())
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val waiting = PersonalLoanWaitingController(scope, Dispatchers.Default, { events += "simulation" }, { events += "error" })

        val wait = waiting.init()
        waiting.registerSuccessEvent()
        assertEquals(listOf<String>(), events.toList())

        wait.join()
        assertEquals(listOf("simulation"), events.toList())

        waiting.registerErrorEvent()
        assertEquals(listOf("simulation", "error"), events.toList())
        scope.cancel()
    }
}
