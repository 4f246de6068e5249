/*
 * Holds the view model, callbacks and state holders the assistance detail screen needs, and
 * renders that screen when invoked. Invoke reads the screen and contact-area states and hands them
 * to showScreen with the callbacks. A channel click goes through dispatchChannelClick, which gets
 * the channel state, the call bottom sheet loader and an action callback that adds the held phone
 * number.
 */
package net.norvemex.mescomptes.assistance.detail

import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.g2
import androidx.compose.runtime.v0
import fr.lorveto.assistance.detail.infrastructure.AssistanceContactUiState
import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelDisplayModel
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailScreenUiState
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailViewModel
import fr.lorveto.assistance.detail.infrastructure.ContactOption
import fr.lorveto.assistance.detail.infrastructure.TriggerActionUiState

/**
 * Content of the assistance detail screen, built from the current states.
 */
internal class ScreenContentLambda(
    private val viewModel: AssistanceDetailViewModel,
    private val onContactOption: (ContactOption, String) -> Unit,
    private val screenState: g2<AssistanceDetailScreenUiState>,
    private val contactAreaState: g2<AssistanceContactUiState>,
    private val channelState: g2<TriggerActionUiState>,
    private val onChannelAction: (AssistanceChannelDisplayModel, String) -> Unit,
    private val selectedPhoneNumber: v0<String>
) {
    /**
     * The channel state and the phone number are read inside the click and action lambdas, so each
     * click uses their values at that moment.
     */
    @Composable
    operator fun invoke(it: w0) {
        // The feedback callback loads the contact information bottom sheet through the view model,
        // and the same onContactOption goes both here and into the channel dispatch.
        showScreen(
            uiState = readScreenState(screenState),
            contactAreaState = readContactAreaState(contactAreaState),
            onOpenFeedbackScreen = viewModel::loadContactInformationBottomSheet,
            onContactChannel = { contactClicked ->
                dispatchChannelClick(
                    channel = contactClicked,
                    actionUiState = readChannelState(channelState),
                    onAction = { action -> onChannelAction(action, selectedPhoneNumber.readText()) },
                    onContactOption = onContactOption,
                    onSetupChannel = viewModel::loadCallBottomSheet
                )
            },
            onContactOption = onContactOption
        )
    }
}
