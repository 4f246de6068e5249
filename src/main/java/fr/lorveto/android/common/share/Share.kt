package fr.lorveto.android.common.share

/**
 * Something that can be shared; ExecutingShareDelegate runs it on an executor.
 */
interface Share {
    fun share()
}
