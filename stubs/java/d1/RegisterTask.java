// Stand-in for Play services' listener registration task: run on the API manager's handler, it
// makes the register call, whose outcome completes the task source.
package d1;

import com.google.android.gms.tasks.TaskCompletionSource;

import c1.ApiClient;

public final class RegisterTask {
    public final RegistrationPair pair;
    public final TaskCompletionSource<Void> source;

    public RegisterTask(RegistrationPair pair, TaskCompletionSource<Void> source) {
        this.pair = pair;
        this.source = source;
    }

    public void run(ApiClient client) {
        pair.register.register(source);
    }
}
