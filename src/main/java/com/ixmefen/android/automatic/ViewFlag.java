/*
 * Two view flags; containsAny returns true only if the flag is one of those passed.
 */
package com.ixmefen.android.automatic;

public enum ViewFlag
{
	ORIENTATION,
	WEBVIEW_SESSION_SHARING;

	public static boolean containsAny(ViewFlag viewFlag,
			ViewFlag... viewFlagValues)
	{
		for (ViewFlag viewFlagValue : viewFlagValues)
		{
			if (viewFlag == viewFlagValue)
			{
				return true;
			}
		}

		return false;
	}
}
