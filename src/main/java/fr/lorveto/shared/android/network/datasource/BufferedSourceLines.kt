package fr.lorveto.shared.android.network.datasource

import okio.BufferedSource

fun BufferedSource.linesIterator(): Iterator<String> = object : Iterator<String> {
    override fun next(): String = y0()

    override fun hasNext(): Boolean = !exhausted()
}

fun BufferedSource.lines(): Sequence<String> = Sequence {
    linesIterator()
}
