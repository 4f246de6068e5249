/*
 * Keeps a shared map from font names to Typefaces loaded from the application's assets, and hands
 * them out with a fallback to a default font. initFonts replaces the map, loads each listed font
 * except the default, then always tries to load the default last. getTypeFace only reads that map,
 * so before a successful initFonts it returns null for every name.
 */
package com.melretix.cbmd.widget.graph.utils

import android.content.res.AssetManager
import android.graphics.Typeface
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder

class FontsHolder {

    companion object {
        val instance = LOADER.INSTANCE

        const val TAG = "FontsHolder"

        const val DEFAULT_FONT = "BNPP Type Regular v2.otf"

        @JvmField
        var fonts = HashMap<String, Typeface>()

        @JvmStatic
        fun getTypeFace(name: String?): Typeface? {
            return if (name != null) {
                // An unknown name falls back to the default entry, which is itself null if the
                // default failed to load.
                fonts[name] ?: fonts[DEFAULT_FONT]
            } else {
                fonts[DEFAULT_FONT]
            }
        }

        private fun getFontFromAssets(manager: AssetManager, fontName: String): Typeface {
            return Typeface.createFromAsset(manager, fontName)
        }

        @JvmStatic
        fun initFonts(fontsList: List<String>?) {
            try {
                val assetManager = ApplicationContextHolder.getInstance().applicationContext.assets
                // Fonts from an earlier call are dropped here, so a later failure leaves only what
                // this call loaded.
                fonts = HashMap()
                if (fontsList != null) {
                    for (font in fontsList) {
                        LogProvider.logger.d(TAG, "Fonts from assets : $font")
                        // Trimming and ignoring case skips any listing of the default here,
                        // because it is loaded once below.
                        if (!font.trim { it <= ' ' }.equals(DEFAULT_FONT, true)) {
                            try {
                                fonts[font] = getFontFromAssets(assetManager, font)
                            } catch (e: Exception) {
                                LogProvider.logger.e(TAG, "Error on loading font : $font", e)
                            }
                        }
                    }
                } else
                    LogProvider.logger.d(TAG, "initFonts: fontsList should'nt be null.")

                // Make sure to set default font;
                fonts[DEFAULT_FONT] = getFontFromAssets(assetManager, DEFAULT_FONT)

            } catch (ex: Exception) {
                // A listed font that fails to load is skipped above, so only a failure to reach
                // the assets or to load the default font ends up here.
                LogProvider.logger.e(
                    TAG,
                    "Error on initialising fonts",
                    ex
                )
            }
        }
    }

    object LOADER {
        val INSTANCE = FontsHolder()
    }

}
