/*
 * Pairs a callback's name with its Parametres in one immutable value.
 */
package fr.lorveto.hubproduct.callback.domain

data class Callback(val name: String,
                    val parametres: Parametres)
