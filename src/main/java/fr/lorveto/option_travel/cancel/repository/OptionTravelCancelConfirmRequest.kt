/*
 * Holds the journey id and ikacmon value of one cancel call, with value equality.
 */
package fr.lorveto.option_travel.cancel.repository

class OptionTravelCancelConfirmRequest(
    val idJourney: String,
    val ikacmon: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionTravelCancelConfirmRequest) return false

        if (idJourney != other.idJourney) return false
        if (ikacmon != other.ikacmon) return false

        return true
    }

    /**
     * Combines both fields the way equals compares them, so two requests with the same pair hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = idJourney.hashCode()
        result = 31 * result + ikacmon.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptionTravelCancelConfirmRequest(idJourney=$idJourney, ikacmon=$ikacmon)"
    }
}
