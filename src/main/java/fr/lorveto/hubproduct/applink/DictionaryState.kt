/*
 * Result of loading the dictionary: a failure that carries no detail, or the mapped entries.
 */
package fr.lorveto.hubproduct.applink

sealed class DictionaryState {
    object Failure : DictionaryState()
    data class Success(val dictionaryList: List<DictionaryItemEntity>) : DictionaryState()
}
