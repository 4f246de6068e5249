/*
 * Loads typefaces from the application's assets into a shared name-keyed map and serves them,
 * falling back to the default font. initFonts must run first: until then getTypeFace returns null,
 * and each call replaces the map.
 */
package com.melretix.cci.mobile.module.core.service.utils

import android.content.res.AssetManager
import android.graphics.Typeface

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder

object FontsHolder {

    private var TAG: String = "FontsHolder"
    /**
     * Keyed by the asset name exactly as passed to initFonts, untrimmed, so lookups must use the
     * same string.
     */
    var fonts: HashMap<String, Typeface?> = HashMap()
    var DEFAULT_FONT: String = "BNPP Type Regular v2.otf"


    private fun getFontFromAssets(manager: AssetManager, fontName: String): Typeface? {
        return Typeface.createFromAsset(manager, fontName)
    }



    @JvmStatic
    fun getTypeFace(name: String?): Typeface? {
        return name?.let {
            fonts[it] ?: fonts[DEFAULT_FONT]
        } ?: run {
            fonts[DEFAULT_FONT]
        }
    }

    @JvmStatic
    fun initFonts(fontsList: List<String>) {
        try {
            val manager = ApplicationContextHolder.getInstance().applicationContext.assets
            fonts = HashMap()
            for (font in fontsList) {
                LogProvider.logger.d(TAG, "Fonts from assets : $font")
                // The default font is loaded separately after the loop
                if (!font.trim { it <= ' ' }.equals(DEFAULT_FONT, ignoreCase = true)) {
                    try {
                        val file = getFontFromAssets(manager, font)
                        if (file != null) {
                            fonts[font] = file
                        }
                    } catch (e: Exception) {
                        LogProvider.logger.e(TAG, "Error on loading font : $font", e)
                    }
                }
            }
            val defaultFont = getFontFromAssets(
                manager, DEFAULT_FONT
            )
            // If loading the default font throws, the outer catch logs it and the map keeps the
            // fonts loaded above but has no default entry.
            fonts[DEFAULT_FONT] = defaultFont
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error on initialising fonts", e)
        }
    }
}
