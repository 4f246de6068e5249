package fr.lorveto.android.common.fingerprint.activation;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView;

import java.util.concurrent.Executor;

// Forwards view calls on the given executor, dropping them while no view is attached.
public final class ThreadSafeDeviceSecureView implements DeviceSecureView, ValueHolder<DeviceSecureView> {
    /**
     * Not final and not volatile: set through setValue() and read inside executor tasks, so it is meant
     * to be changed on the executor's thread.
     */
    public DeviceSecureView delegate;
    public final Executor executor;

    public ThreadSafeDeviceSecureView(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns this wrapper, so callers get the executor-routed view rather than the raw delegate.
     */
    @Override
    public DeviceSecureView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view; queued calls then do nothing.
     */
    @Override
    public void setValue(DeviceSecureView deviceSecureView) {
        this.delegate = deviceSecureView;
    }

    @Override
    public void showDeviceNotSecure() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, so a result that arrives after detach is dropped.
                if (delegate != null) {
                    delegate.showDeviceNotSecure();
                }
            }
        });
    }

    @Override
    public void showDeviceSecure() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDeviceSecure();
                }
            }
        });
    }
}
