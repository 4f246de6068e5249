package com.ixmefen.android;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Reports each non-getter call to the event listener, then forwards it to the delegate.
 */
public class LoggingProxyHandler<T> implements InvocationHandler {

	public final T delegate;
	/**
	 * Per-thread flag that stops calls made while reporting from being reported again. Starts
	 * false on every thread.
	 */
	public final ThreadLocal<Boolean> inInvocation = new ThreadLocal<Boolean>() {
		@Override
		public Boolean initialValue() {
			return Boolean.FALSE;
		}
	};

	public LoggingProxyHandler(final T delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		// Only the outermost call on this thread clears the flag, so nested calls leave it set
		// until the outer call ends.
		final boolean isRecursive = inInvocation.get();
		try {
			// Getters and isNonNull calls are not reported.
			if (!isRecursive
					&& TrackingManager.getEventListener().isEnabled()
					&& !method.getName().startsWith("get")
					&& !"isNonNull".equals(method.getName())) {
				inInvocation.set(true);
				TrackingManager.getEventListener().onEvent(CommonUtils.formatCall(method.getName(), args));
			}
			// The call is forwarded whether or not it was reported. Exceptions from the delegate
			// propagate unwrapped.
			try {
				return method.invoke(delegate, args);
			} catch (final InvocationTargetException e) {
				throw e.getCause();
			}
		} finally {
			if (!isRecursive) {
				inInvocation.set(false);
			}
		}
	}

	/**
	 * Creates a logging proxy with specified target and interfaces.
	 *
	 * @param <T> The interface type.
	 * @param target The target.
	 * @param interfaces The interfaces the returned object will implement.
	 * @return A new proxy which reports each call to the event listener before delegating to specified target.
	 */
	public static <T> T createProxy(final T target, final Class<?> ... interfaces) {
		return (T) Proxy.newProxyInstance(LoggingProxyHandler.class.getClassLoader(), interfaces, new LoggingProxyHandler<T>(target));
	}
}
