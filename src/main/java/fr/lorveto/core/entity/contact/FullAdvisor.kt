/*
 * Holds an advisor's contact and agency details; every field except the civility type may be null.
 */
package fr.lorveto.core.entity.contact

data class FullAdvisor(
        val civilityType: Civility,
        val civility: String?,
        val agency: String?,
        val idAgency: String?,
        val phone: String?,
        val name: Advisor?,
        val uid: String?,
        val retailId: String?,
        val address: String?,
        val mail: String?
) {
    /**
     * Both names come from the optional Advisor. When it is absent they become an empty string
     * rather than null.
     */
    val firstName: String?
        get() = if (name != null) name.firstName else ""
    val lastName: String?
        get() = if (name != null) name.lastName else ""
}
