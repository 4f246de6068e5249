package net.norvemex.mescomptes.profile.info

import androidx.fragment.app.FragmentActivity
import fr.lorveto.celebrus.CelebrusApi
import net.norvemex.mescomptes.R

/**
 * Sends to Celebrus the long press on the profile screen's id (ProfileAndParametersFragment's profileIdTextView),
 * as a control of the screen it is shown in.
 */
class ProfilePictureLongClickTracker {

    fun track(celebrus: CelebrusApi, activity: FragmentActivity) {
        celebrus.trackControl(activity.javaClass.simpleName, "Profil - appui long", R.id.profileIdTextView)
    }
}
