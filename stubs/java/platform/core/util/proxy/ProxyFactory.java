package platform.core.util.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import platform.core.kyc.presentation.ActionsController;
import platform.core.kyc.presentation.DashboardPresenter;
import platform.core.kyc.presentation.SecondaryListener;
import platform.core.kyc.presentation.WidgetListener;

/**
 * Stand-in for platform.core.util.proxy.ProxyFactory (outside library, not served); only what DashboardFragment calls.
 */
public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static WidgetListener createWidgetListener(Holder<WidgetListener> holder) {
        return toHolder(WidgetListener.class, holder);
    }

    public static SecondaryListener createSecondaryListener(Holder<SecondaryListener> holder) {
        return toHolder(SecondaryListener.class, holder);
    }

    public static DashboardPresenter createPresenter(Executor executor, DashboardPresenter presenter) {
        return onExecutor(DashboardPresenter.class, executor, presenter);
    }

    public static ActionsController createActionsController(Executor executor, ActionsController controller) {
        return onExecutor(ActionsController.class, executor, controller);
    }

    /** Calls reach the holder's current value; while the holder is empty they are dropped. */
    public static <T> T toHolder(Class<T> type, Holder<T> holder) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(holder, args);
            }
            T target = holder.get();
            return target == null ? null : invoke(method, target, args);
        }));
    }

    /** Each call (no result: the proxied types have void methods) runs on the executor. */
    public static <T> T onExecutor(Class<T> type, Executor executor, T target) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(target, args);
            }
            executor.execute(() -> invoke(method, target, args));
            return null;
        }));
    }

    private static Object invoke(java.lang.reflect.Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }
}
