package platform.core.features.modules.badge;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for platform.core.features.modules.badge.BadgeDrawables (outside library, not served); only what DashboardFragment calls.
 */
public final class BadgeDrawables {
    public static final BadgeDrawables INSTANCE = new BadgeDrawables();

    private BadgeDrawables() {
    }

    /** The icon itself; the library draws the label over it as a badge. */
    public Drawable createBadgeIcon(Context context, int iconRes, String label) {
        return ContextCompat.getDrawable(context, iconRes);
    }
}
