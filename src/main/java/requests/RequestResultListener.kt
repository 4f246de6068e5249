package requests

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import splashrouting.SplashView

/**
 * The outcome of the splash screen's "/request" message (declared nowhere in the first commit;
 * written from SplashWearActivity): when it could not be sent (no phone connected, Play services
 * missing), the splash screen shows its error; otherwise the phone's answer comes through the
 * data layer service.
 */
class RequestResultListener(private val view: SplashView) : OnCompleteListener<Int> {
    override fun onComplete(task: Task<Int>) {
        if (!task.isSuccessful) {
            view.showError()
        }
    }
}
