package fr.lorveto.android.common.share

/**
 * Holds the bitmaps written for sharing; the application clears them at each process start.
 */
interface BitmapCacheController {
    fun clearCache()
}
