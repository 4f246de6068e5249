/*
 * Lists every state the convention-collective screen can be in. Four singleton objects carry no
 * data, while the data classes carry an agreement code, an option list, a chosen value or a label.
 * Because the class is sealed, a when over it can be exhaustive. Each data class overrides
 * toString with its own fixed name followed by its fields.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

sealed class ConventionCollectiveUiState {

    internal object IdleState : ConventionCollectiveUiState()
    internal object DoneState : ConventionCollectiveUiState()
    internal object EmptyState : ConventionCollectiveUiState()
    internal object UnavailableState : ConventionCollectiveUiState()

    internal data class ReadyState(val data: String) : ConventionCollectiveUiState() {
        override fun toString() = "OnePrevConventionSocialReady(data=$data)"
    }

    /**
     * dialogType tells the screen which selection the option list belongs to, and
     * ConventionCollectiveViewModel.showUpdateFor later branches on that key.
     */
    internal data class DialogItemState(val data: List<ValueParam>, val dialogType: ParamKey) : ConventionCollectiveUiState() {
        override fun toString() = "OnePrevConventionSocialDialogItem(data=$data, dialogType=$dialogType)"
    }

    internal data class MandatoryPlanUpdate(val data: ValueParam) : ConventionCollectiveUiState() {
        override fun toString() = "OnePrevConventionSocialUpdateMandatoryPlan(data=$data)"
    }

    internal data class ActivityAreaUpdate(val label: String) : ConventionCollectiveUiState() {
        override fun toString() = "OnePrevConventionSocialUpdateActivityAreaUi(label=$label)"
    }

    internal data class AgreementUpdate(val label: String) : ConventionCollectiveUiState() {
        override fun toString() = "OnePrevConventionSocialUiUpdateAgreement(label=$label)"
    }
}
