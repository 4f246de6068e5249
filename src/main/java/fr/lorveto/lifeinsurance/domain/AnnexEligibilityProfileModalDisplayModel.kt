package fr.lorveto.lifeinsurance.domain

/**
 * Display data of the eligibility profile annex modal
 */
data class AnnexEligibilityProfileModalDisplayModel(
    val titleLabel: String,
    val descriptionLabel: String,
    val textButton: String,
    val onClickWebViewClientOrRiskProfile: () -> Unit
)
