/*
 * Holds the text and icon color for one waiting-contract row, with value equality, so two models
 * built from the same values compare equal.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts

import androidx.annotation.ColorRes

class WaitingContractDisplayModel(
    val type: String,
    val date: String,
    val id: String,
    @ColorRes val iconColorRes: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingContractDisplayModel) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (id != other.id) return false
        if (iconColorRes != other.iconColorRes) return false
        return true
    }

    /**
     * Combines the four fields with the usual multiplier 31, in line with equals, so equal models
     * hash alike; the color resource id is added as is.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + iconColorRes
        return result
    }

    override fun toString(): String {
        return "DocsStmtsWaitingContractDisplayModel(type=$type, date=$date, id=$id, iconColorRes=$iconColorRes)"
    }
}
