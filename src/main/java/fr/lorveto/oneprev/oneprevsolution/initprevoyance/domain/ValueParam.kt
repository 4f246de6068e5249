/*
 * Code and label pair, ranked by its integer order; all values are required.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class ValueParam(
    val valueCode: String,
    val valueLabel: String,
    val order: Int
)
