/*
 * One extra labelled value on an inquiry, with an order number. Equality and hash cover label,
 * value and order, so two fields that differ only in order are distinct.
 */
package fr.valtalia.gedeo.detailed.domain

class GedeoAdditionalField(val label: String, val value: String, val order: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GedeoAdditionalField) return false

        if (label != other.label) return false
        if (value != other.value) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        // The order is added as its raw Int. For example, label hash 5, value hash 7 and order 2
        // give (5*31+7)*31+2 = 5024.
        result = 31 * result + order
        return result
    }

    override fun toString(): String {
        return "GedeoAdditionalFields(label=$label, value=$value, order=$order)"
    }


}
