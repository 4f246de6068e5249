package tracking

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The outcome of a "/track" message (declared nowhere in the first commit; written from
 * SplashWearActivity): a tracking message that could not be sent is only logged.
 */
class TrackResultListener(private val source: Any) : OnCompleteListener<Int> {
    override fun onComplete(task: Task<Int>) {
        if (!task.isSuccessful) {
            Log.w("TrackResultListener", "track message of ${source.javaClass.simpleName} not sent", task.exception)
        }
    }
}
