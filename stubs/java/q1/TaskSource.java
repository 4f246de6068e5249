// Stand-in for Play services' TaskCompletionSource under its short name in the watch app (q1):
// the real one, with a() to add a completion listener to its task.
package q1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public Task<T> getTask() {
        return source.getTask();
    }

    public void setResult(T result) {
        source.trySetResult(result);
    }

    public void setException(Exception e) {
        source.trySetException(e);
    }

    /** Completes this source as the task completes. */
    public void completeFrom(Task<T> task) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                setResult(done.getResult());
            } else {
                Exception e = done.getException();
                setException(e != null ? e : new java.util.concurrent.CancellationException("canceled"));
            }
        });
    }

    public TaskSource<T> a(OnCompleteListener<T> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }
}
