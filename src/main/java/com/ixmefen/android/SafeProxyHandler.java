package com.ixmefen.android;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wrapper that catches exceptions and simply reports them, rather than allowing them to incorrectly propagate to integrator.
 */
public class SafeProxyHandler implements InvocationHandler {
    public final Object target;

    public SafeProxyHandler(final Object target) {
        this.target = target;
    }

    /**
     * Returns the zero value of a primitive return type (0, false, '\0'), or null for objects and
     * void. For void, Array.newInstance throws and that failure is swallowed.
     */
    public static Object defaultReturnValue(final Method method) {
        final Class<?> returnType = method.getReturnType();
        try {
            if (returnType.isPrimitive()) {
                // Default value of the primitive type; void is rejected and ends in null below.
                return Array.get(Array.newInstance(returnType, 1), 0);
            }
        } catch (final Throwable thr) {
            // Every failure except thread death is dropped so that a null default can still be
            // returned.
            CommonUtils.rethrowIfThreadDeath(thr);
        }
        return null;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException. The cause
        // is reported so the real error is recorded, not the reflection wrapper.
        try {
            return method.invoke(target, args);
        } catch (final InvocationTargetException itex) {
            if (itex.getCause() != null) {
                CommonUtils.reportError(itex.getCause());
            } else {
                CommonUtils.reportError(itex);
            }
        } catch (final Throwable thr) {
            CommonUtils.reportError(thr);
        }
        // Only reached after a failure. The caller gets a default value instead of the exception.
        return defaultReturnValue(method);
    }

    /**
     * Creates a safe proxy with specified target and interfaces.
     *
     * @param <T> The interface type.
     * @param target The target.
     * @param interfaces The interfaces the returned object will implement.
     * @return A new proxy which safely forwards all calls to specified target.
     */
    public static <T> T createProxy(final T target, final Class<?>... interfaces) {
        return (T) Proxy.newProxyInstance(SafeProxyHandler.class.getClassLoader(), interfaces, new SafeProxyHandler(target));
    }
}
