/*
 * Builds dynamic proxies whose calls do no work and return a fixed default. createProxy attaches a
 * new handler to the given interfaces. For each call, invoke first tells the current event
 * listener about it, except for isNonNull, and then returns defaultReturnValue for the method's
 * return type. A listener failure is reported and does not stop the default from being returned.
 */
package com.ixmefen.android;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NullProxyHandler implements InvocationHandler {

    public static Object defaultReturnValue(final Method method) {
        final Class returnType = method.getReturnType();
        try {
            // Numeric primitives get -1, boolean gets false and char gets the zero character. Void
            // and any reference type fall through to null, so an int method returns -1 rather than
            // 0.
            if (returnType.isPrimitive()) {
                if (returnType == Boolean.TYPE) {
                    return Boolean.FALSE;
                } else if (returnType == Character.TYPE) {
                    return Character.valueOf('\0');
                } else if (returnType == Byte.TYPE) {
                    return Byte.valueOf((byte) -1);
                } else if (returnType == Short.TYPE) {
                    return Short.valueOf((short) -1);
                } else if (returnType == Integer.TYPE) {
                    return Integer.valueOf(-1);
                } else if (returnType == Long.TYPE) {
                    return Long.valueOf(-1);
                } else if (returnType == Float.TYPE) {
                    return Float.valueOf(-1.0f);
                } else if (returnType == Double.TYPE) {
                    return Double.valueOf(-1.0);
                }
            }
        } catch (final Throwable thr) {
            CommonUtils.rethrowIfThreadDeath(thr);
        }
        return null;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args){
        try {
            if (!"isNonNull".equals(method.getName())) {
                TrackingManager.getEventListener().onProxyCall(method);
            }
        } catch (final Throwable thr) {
            CommonUtils.reportError(thr);
        }
        return defaultReturnValue(method);
    }

    /**
     * Creates a no-op proxy with specified interfaces.
     *
     * @param <T> The interface type.
     * @param interfaces The interfaces the returned object will implement.
     * @return A new proxy which reports each call to the event listener and returns a default value.
     */
    public static <T> T createProxy(final Class<?>... interfaces) {
        // The class loader is taken from LoggingProxyHandler, which sits in this same package.
        return (T) Proxy.newProxyInstance(LoggingProxyHandler.class.getClassLoader(), interfaces, new NullProxyHandler());
    }
}
