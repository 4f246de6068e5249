package com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

/**
 * This class reads displayer parameters from intent extras.
 * 
 *
 */
public final class DisplayerUtils {

	/**
	 * Returns pop enter animation string.<br>
	 * 
	 * @param intentExtras intent extras
	 * @return pop enter animation value
	 */
	public static String getPopEnterAnimation(final Bundle intentExtras) {
		String ret = null;

		if (intentExtras != null) {
			final Object anim = intentExtras.get(HtmlDisplayerConstants.POP_ENTER);
			if (anim != null) {
				ret = anim.toString();
			}
		}

		return ret;
	}

	/**
	 * Returns pop exit animation string.<br>
	 *  
	 * @param intentExtras intent extras
	 * @return pop exit animation value
	 */
	public static String getPopExitAnimation(final Bundle intentExtras) {
		String ret = null;

		if (intentExtras != null) {
			final Object anim = intentExtras.get(HtmlDisplayerConstants.POP_EXIT);
			if (anim != null) {
				ret = anim.toString();
			}
		}

		return ret;
	}

	/**
	 * Checks if going back in webview history is enabled.<br>
	 * By default it is enabled.<br>
	 * If <code>GO_BACK_HISTORY</code> is set to <code>false</code>, it is disabled.
	 * 
	 * @param intentExtras intent extras
	 * @return false only if <code>GO_BACK_HISTORY</code> is set to <code>false</code>
	 */
    public static boolean isGoBackHistoryEnabled(final Bundle intentExtras) {
        boolean ret = true;

        if (intentExtras != null) {
            final Object enabled = intentExtras.get("GO_BACK_HISTORY");
            final String enabledString = (enabled != null) ? enabled.toString() : null;

            if (Boolean.FALSE.toString().equalsIgnoreCase(enabledString)) {
                ret = false;
            }
        }

        return ret;
    }
    
    
    /**
     * Checks if hardwareAcceleration has to be applied or not.<br>
     * By default its value is false.<br>
     * 
     * @param intentExtras intent extras
     * @return true only if hardware acceleration is set to <code>true</code>
     */

    public static boolean isHardwareAccelerationEnabled(final Bundle intentExtras) {
        boolean ret = false;
        
        if (intentExtras != null) {
            final Object enabled = intentExtras.get(HtmlDisplayerConstants.HARDWARE_ACCELERATED);
            final String enabledString = (enabled != null) ? enabled.toString() : null;
            
            if (Boolean.TRUE.toString().equalsIgnoreCase(enabledString)) {
                ret = true;
            }
        }


        return ret;
    }
    

    /**
     * Checks is loading dialog should be displayed or not.<br>
     * By default loading dialog is enabled.
     * 
     * @param intentExtras intent extras
     * @return false only if <code>SHOW_LOADING_DIALOG</code> is set to <code>false</code>
     */
    public static boolean isLoadingDialogEnabled(final Bundle intentExtras) {
        boolean ret = true;

        if (intentExtras != null) {
            final Object enabled = intentExtras.get("SHOW_LOADING_DIALOG");
            final String enabledString = (enabled != null) ? enabled.toString() : null;

            if (Boolean.FALSE.toString().equalsIgnoreCase(enabledString)) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Checks if zoom options is enabled or not.<BR/>
     * By default value is false.<br/>
     * 
     * @param intentData intent extras
     * @return true only if zoom is set to <code>true</code>
     */
	public static boolean isZoomEnabled(final Bundle intentData) {
		boolean ret = false;

		if (intentData != null) {
			final Object enabled = intentData
					.get(HtmlDisplayerConstants.ZOOM_FEATURE);
			final String enabledString = (enabled != null) ? enabled.toString()
					: null;

			if (Boolean.TRUE.toString().equalsIgnoreCase(enabledString)) {
				ret = true;
			}
		}

		return ret;
	}

    /**
     * Returns URL of the <code>HtmlDisplayerActivity</code>.
     * 
     * @param intentExtras intent extras
     * @return the URL, or null if none is set
     */
    public static String getUrl(final Bundle intentExtras) {
        String ret = null;
        
        if (intentExtras != null) {
            final Object url = intentExtras.get(HtmlDisplayerConstants.URL);
            if (url != null) {
                ret = url.toString();
            }
        }
        
        return ret;
    }
    
    /**
     * Checks if default back button behavior should be overridden or not.
     * 
     * @param intentExtras intent extras
     * @return true only if <code>OVERRIDE_DEFAULT_BACK</code> is set to <code>true</code>
     */
    public static boolean isOverrideDefaultBack(final Bundle intentExtras) {
        boolean ret = false;

        if (intentExtras != null) {
            final Object enabled = intentExtras.get("OVERRIDE_DEFAULT_BACK");
            final String enabledString = (enabled != null) ? enabled.toString() : null;

            if (Boolean.TRUE.toString().equalsIgnoreCase(enabledString)) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Store into a json string all parameters passed to the displayer.
     * @param presentationParameters parameters passed to the displayer
     * @return the parameters as json, or "{}" if there are none
     */
    public static String getParametersAsJson(final Bundle presentationParameters) {
        String parametersAsJson;

        if (presentationParameters != null) {
            // Create an empty parameters map to store all parameters
            final Map<String, Object> parametersMap = new HashMap<String, Object>();

            // Fill parameters map from presentation parameters
            for (final String key : presentationParameters.keySet()) {
                parametersMap.put(key, presentationParameters.get(key));
            }

            // Transform parameters map in json string
            final Gson parametersSerializer = new Gson();
            parametersAsJson = parametersSerializer.toJson(parametersMap);
        } else {
            parametersAsJson = "{}";
        }
        return parametersAsJson;
    }
}
