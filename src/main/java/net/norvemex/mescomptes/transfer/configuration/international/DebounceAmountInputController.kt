/*
 * Rate-limits amount edits before they are converted. Each register call pushes text into a
 * per-side channel, and startDebouncing runs two collectors on the background dispatcher. A
 * collector calls its compute callback only after 1000 ms with no newer value on that side.
 * consumeAsFlow allows a single collection, so a second startDebouncing call fails on these
 * channels.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class DebounceAmountInputController(
    private val activityScope: CoroutineScope,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val computeDebitInput: (String) -> Unit,
    private val computeCreditInput: (String) -> Unit
) {

    /**
     * CONFLATED keeps only the newest unread value, so send never suspends and superseded
     * keystrokes are dropped.
     */
    private val debitInputChannel = Channel<String>(Channel.CONFLATED)
    private val creditInputChannel = Channel<String>(Channel.CONFLATED)

    @FlowPreview
    @ExperimentalCoroutinesApi
    fun startDebouncing(): Job {
        // The returned Job spans both collectors. Cancelling it stops debouncing and also cancels
        // the consumed channels.
        return activityScope.launch(backgroundDispatcher) {
            async {
                // Example: "1" is sent at 0 ms and "12" at 400 ms. Only "12" reaches
                // computeDebitInput, at about 1400 ms.
                debitInputChannel.consumeAsFlow()
                    .debounce(1000)
                    .collect { input -> computeDebitInput(input) }
            }
            async {
                creditInputChannel.consumeAsFlow()
                    .debounce(1000)
                    .collect { input -> computeCreditInput(input) }
            }
        }
    }

    fun registerCreditInput(input: String) {
        // This runs on the scope's own dispatcher. It only enqueues the value; the background
        // collector does the work.
        activityScope.launch {
            creditInputChannel.send(input)
        }
    }

    fun registerDebitInput(input: String) {
        activityScope.launch {
            debitInputChannel.send(input)
        }
    }

    companion object
}
