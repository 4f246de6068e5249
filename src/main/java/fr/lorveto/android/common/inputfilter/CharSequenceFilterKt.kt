/*
 * Tests whole text against an InputFilterType pattern; null text yields false.
 */
package fr.lorveto.android.common.inputfilter

fun CharSequence?.matchesInputType(type: InputFilterType): Boolean {
    return this?.matches(type.regex.toRegex()) ?: false
}
