package com.brataza.cci.tx.service.utilities;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * Utility class used to load the different font types used in the tx app from the assets.
 *
 */
public class TxFontsHolder {

	public static final String TAG = "FontsHolder";	
	/**
	 * Replaced wholesale by initFonts; holders of the old map do not see the new fonts.
	 */
	public HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();	

	public static final String DEFAULT_FONT = "BNPP Type Regular v2.otf";

	public static TxFontsHolder getInstance()
	{
		return LOADER.INSTANCE;
	}

	/**Subclass to make the singleton thread-safe.
	 * @see TxFontsHolder
	 */
	public static final class LOADER
	{
		public static final TxFontsHolder INSTANCE = new TxFontsHolder();
	}
	
	/**Function to return font from asset folder.
	 * @return Typeface
	 */
	public static Typeface getFontFromAssets(AssetManager manager,String name)
			throws Exception {
		// The name is a path relative to the assets root.
		return Typeface.createFromAsset(manager, name);
	}
	public HashMap<String, Typeface> getFonts() {
		return fonts;
	}
	private TxFontsHolder() {}

	/**Function to return the typeface for a font name, or the default font.
	 * @param name Font name
	 * @return Typeface
	 */
	public Typeface getTypeFace(String name) {
		if (name != null) {
			Typeface typeFace = fonts.get(name);
			if (typeFace != null)
				return typeFace;
			else
				return fonts.get(DEFAULT_FONT);
		} else {
			return fonts.get(DEFAULT_FONT);

		}
	}

	/**Function to initialize all fonts in the assets.
	 * @param fontFiles List of font files to load
	 */
	public void initFonts(List<String> fontFiles) {

		try {
			Context context = ApplicationContextHolder.getInstance()
					.getApplicationContext();
			AssetManager assets = context.getAssets();
			Typeface font = null;
			// A fresh map is built, so fonts loaded by an earlier call and not listed again are
			// dropped.
			fonts = new HashMap<String, Typeface>();
			for (String fontFile : fontFiles) {
				Logger.d(TAG, "Fonts from assets : " + fontFile);
				// The default font is skipped here because it is always loaded below; the check
				// trims and ignores case, but the stored key is the untrimmed name.
				if (fontFile != null
						&& !fontFile.trim().equalsIgnoreCase(DEFAULT_FONT)) {
					try {
						font = getFontFromAssets(assets, fontFile);
						if (font != null) {
							fonts.put(fontFile, font);
						}
					} catch (Exception e) {
						Logger.e(TAG, "Error on loading font " + fontFile, e);
					}
				}
			}

			// add default font always
			font = getFontFromAssets(assets, DEFAULT_FONT);
			fonts.put(DEFAULT_FONT, font);
		} catch (Exception e) {
			Logger.e(TAG, "Error on initialising fonts", e);
		}
	}

}
