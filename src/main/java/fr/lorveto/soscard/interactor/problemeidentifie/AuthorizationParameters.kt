/*
 * Holds the four text values for one authorization lookup, with value-based equality, hashing and
 * a readable string, so instances built from the same details compare equal and hash alike.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

class AuthorizationParameters(val dateValidite: String,
                                       val idContrat: String,
                                       val codeFonction: String,
                                       val canalCode: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationParameters) return false

        if (dateValidite != other.dateValidite) return false
        if (idContrat != other.idContrat) return false
        if (codeFonction != other.codeFonction) return false
        if (canalCode != other.canalCode) return false

        return true
    }

    /**
     * Each field's hash is folded in with multiplier 31, in declaration order, so field order
     * changes the result while equal fields always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = dateValidite.hashCode()
        result = 31 * result + idContrat.hashCode()
        result = 31 * result + codeFonction.hashCode()
        result = 31 * result + canalCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorizationParameters(dateValidite=$dateValidite, idContrat=$idContrat, codeFonction=$codeFonction, canalCode=$canalCode)"
    }
}
