/*
 * Resolves a theme attribute against the context's current theme. It returns either the whole
 * TypedValue or just its data or resource id.
 */
package fr.lorveto.android.common.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ThemeAttributes {

    public static TypedValue resolveAttribute2(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The true flag makes the theme follow resource references down to the final value.
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue;
    }

    public static int getAttributeData(Context context, int attr) {
        return resolveAttribute2(context, attr).data;
    }

    public static int getAttributeResourceId(Context context, int attr) {
        return resolveAttribute2(context, attr).resourceId;
    }
  
}
