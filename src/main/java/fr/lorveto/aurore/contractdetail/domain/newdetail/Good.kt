/*
 * Describes one good by usage, type, marque and modele, all nullable.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class Good(val usage: String?, val type: String?, val marque: String?, val modele: String?)
