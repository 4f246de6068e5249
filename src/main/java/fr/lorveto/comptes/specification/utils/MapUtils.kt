/*
 * Map helpers that each fill a new mutable map from the receiver's entries.
 */
package fr.lorveto.comptes.specification.utils

/**
 * Entries with null values are skipped, which narrows the value type to non-null.
 */
fun <K, V : Any> Map<K, V?>.withoutNullValues(): Map<K, V> = mutableMapOf<K, V>().apply {
    this@withoutNullValues
            .forEach { (key, value) -> value?.let { this[key] = value } }
}

/**
 * mutableMapOf yields a LinkedHashMap, so the receiver's iteration order is preserved.
 */
fun <K, V> Map<K, V>.toLinkedMap(): MutableMap<K, V> = mutableMapOf<K, V>().apply {
    this@toLinkedMap
            .forEach { this[it.key] = it.value }
}
