package fr.lorveto.smartcontestation.configuration.choosereason.infrastructure

/**
 * One row of the reasons list (declared nowhere, also named ChooseReasonItem by the adapter: written from the
 * fragment, ChooseReasonAdapter and ReasonViewHolder): the reason's code, its label and its description.
 */
data class SmartContestationReasonViewModel(
    val code: String,
    val title: String,
    val description: String,
)
