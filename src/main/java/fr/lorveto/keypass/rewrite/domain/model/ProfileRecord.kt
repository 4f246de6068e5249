/*
 * Models a profile lookup result: either a telematic profile with nullable details, or no record.
 */
package fr.lorveto.keypass.rewrite.domain.model

sealed class ProfileRecord {
    open class TelematicProfile(
        open val idTelematic: String,
        open val anonymousAnrPhoneNumber: String?,
        open val seaId: String?,
        open val name: String?
    ) : ProfileRecord()

    /**
     * Overrides the inherited fields as non-null, so every enrolled profile carries all four.
     */
    data class EnrolledProfile(
        override val idTelematic: String,
        override val anonymousAnrPhoneNumber: String,
        override val seaId: String,
        override val name: String
    ) : TelematicProfile(idTelematic, anonymousAnrPhoneNumber, seaId, name)

    object NoRecord : ProfileRecord()
}
