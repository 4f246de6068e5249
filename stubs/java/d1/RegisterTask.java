// Stand-in for Play services' listener registration task: run on the API manager's handler, it
// makes the register call, whose outcome completes the task source.
package d1;

import c1.ApiClient;
import q1.TaskSource;

public final class RegisterTask {
    public final RegistrationPair pair;
    public final TaskSource<Void> source;

    public RegisterTask(RegistrationPair pair, TaskSource<Void> source) {
        this.pair = pair;
        this.source = source;
    }

    public void run(ApiClient client) {
        pair.register.register(source);
    }
}
