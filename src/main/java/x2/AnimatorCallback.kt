package x2

import android.app.Activity

/**
 * Told by the weather animator how far the weather icon has gone (declared nowhere in the first
 * commit; written from OfflineInfoWearActivity): the weather background of the activity's window
 * fades to half as the icon leaves the first page.
 */
class AnimatorCallback(private val activity: Activity) {
    fun onProgress(progress: Float) {
        activity.window.decorView.background?.mutate()?.alpha = (255 * (1f - progress / 2f)).toInt()
    }
}
