/*
 * Holds back the loan simulation start and the error display until init has run for three seconds.
 * During that window the register methods queue events into unlimited channels. When the window
 * ends, each callback runs at most once if its event arrived. After that, register calls invoke
 * their callback directly, because the flag is forced true or the send finds the channel closed.
 */
package net.norvemex.mescomptes.personalloan.simulate

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class PersonalLoanWaitingController(
    private val activityScope: CoroutineScope,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val startSimulationMethod: () -> Unit,
    private val displayErrorMethod: () -> Unit
) {

    companion object {}

    /**
     * Set to true when an event arrives in the window, and forced to true when the window ends.
     */
    @Volatile
    private var successReceived = false
    @Volatile
    private var errorReceived = false

    private val successChannel = Channel<Unit>(Channel.UNLIMITED)
    private val errorChannel = Channel<Unit>(Channel.UNLIMITED)

    fun registerErrorEvent() {
        if (errorReceived) {
            displayErrorMethod()
        } else {
            activityScope.launch {
                // A closed result means the window ended between the flag check and the send, so
                // the callback runs here and the event is not dropped.
                if (errorChannel.trySend(Unit).isClosed) {
                    displayErrorMethod()
                }
            }
        }

    }

    fun registerSuccessEvent() {
        if (successReceived) {
            startSimulationMethod()
        } else {
            activityScope.launch {
                if (successChannel.trySend(Unit).isClosed) {
                    startSimulationMethod()
                }
            }
        }

    }

    // Events are collected for three seconds; afterwards the pending callback runs
    // and later registrations invoke their callback directly.
    fun init() =
        activityScope.launch(backgroundDispatcher) {

            // Both collectors run at the same time as children of one job, so the two windows end
            // together.
            async {
                try {
                    withTimeoutOrNull(3000L) {
                        successChannel.receiveAsFlow().collect {
                            successReceived = true
                        }
                    }
                } finally {
                    successChannel.close()
                    // A closed channel still yields items already in its buffer, so this picks up
                    // an event sent after collection stopped but before the close.
                    if (successChannel.tryReceive().isSuccess) {
                        successReceived = true
                    }

                    if (successReceived) {
                        startSimulationMethod()
                    }

                    // Example: successes at 1 s and 2 s give one startSimulationMethod call at
                    // about 3 s, and a success at 4 s calls it directly.
                    successReceived = true
                }
            }

            async {
                try {
                    withTimeoutOrNull(3000L) {
                        errorChannel.receiveAsFlow().collect {
                            errorReceived = true
                        }
                    }
                } finally {
                    errorChannel.close()
                    if (errorChannel.tryReceive().isSuccess) {
                        errorReceived = true
                    }

                    if (errorReceived) {
                        displayErrorMethod()
                    }

                    errorReceived = true
                }
            }
        }

}
