/*
 * Exposes the convention-collective screen's state as a single StateFlow that starts at IdleState.
 * Each method asks the interactor and overwrites that one value, so the latest call wins. The
 * screen calls these methods and renders whichever ConventionCollectiveUiState it collects. Only
 * getItemLabel returns its result directly.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

import androidx.lifecycle.ViewModel

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.OnePrevConventionSocialInteractor
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProtectionParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConventionCollectiveViewModel(private val interactor: OnePrevConventionSocialInteractor) : ViewModel() {

    private val mutableState: MutableStateFlow<ConventionCollectiveUiState> = MutableStateFlow(ConventionCollectiveUiState.IdleState)
    internal val state: StateFlow<ConventionCollectiveUiState> = mutableState

    /**
     * Only a supported agreement changes the state; otherwise the previous state stays.
     */
    internal fun checkAgreement() {
        if (interactor.isSupportedAgreement()) {
            mutableState.value = ConventionCollectiveUiState.DoneState
        }
    }

    internal fun checkSocialProtection() {
        if (interactor.isCode35Selected()) {
            mutableState.value = ConventionCollectiveUiState.UnavailableState
        } else {
            mutableState.value = ConventionCollectiveUiState.EmptyState
        }
    }

    /**
     * Setting IdleState first makes the next assignment differ from the current value, because
     * StateFlow ignores an assignment equal to what it already holds. showAgreement and
     * showSocialProtection reset in the same way.
     */
    internal fun showActivityAreas() {
        mutableState.value = ConventionCollectiveUiState.IdleState
        mutableState.value = ConventionCollectiveUiState.DialogItemState(
            data = interactor.getActivityAreaItems(), dialogType = ProtectionParamKey.ACTIVITY_AREA
        )
    }

    internal fun showAgreement() {
        mutableState.value = ConventionCollectiveUiState.IdleState
        val selectedBusinessLabel = interactor.getSelectedBusinessLabel()

        // With no selected business label, the state is left at IdleState.
        if (selectedBusinessLabel != null) {
            mutableState.value = ConventionCollectiveUiState.AgreementUpdate(label = selectedBusinessLabel)
        }
    }

    internal fun showReady() {
        mutableState.value = ConventionCollectiveUiState.ReadyState(
            data = interactor.getDefaultAgreementCode()
        )
    }

    internal fun showSocialProtection() {
        mutableState.value = ConventionCollectiveUiState.IdleState
        mutableState.value = ConventionCollectiveUiState.DialogItemState(
            data = interactor.getProtectionSocialItems(), dialogType = ProtectionParamKey.SOCIAL_PROTECTION
        )
    }

    /**
     * Both code and label must be non-null. selectAgreement still runs when isSelected is true, so
     * the interactor records the choice but no AgreementUpdate is emitted. No update is emitted
     * either when the returned text is null or empty.
     */
    internal fun showAgreementIfFound(code: String?, label: String?, isSelected: Boolean = false) {
        if (code != null && label != null) {
            val hasValidAgreementText = interactor.selectAgreement(code, label).isNullOrEmpty().not()
            if (hasValidAgreementText && isSelected.not()) {
                mutableState.value = ConventionCollectiveUiState.AgreementUpdate(label = label)
            }
        }
    }

    internal fun showUpdateFor(dialogViewType: ParamKey, item: ValueParam) {
        // Any key other than SOCIAL_PROTECTION, ACTIVITY_AREA included, yields an
        // ActivityAreaUpdate that carries only the item's valueLabel.
        mutableState.value = if (dialogViewType == ProtectionParamKey.SOCIAL_PROTECTION) {
            ConventionCollectiveUiState.MandatoryPlanUpdate(data = item)
        } else {
            ConventionCollectiveUiState.ActivityAreaUpdate(label = item.valueLabel)
        }
    }

    /**
     * Delegates to the interactor without touching the state.
     */
    internal fun getItemLabel(valueParam: ValueParam) = interactor.selectAgreementItem(valueParam)
}
