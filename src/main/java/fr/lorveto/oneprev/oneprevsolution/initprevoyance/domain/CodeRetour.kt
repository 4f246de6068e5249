package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * @property returnCode the initPrevoyance server return code
 * @property message the message corresponding to the server return code
 * @property informationMessage the additional information about the initPrevoyance return code state
 */
class CodeRetour(val returnCode: Int?, val message: String?, val informationMessage: String?) {
    /**
     * Compares the return code and both messages, so equal codes with different messages are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeRetour) return false

        if (returnCode != other.returnCode) return false
        if (message != other.message) return false
        if (informationMessage != other.informationMessage) return false

        return true
    }

    /**
     * Null fields count as 0 in the combined hash.
     */
    override fun hashCode(): Int {
        var result = returnCode?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (informationMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CodeRetour(returnCode=$returnCode, message=$message, informationMessage=$informationMessage)"
    }


}
