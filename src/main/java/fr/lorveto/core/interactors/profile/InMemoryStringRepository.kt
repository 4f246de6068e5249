/*
 * Holds one nullable string in memory, starting as null.
 */
package fr.lorveto.core.interactors.profile

class InMemoryStringRepository {
	var value: String? = null
}
