/*
 * Offers a screen-tracking hook that receives the analytics API and the current activity as
 * arguments instead of holding them.
 */
package net.norvemex.mescomptes.profile.info

import android.app.Activity
import fr.lorveto.celebrus.CelebrusApi

class ProfileInfoTracking {

    fun trackScreen(celebrusWrapper: CelebrusApi, activity: Activity) {
    }
}
