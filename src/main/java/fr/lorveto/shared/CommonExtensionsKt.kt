/*
 * Standalone extension helpers for lists, strings, maps and BigDecimal sums. None of them keeps
 * state; toTitleCase builds on capitalizeFirstLetter and sanitize builds on removeAccents.
 */
package fr.lorveto.shared

import java.math.BigDecimal
import java.text.Normalizer
import java.util.Locale

/**
 * Uses contains, so the check is linear in list size; for example [1, 2].addIfAbsent(2) returns
 * false and leaves the list unchanged.
 */
fun <E> MutableList<E>.addIfAbsent(element: E): Boolean {
    return if (this.contains(element)) {
        false
    } else {
        this.add(element)
        true
    }
}

fun String.capitalize(): String {
    if (isEmpty()) return this
    return substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
}

fun String.capitalizeFirstLetter() : String {
    return when {
        length > 0 -> {
            val firstChar = this[0]
            // Title case is applied only to a lowercase first character, so "élan" becomes "Élan"
            // while "9x" stays "9x".
            val firstLetter = if (firstChar.isLowerCase()) {
                firstChar.titlecase()
            } else {
                firstChar.toString()
            }
            "$firstLetter${substring(1)}"
        }
        else -> this
    }
}

fun String.toTitleCase(): String {
    // Lowercasing first makes "HELLO WORLD" become "Hello World"; splitting on single spaces turns
    // repeated spaces into empty words, which are kept as they are.
    return this.lowercase(Locale.getDefault()).split(" ").joinToString(separator = " ", transform = String::capitalizeFirstLetter)
}

fun <K, V> Map<K?, V>.copyNonNullKeys(): Map<K, V> {
    return this.entries
        .filter { (key, _) -> key != null } // removing null keys
        .associate { (key, value) -> key!!.to(value) }
}

/**
 * Size of both maps determines the initial capacity.
 * It is safe to use non-null vals of map in reduce.
 */
fun <K, V> Map<K, V>.mergeMaps(
    other: Map<K, V>,
    reduce: (V, V) -> V
): Map<K, V> =
    LinkedHashMap<K, V>(this.size + other.size)
        .apply { putAll(this@mergeMaps) }
        .apply {
            other.forEach { (key, value) ->
                val otherValue = this[key]
                // A key present in both maps with a non-null value here becomes reduce(value from
                // other, value from this), with other's value first; otherwise other's value is
                // used. Example: {a=1}.mergeMaps({a=2, b=3}, +) gives {a=3, b=3}.
                this[key] = (if (otherValue == null) null else reduce(value, otherValue))
                    ?: value
            }
        }

/**
 * An empty iterable returns BigDecimal.ZERO.
 */
fun <K> Iterable<K>.sumOfAmounts(selector: (K) -> BigDecimal): BigDecimal {
    var sum = BigDecimal.ZERO
    for (element in this) {
        sum = sum.add(selector(element))
    }
    return sum
}

@OptIn(ExperimentalStdlibApi::class)
fun String.removeAccents(): String {
    // NFD splits "é" into "e" plus a combining accent, and the regex then removes the accent, so
    // "Élan" becomes "elan".
    return lowercase(Locale.getDefault())
        .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

/**
 * The listed punctuation, including the euro sign, is deleted outright; any other run of
 * non-alphanumeric, non-space characters becomes one space, so "l'été" gives "lete" and "a-b"
 * gives "a b".
 */
fun String.sanitize(): String {
    return removeAccents()
        .replace("[,:?%\u20ac']+".toRegex(), "")
        .replace("[^a-zA-Z0-9 ]+".toRegex(), " ")
}

/**
 * Reading this on a when makes the when an expression, so the compiler requires every case to be
 * covered.
 */
val <T> T.exhaustive: T
    get() = this
