/*
 * Campaign tag and id, both nullable, so either may be absent.
 */
package fr.lorveto.hubproduct.callback.domain

data class Campaign(val tag: String?,
                    val id: String?)
