/*
 * Tests whether an optional string parses to an integer of five or more; null or non-numeric input
 * gives false.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

class DynamicParamChecker {

    companion object

    fun isAtLeastFive(primaryDynamicParam: String?): Boolean {
        val integer = primaryDynamicParam?.toIntOrNull()

        return integer != null && integer >= 5
    }

}
