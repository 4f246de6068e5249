/*
 * Static helpers that wrap drawables with DrawableCompat and tint them, either with an explicit
 * colour or with a colour read from the current theme. The theme-based methods funnel through
 * tintWithThemeAttribute, which resolves the attribute via ThemeAttributes and applies it as the
 * tint. loadThemedDrawable loads a resource and then tints it with colorPrimary.
 */
package fr.lorveto.android.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import fr.lorveto.android.common.helpers.ThemeAttributes;

public class DrawableTints {

    public static Drawable tintDrawableResource(Context context, int drawableResId, int tintColor) {
        Drawable sectionFilterDrawable = DrawableCompat.wrap(
                ContextCompat.getDrawable(context, drawableResId));

        DrawableCompat.setTint(sectionFilterDrawable, tintColor);
        return sectionFilterDrawable;
    }

    public static Drawable tintWithThemeColor(Context context, Drawable source) {
        return tintWithThemeAttribute(context, source, android.R.attr.colorPrimary);
    }

    private static Drawable tintWithThemeAttribute(Context context, Drawable source, int attribute) {
        // The tint is set on the wrapper, not on source, so callers should keep using the returned
        // drawable rather than the one they passed in.
        final Drawable wrapped = DrawableCompat.wrap(source);
        DrawableCompat.setTint(wrapped, ThemeAttributes.getAttributeData(context, attribute));
        return wrapped;
    }

    public static Drawable loadThemedDrawable(Context context, int drawableId) {
        final Drawable source = ContextCompat.getDrawable(context, drawableId);
        return tintWithThemeColor(context, source);
    }

    /**
     * Same as tintWithThemeColor with the theme's accent colour (written from its callers: the profile
     * avatar sheet's option icons and the hub savings detail menus).
     */
    public static Drawable tintWithColorAccent(Context context, Drawable source) {
        return tintWithThemeAttribute(context, source, android.R.attr.colorAccent);
    }
}
