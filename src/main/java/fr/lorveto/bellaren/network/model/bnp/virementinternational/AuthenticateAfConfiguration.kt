/*
 * Data class holding one string, typeValidationAF, with value-based equals, hashCode and copy from
 * the data modifier.
 */
package fr.lorveto.bellaren.network.model.bnp.virementinternational

data class AuthenticateAfConfiguration(
    val typeValidationAF: String
)
