/*
 * Sets up three ways to run work, all from fields built once at construction. c() hands work to a,
 * the i built around the executor given to the constructor. b() returns an Executor that forwards
 * to d(), and d() posts to a Handler tied to the main looper.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.i;

import java.util.concurrent.Executor;

public class b implements a {

    public final Handler b = new Handler(Looper.getMainLooper());

    // Hands every task to the main-thread handler.
    public final Executor c = new Executor() {
        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            b.this.d(runnable);
        }
    };

    public final i a;

    public b(Executor executor) {
        this.a = new i(executor);
    }

    @Override // androidx.work.impl.utils.taskexecutor.a
    public i a() {
        return this.a;
    }

    @Override // androidx.work.impl.utils.taskexecutor.a
    public Executor b() {
        return this.c;
    }

    @Override // androidx.work.impl.utils.taskexecutor.a
    public void c(Runnable runnable) {
        this.a.execute(runnable);
    }

    public void d(Runnable runnable) {
        // post() only queues the task, so it runs on the main thread after this call returns, even
        // when the caller is already on that thread.
        this.b.post(runnable);
    }
}
