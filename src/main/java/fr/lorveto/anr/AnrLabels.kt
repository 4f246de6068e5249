/*
 * Holds one mutable label string shared through the companion object.
 */
package fr.lorveto.anr

interface AnrLabels {

    companion object {
        var label: String = "Mon compte/incitation ANR"
    }
}
