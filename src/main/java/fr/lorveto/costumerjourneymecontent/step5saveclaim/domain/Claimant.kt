package fr.lorveto.costumerjourneymecontent.step5saveclaim.domain

/**
 * The claimant of a claim.
 *
 * @param ikpi The ikpi of the claimant.
 * @param firstName The first name of the claimant.
 * @param lastName The last name of the claimant.
 * @param respectTitle The respect title of the claimant.
 */
data class Claimant(
    val ikpi: String,
    val firstName: String,
    val lastName: String,
    val respectTitle: String
)
