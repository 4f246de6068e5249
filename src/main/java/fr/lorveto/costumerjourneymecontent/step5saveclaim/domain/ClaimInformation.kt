package fr.lorveto.costumerjourneymecontent.step5saveclaim.domain

/**
 * The information that the user has provided to register a claim
 *
 * @param causeId the id of the cause previously selected by the user.
 * @param subThemeId the id of the sub theme previously selected by the user.
 * @param themeId the id of the theme previously selected by the user.
 * @param description the description of the claim provided by the user.
 * Optional.
 * @param agencyCode the code of the agency selected by the user.
 * @param agencyName the name of the agency selected by the user.
 * @param ifc the ifc of the agency selected by the user.
 */
data class ClaimInformation(
    val causeId: String,
    val subThemeId: String,
    val themeId: String,
    val description: String?,
    val agencyCode: String,
    val agencyName: String,
    val ifc: String
)
