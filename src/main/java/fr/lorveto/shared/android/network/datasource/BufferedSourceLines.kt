/*
 * Reads a buffered source lazily as UTF-8 lines: each next call reads one line, and iteration
 * stops once the source is exhausted.
 */
package fr.lorveto.shared.android.network.datasource

import okio.BufferedSource

fun BufferedSource.linesIterator(): Iterator<String> = object : Iterator<String> {
    override fun next(): String = readUtf8Line()!!

    override fun hasNext(): Boolean = !exhausted()
}

fun BufferedSource.lines(): Sequence<String> = Sequence {
    linesIterator()
}
