/*
 * Holds a key/value string pair. Equality and hashing both use the two strings, so items with the
 * same key and value compare equal and hash alike. toString labels the item KeyValueDisplayModel.
 */
package fr.lorveto.android.common.ui.displaymodel

class ServiceDisplayItem(val key: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceDisplayItem) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyValueDisplayModel(key=$key, value=$value)"
    }
}
