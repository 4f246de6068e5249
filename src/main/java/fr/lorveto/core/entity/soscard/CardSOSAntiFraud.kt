/*
 * Pairs an integer returnCode with a message string, both required.
 */
package fr.lorveto.core.entity.soscard

data class CardSOSAntiFraud (val returnCode: Int,
                             val message: String)
