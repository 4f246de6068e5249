/*
 * Turns interactor lookups for a subcategory into UI state flows: contact channels, detail content
 * with its actions, navigation targets and a dialog trigger. Each load method first resets its
 * flow, then fills it from a coroutine on the injected dispatcher. When the interactor returns
 * null, the flow gets the matching Empty state. Loading the detail can also write dialogState
 * through prepareActions, and it does so before detailState is filled. The navigation methods only
 * write navigationState, which callers reset through clearNavigation or showLoading.
 */
package fr.lorveto.assistance.detail.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.assistance.detail.domain.ChannelType
import fr.lorveto.assistance.detail.interactor.ContactDetailInteractor
import fr.lorveto.assistance.domain.AssistanceLink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssistanceDetailViewModel(
    private val interactor: ContactDetailInteractor,
    private val dispatcher: CoroutineDispatcher,
    private val assistanceDetailHelper: ChannelDisplayModelMapper,
    private val assistanceContactHelper: ChannelMapper,
    private val assistanceDetailDialogHelper: AssistancePhoneNumbers,
) : ViewModel() {

    companion object {}

    /**
     * Holds the phone number of the first CALL channel of the last contact found, or null when
     * that contact has none. It is left unchanged when the interactor finds no contact.
     */
    internal var selectedPhoneNumber: String? = null

    private val mutableDetailState: MutableStateFlow<AssistanceDetailUiState> =
        MutableStateFlow(AssistanceDetailUiState.Loading)
    val detailState: StateFlow<AssistanceDetailUiState> = mutableDetailState

    private val mutableContactState: MutableStateFlow<AssistanceContactUiState> =
        MutableStateFlow(AssistanceContactUiState.EmptyAssistanceContactUiState)
    val contactState: StateFlow<AssistanceContactUiState> = mutableContactState

    private val mutableEventState: MutableStateFlow<Any> =
        MutableStateFlow(AssistanceDefaults)
    val eventState: StateFlow<Any> = mutableEventState

    /**
     * Mutable flow that holds the current navigation state for the assistance detail
     */
    private val mutableNavigationState: MutableStateFlow<AssistanceDetailNavigationUiState> =
        MutableStateFlow(AssistanceDetailNavigationUiState.LoadingAssistanceDetailUiState)
    val navigationState: StateFlow<AssistanceDetailNavigationUiState> = mutableNavigationState

    private val mutableDialogState: MutableStateFlow<TriggerActionUiState> = MutableStateFlow(
        TriggerActionUiState.NoActionUiState,
    )
    val dialogState: StateFlow<TriggerActionUiState> = mutableDialogState

    /**
     * Pulls at most one link out of the list to act as the phone-click trigger and maps the rest
     * as actions. For example, links [web, sheetA, sheetB] with the flag true publish sheetA on
     * dialogState and return web and sheetB. With the flag false the predicate never matches, so
     * every link is returned. In that case dialogState keeps whatever value it already had,
     * because nothing here sets it back to NoActionUiState.
     */
    private fun prepareActions(
        usePhoneAsTrigger: Boolean,
        actions: List<AssistanceLink>,
    ): AssistanceDetailActionsDisplayModel {
        val actionsMutableList = actions.toMutableList()
        val actionTrigger = actionsMutableList
            .firstOrNull { (usePhoneAsTrigger && it.journey == "sheet") }
        if (actionTrigger != null) {
            // The trigger is removed before mapping so it is not also shown as an ordinary action.
            actionsMutableList.remove(actionTrigger)
            mutableDialogState.value =
                TriggerActionUiState.TriggerActionOnPhoneClickedUiState(
                    actionTrigger.let(assistanceDetailHelper::mapAction)
                )
        }
        return actionsMutableList
            .let(assistanceDetailHelper::mapActions)
    }

    /**
     * Asks the screen to open the call bottom sheet for this channel.
     */
    fun showChannel(assistanceChannelDisplayModel: AssistanceChannelDisplayModel) {
        mutableNavigationState.value =
            AssistanceDetailNavigationUiState.CallBottomSheetUiState(assistanceChannelDisplayModel)
    }

    /**
     * Copies the sheet's title, subtitle and params into the multi-choice bottom sheet model.
     */
    fun showActionSheet(actionSheet: ContactOption.Sheet) {
        mutableNavigationState.value = AssistanceDetailNavigationUiState.MultiChoiceAssistanceDetailBottomSheetUiState(
            AssistanceDetailMultiChoiceBottomSheetDisplayModel(
                actionSheet.popInTitle,
                actionSheet.popInSubtitle,
                actionSheet.params,
            )
        )
    }

    /**
     * Loads the contact of a given subcategory.
     *
     * @param subCategoryId Id of the subcategory whose contact is loaded.
     */
    fun loadSubCategoryContact(subCategoryId: Int) {
        // Reset before launching so a contact from an earlier subcategory is not shown while the
        // lookup runs.
        mutableContactState.value = AssistanceContactUiState.EmptyAssistanceContactUiState
        viewModelScope.launch(dispatcher) {
            val state = interactor.findContact(subCategoryId)
                ?.let { contact ->
                    selectedPhoneNumber = contact.channels.firstOrNull { it.type == ChannelType.CALL }
                        ?.phoneNumber
                    // Channels are split by isFeatured into two lists. mapNotNull drops any
                    // channel the mapper turns into null, so a list can end up shorter than the
                    // contact's channels, or empty.
                    val channelsContact = contact.channels
                        .filter { !it.isFeatured }
                        .mapNotNull(assistanceContactHelper::toItem)
                    val channelsFeatured = contact.channels
                        .filter { it.isFeatured }
                        .mapNotNull(assistanceContactHelper::toItem)
                    // isIconDescriptionNotVisible is set straight from isCustomContactAvailable.
                    AssistanceContactUiState.FilledAssistanceContactUiState(
                        AssistanceContactDisplayModel(
                            titleFeatured = contact.featuredTitle,
                            descriptionFeatured = contact.featureSubtitle,
                            channelsFeatured = channelsFeatured,
                            titleContact = contact.contactTitle,
                            descriptionContact = contact.contactSubtitle,
                            isIconDescriptionNotVisible = contact.isCustomContactAvailable,
                            channelsContact = channelsContact,
                        )
                    )
                } ?: AssistanceContactUiState.EmptyAssistanceContactUiState

            // Written once, after the whole state is built, so observers never see a half-built
            // contact.
            mutableContactState.value = state
        }
    }

    /**
     * Loads the informations of a given subcategory.
     *
     * @param subCategoryId Id of the subcategory whose informations are loaded.
     */
    fun loadSubCategoryInformations(subCategoryId: Int) {
        // Observers see Loading until the coroutine below assigns the result.
        mutableDetailState.value = AssistanceDetailUiState.Loading
        viewModelScope.launch(dispatcher) {
            // prepareActions runs inside this block, so dialogState is updated before detailState
            // becomes Filled. A null subcategory yields Empty and leaves dialogState untouched.
            mutableDetailState.value = interactor.findSubCategory(subCategoryId)
                ?.let {
                    AssistanceDetailUiState.FilledAssistanceDetailUiState(
                        assistanceDetailHelper.mapSubCategory(
                            it
                        ),
                        prepareActions(
                            it.selfcare.shouldUsePhoneAsActionTrigger,
                            it.selfcare.links,
                        )
                    )
                } ?: AssistanceDetailUiState.Empty
        }
    }

    /**
     * Clears the current navigation state by setting it to loading
     */
    fun clearNavigation() {
        // Resets to the same state navigationState starts with.
        mutableNavigationState.value = AssistanceDetailNavigationUiState.LoadingAssistanceDetailUiState
    }

    fun showLoading() {
        // Sets EmptyAssistanceDetailUiState, which is a different state from the one
        // clearNavigation sets.
        mutableNavigationState.value = AssistanceDetailNavigationUiState.EmptyAssistanceDetailUiState
    }
}
