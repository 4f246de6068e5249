/*
 * Builds the profile screen's state on the injected dispatcher as soon as the view model is
 * created: first the section rows, mapped from the interactor's available sections, then the user
 * header. Two separate state flows carry these. The list flow starts as Loading and the header
 * flow as null, so observers show placeholders until each one is set. The mutable flows stay
 * private and are exposed only as read-only StateFlow types.
 */
package fr.lorveto.profile.vous.infrastructure

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.lorveto.profile.R
import fr.lorveto.profile.vous.interactor.ProfileVousInteractor
import fr.lorveto.shared.android.formatter.DateFormatter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: ProfileVousInteractor,
    private val entryBuilder: ProfileEntryMapper,
    private val dateFormatter: DateFormatter,
    private val resources: Resources
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<ProfileUiState> =
        MutableStateFlow(ProfileUiState.Loading)

    val uiState = mutableUiState as StateFlow<ProfileUiState>

    private val mutableUserState = MutableStateFlow<UserDisplayModel?>(null)
    val userState = mutableUserState as StateFlow<UserDisplayModel?>

    init {
        viewModelScope.launch(dispatcher) {
            loadEntries()
            loadUserDisplay()
        }
    }

    /**
     * Public so the header can be rebuilt later. The display name falls back to the authentication
     * name when no custom name is set.
     */
    fun loadUserDisplay() {
        val user = interactor.getUser()
        mutableUserState.value = UserDisplayModel(
            lastLogin = resources.getString(
                R.string.profile_last_login,
                dateFormatter.formatDateWithHourMinuteNullable(user.lastVisit),
            ),
            user.customName ?: user.authentName,
            user.unencryptedIdentifier,
            user.avatar,
            interactor.hasMultiProfileUsers(),
            interactor.isNotPasswordLogin()
        )
    }

    /**
     * Entries keep the order returned by getAvailableSections.
     */
    private fun loadEntries() {
        val buildEntry: List<ProfileDisplayModel> = interactor.getAvailableSections().map { section ->
            entryBuilder.buildEntry(section)
        }
        mutableUiState.value = ProfileUiState.ProfileListUiState(
            entries = buildEntry
        )
    }
}
