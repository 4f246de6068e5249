/*
 * Supplies the parts of a button sample screen for a Compose UI: item-content classes that a lazy
 * list calls to draw each group of buttons, click actions that do nothing, and click actions that
 * show a snackbar. Each item-content class holds a ScaffoldState. Unless the composer skips it, it
 * hands that state to a matching invoke…Buttons method on ButtonSampleScreen, with optional trace
 * events around the call. The snackbar actions use a ScaffoldState and a CoroutineScope given by
 * their creator, and each click launches a coroutine in that scope, so the scope must still be
 * active when a button is pressed.
 */
package fr.lorveto.designsystemsample.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.designsystemsample.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ButtonSampleScreen {

    /**
     * Lazy-list item content for the primary buttons. Its only forwarded input is the
     * scaffoldState given at construction, so every recomposition of the item draws against that
     * same state.
     */
    private class PrimaryButtonsItemContent(
        private val scaffoldState: ScaffoldState
    ) : Function3<LazyItemScope, Composer, Int, Unit> {

        /**
         * Runs one composition pass of the item. Either it draws the primary button group, or it
         * skips and the composer keeps what this group produced last time.
         */
        fun Content(
            item: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            // Skip the item when its inputs are unchanged and the composer allows skipping
            if (!((changed and 0x51) == 0x10 && composer.skipping)) {
                // Start and end are guarded by the same isTraceInProgress check, so a trace
                // section is opened only when tracing is on and is closed only after the buttons
                // are drawn. The key and label passed here identify the section in a trace.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -563398706,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.DesignSystemButtonSampleScreen.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DesignSystemButtonSampleScreen.kt:57)"
                    )
                }
                // Passes a fixed flags value to the callee rather than forwarding this item's
                // changed argument.
                ButtonSampleScreen.invokePrimaryButtons(
                    scaffoldState,
                    composer,
                    48
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On this path no trace section is opened, and skipToGroupEnd moves the composer
                // past the whole group so its earlier output stays in place.
                composer.skipToGroupEnd()
            }
        }

        /**
         * Called when the instance is used as a function value, such as lazy item content; it
         * forwards all three arguments unchanged to Content.
         */
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int
        ) {
            Content(
                p1,
                p2,
                p3
            )
        }
    }

    private class TertiaryButtonsItemContent(
        private val scaffoldState: ScaffoldState
    ) : Function3<LazyItemScope, Composer, Int, Unit> {

        fun Content(
            item: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            if (!((changed and 0x51) == 0x10 && composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1108283860,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.DesignSystemButtonSampleScreen.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DesignSystemButtonSampleScreen.kt:71)"
                    )
                }
                // Same flow as PrimaryButtonsItemContent; only the trace key and this delegate
                // differ.
                ButtonSampleScreen.invokeTertiaryButtons(
                    scaffoldState,
                    composer,
                    48
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int
        ) {
            Content(
                p1,
                p2,
                p3
            )
        }
    }

    private class TextPrimaryButtonsItemContent(
        private val scaffoldState: ScaffoldState
    ) : Function3<LazyItemScope, Composer, Int, Unit> {

        fun Content(
            item: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            if (!((changed and 0x51) == 0x10 && composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        449217779,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.DesignSystemButtonSampleScreen.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DesignSystemButtonSampleScreen.kt:76)"
                    )
                }
                // Same flow as PrimaryButtonsItemContent, but it draws the text primary group
                // through invokeTextPrimaryButtons.
                ButtonSampleScreen.invokeTextPrimaryButtons(
                    scaffoldState,
                    composer,
                    48
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int
        ) {
            Content(
                p1,
                p2,
                p3
            )
        }
    }

    private class TextSecondaryButtonsItemContent(
        private val scaffoldState: ScaffoldState
    ) : Function3<LazyItemScope, Composer, Int, Unit> {

        fun Content(
            item: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            if (!((changed and 0x51) == 0x10 && composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -868914383,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.DesignSystemButtonSampleScreen.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DesignSystemButtonSampleScreen.kt:84)"
                    )
                }
                // Same flow as PrimaryButtonsItemContent, but it draws the text secondary group
                // through invokeTextSecondaryButtons.
                ButtonSampleScreen.invokeTextSecondaryButtons(
                    scaffoldState,
                    composer,
                    48
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int
        ) {
            Content(
                p1,
                p2,
                p3
            )
        }
    }

    /**
     * Click handler whose invoke calls an empty onClick, so a button given this action has no
     * effect when pressed. The NoOpAction objects after it behave the same way and differ only in
     * name.
     */
    private object NoOpActionFirst : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionSecond : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionThird : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionFourth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionFifth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionSixth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionSeventh : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionEighth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionNinth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionTenth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionEleventh : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionTwelfth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionThirteenth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionFourteenth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionFifteenth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionSixteenth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    private object NoOpActionSeventeenth : Function0<Unit> {
        fun onClick() {
        }

        override fun invoke() = onClick()
    }

    /**
     * Click action for the primary button. Each call starts a new coroutine in scope that shows a
     * snackbar on the shared scaffold, with the same fixed text as both message and action label.
     */
    private class PrimaryButtonOnClick(
        private val scope: CoroutineScope,
        private val scaffoldState: ScaffoldState
    ) : Function0<Unit> {

        fun launchSnackbar() {
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so
            // it has to run inside a coroutine. launch returns at once, so the click handler
            // finishes without waiting. Several quick clicks start several coroutines, and
            // SnackbarHostState shows their snackbars one after another.
            scope.launch {
                // The returned SnackbarResult is not read, so pressing the action and dismissing
                // the snackbar end the same way here.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = "Hello DS",
                    actionLabel = "Hello DS"
                )
            }
        }

        override fun invoke() = launchSnackbar()
    }

    /**
     * Works like PrimaryButtonOnClick, but it reads its text from app resources through the given
     * Context instead of using a literal.
     */
    private class TextPrimaryButtonOnClick(
        private val scope: CoroutineScope,
        private val scaffoldState: ScaffoldState,
        private val context: Context
    ) : Function0<Unit> {

        fun launchSnackbar() {
            scope.launch {
                // Both strings are looked up when the coroutine runs, not when the action is
                // built. Both come from R.string.snack_bar_message, so the message and the action
                // label show the same text.
                val messageText: String = context.getString(
                    R.string.snack_bar_message
                )
                val actionLabelText: String = context.getString(
                    R.string.snack_bar_message
                )
                scaffoldState.snackbarHostState.showSnackbar(
                    message = messageText,
                    actionLabel = actionLabelText
                )
            }
        }

        override fun invoke() = launchSnackbar()
    }

    /**
     * Click action for the tertiary button. Its body matches PrimaryButtonOnClick, so both buttons
     * show the same fixed-text snackbar on whichever scaffold they were given.
     */
    private class TertiaryButtonOnClick(
        private val scope: CoroutineScope,
        private val scaffoldState: ScaffoldState
    ) : Function0<Unit> {

        fun launchSnackbar() {
            scope.launch {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = "Hello DS",
                    actionLabel = "Hello DS"
                )
            }
        }

        /**
         * Lets the instance be passed wherever a () -> Unit click callback is expected. Each
         * invoke launches exactly one snackbar coroutine and returns immediately.
         */
        override fun invoke() = launchSnackbar()
    }
}
