package fr.lorveto.core.interactors.dashboard

/**
 * Simple comparator ordering items by the value returned by a selector
 */
class SelectorComparator<T> (
    private val selector: (T) -> Comparable<*>?
) : Comparator<T> {
    /**
     * compareValues orders null before any non-null value, so groups whose selector returns null
     * sort first.
     */
    override fun compare(left: T, right: T): Int {
        return compareValues(selector(left), selector(right))
    }
}
