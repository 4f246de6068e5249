/*
 * Declares one callback that hands an EmbeddedConnectionActivity to whatever implements it.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded

interface EmbeddedActivityListener {
    fun attach(context: EmbeddedConnectionActivity)
}
