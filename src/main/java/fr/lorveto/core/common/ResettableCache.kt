package fr.lorveto.core.common

/**
 *  An interface that provides cache operations such as [clear], [flush] and/or [reset].
 * */
interface ResettableCache {
    /**
     * Only the names of clear, flush and reset are fixed here; each implementation decides how
     * they differ.
     */
    fun clear()
    fun flush()
    fun reset()
}
