/*
 * Drives the add-or-edit child form. refreshState rebuilds the whole view state from the
 * ChildInformationEditor's selected child through the mapper, and most input handlers write to the
 * editor before refreshing. Whether the selected child's id is empty decides the mode: it picks
 * AddChildReady or UpdateChildReady, the title text, and whether an edit refreshes the state at
 * once. In edit mode, a relative-link change only patches the current UpdateChildReady state with
 * a compare-and-set loop. The editor receives that link later, in onRelativeLinkSelected.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.StringResourceIds
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ChildInformationEditor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate

class OnePrevChildViewModel(
    private val transformer: OnePrevChildDisplayModelMapper,
    private val interactor: ChildInformationEditor,
    private val resources: Resources
) :
    ViewModel() {

    private val mutableState = MutableStateFlow<OnePrevChildViewState>(OnePrevChildViewState.Idle)
    val state: StateFlow<OnePrevChildViewState> = mutableState

    /**
     * Only refreshState writes this flow, and it writes the add-child or edit-child title string.
     */
    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = mutableErrorMessage

    fun refreshState() {
        val displayModel = transformer.toChildDisplayModel(interactor.selectedChild)
        // A missing birth date falls back to today, so the age check and the date picker always
        // get a date.
        val birthDateLocalDate: LocalDate = displayModel.birthDate?.let { transformer.parseDate(it) } ?: LocalDate.now()
        // The mapped model is copied so that its errorMessage carries the result of the age check.
        val newDisplayModel = displayModel.copy(errorMessage = getBirthDateError(birthDateLocalDate))
        // The relative-link items come from interactor.children, and the new-child and
        // continue-enabled flags are read from the editor at refresh time.
        val value = OnPrevChildViewStateDisplayModel(
            newDisplayModel,
            birthDateLocalDate,
            interactor.children,
            interactor.isSelectedChildIdEmpty(),
            interactor.isChildValid()
        )
        // An empty selected id means add mode; otherwise the state is edit mode.
        mutableState.value = if (interactor.isSelectedChildIdEmpty()) {
            OnePrevChildViewState.AddChildReady(value)
        } else {
            OnePrevChildViewState.UpdateChildReady(value)
        }
        mutableErrorMessage.value = if (interactor.isSelectedChildIdEmpty()) {
            resources.getString(StringResourceIds.ADD_CHILD_TITLE)
        } else {
            resources.getString(StringResourceIds.EDIT_CHILD_TITLE)
        }
    }

    fun onBirthDateChanged(date: LocalDate) {
        // The date is stored in the editor as the mapper's formatted string, then parsed again by
        // refreshState.
        interactor.setBirthDate(transformer.formatDate(date))
        refreshState()
    }

    fun getBirthDateError(date: LocalDate): String? {
        // Returns the error text when isAgeUpTo25 rejects the date and null otherwise.
        return if (!interactor.isAgeUpTo25(date)) {
            resources.getString(StringResourceIds.BIRTH_DATE_ERROR)
        } else {
            null
        }
    }

    fun onFirstNameChanged(firstName: String) {
        interactor.setFirstName(firstName)
        // In edit mode the editor is updated, but no new state is published.
        if (interactor.isSelectedChildIdEmpty()) {
            refreshState()
        }
    }


    fun onLastNameChanged(LastName: String) {
        interactor.setLastName(LastName)
        if (interactor.isSelectedChildIdEmpty()) {
            refreshState()
        }
    }

    fun onRelativeLinkChanged(relativeLink: String) {
        // In add mode the link goes to the editor and the whole state is rebuilt from it.
        if (interactor.isSelectedChildIdEmpty()) {
            interactor.setRelativeLink(relativeLink)
            refreshState()
            return;
        }
        // Retry until the state is replaced atomically
        do {
            val currentValue = mutableState.value
            val currentViewState =
                (currentValue as OnePrevChildViewState.UpdateChildReady).data
            val onePrevChildDisplayModelNewValue =
                currentViewState.onePrevChildDisplayModel.copy(relativeLink = relativeLink)
            // The editor is not changed here; it is only asked whether the child would be valid
            // with this link.
            val isChildValid = interactor.isChildValid(relativeLink)
            val newViewState = currentViewState.copy(
                onePrevChildDisplayModel = onePrevChildDisplayModelNewValue,
                isContinueButtonEnabled = isChildValid
            )
        } while (!mutableState.compareAndSet(currentValue, currentValue.copy(newViewState)))
    }

    fun onRelativeLinkSelected(selectedRelativeLink: String) {
        if (interactor.isSelectedChildIdEmpty()) {
            // In add mode the child is committed through addChild, and in edit mode the chosen
            // link is written to the editor; neither path refreshes the state.
            interactor.addChild()
        } else {
            interactor.setRelativeLink(selectedRelativeLink)
        }
    }
}
