/*
 * Abstracts triggering a load; DematLoaderImpl turns it into a display request.
 */
package fr.lorveto.android.common.demat

interface DematLoader {

    fun load()
    }
