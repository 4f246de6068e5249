/*
 * Exposes the interactor's ANR mail V2 flag as a read-only StateFlow of Enabled or Disabled, read
 * once when the view model is built.
 */
package fr.lorveto.anr.presentation.router

import androidx.lifecycle.ViewModel
import fr.lorveto.anr.interactor.AnrMailV2Interactor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AnrMailViewModel(private val anrMailV2Interactor: AnrMailV2Interactor) : ViewModel() {
    private val mutableState =
        MutableStateFlow<AnrMailState>(AnrMailState.Loading)
    val state: StateFlow<AnrMailState> = mutableState.asStateFlow()

    init {
        refreshState()
    }

    /**
     * This runs only from init and runs synchronously, so outside collectors never see Loading,
     * and later changes to the flag are not reflected.
     */
    private fun refreshState() {
        mutableState.value =
            if (anrMailV2Interactor.isAnrMailV2Enabled) AnrMailState.Enabled else AnrMailState.Disabled
    }
}
