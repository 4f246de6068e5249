/*
 * Wraps a view's long click and touch listeners in one object so that a long click the app
 * consumes is tracked together with the last touch down event. attach runs a chain of checks and
 * installs the wrapper only if all of them pass; restore swaps back both the long click listener
 * and the touch listener. onLongClick defers to the app listener first, tracks only when it
 * returns true, and then clears the stored down event.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.automatic.ListenerFilter.ListenerType;

public class LongClickWrapper extends DelegatingTouchListener implements
		OnLongClickListener, com.ixmefen.android.automatic.WrappedListener
{
	public final OnLongClickListener delegate3;

	/**
	 * delegate3 is the app's long click listener; the second argument is the previous touch
	 * listener, handed to the superclass.
	 */
	public LongClickWrapper(OnLongClickListener delegate3,
			OnTouchListener delegate)
	{
		super(delegate);
		this.delegate3 = delegate3;
	}

	public static boolean hasDelegate(View v)
	{
		boolean hasDelegate = false;

		try
		{
			OnLongClickListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnLongClickListener(v);

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				hasDelegate = ((com.ixmefen.android.automatic.LongClickWrapper)listener).delegate3 != null;
			}
			else
			{
				hasDelegate = listener != null;
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}

		return hasDelegate;
	}

	public static void restore(View v)
	{
		try
		{
			OnLongClickListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnLongClickListener(v);
			OnTouchListener touchListener = com.ixmefen.android.automatic.ViewUtils
					.getOnTouchListener(v);

			if (listener == null)
			{
				return;
			}

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				v.setOnLongClickListener(((com.ixmefen.android.automatic.LongClickWrapper)listener).delegate3);
			}

			if (touchListener instanceof com.ixmefen.android.automatic.LongClickWrapper)
			{
				v.setOnTouchListener(((com.ixmefen.android.automatic.LongClickWrapper)touchListener).getDelegate());
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
	}

	public static boolean attach(View v, ListenerFilter listenerFilter)
	{
		try
		{
			OnLongClickListener onLongClickListener = com.ixmefen.android.automatic.ViewUtils
					.getOnLongClickListener(v);
			OnTouchListener delegate2 = com.ixmefen.android.automatic.ViewUtils
					.getOnTouchListener(v);

			// Do not attach if the listener is already wrapped.
			if (onLongClickListener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				// Here and in the later early exits, true is returned without installing anything.
				return true;
			}

			if (onLongClickListener != null)
			{
				try
				{
					final String longClickListenerClass = onLongClickListener
							.getClass().getCanonicalName();

					// A view whose listener class is in the com.htc.internal package keeps its
					// listener untouched.
					if (longClickListenerClass != null
							&& longClickListenerClass
									.startsWith("com.htc.internal"))
					{
						return true;
					}
				}
				catch (Throwable t)
				{
					// A failure while reading the class name goes only to rethrowIfThreadDeath,
					// and the checks then continue.
					CommonUtils.rethrowIfThreadDeath(t);
				}
			}

			// continue only if the view is trackable or already has a touch
			// listener
			if (!CommonUtils.getIntegrationService().isButton(v)
					&& !com.ixmefen.android.automatic.ViewUtils.hasTouchListener(v))
			{
				return false;
			}

			if (com.ixmefen.android.automatic.ViewUtils.overridesOnDraw(v))
			{
				return true;
			}

			// if the view has its own onTouchEvent method, do not wrap its
			// listeners
			if (com.ixmefen.android.automatic.ViewUtils.overridesOnTouchEvent(v))
			{
				return true;
			}

			if (com.ixmefen.android.automatic.ViewUtils.overridesOnDrag(v))
			{
				return true;
			}

			// return false if a click listener is not allowed
			if (!listenerFilter.allows(ListenerType.CLICK,
					com.ixmefen.android.automatic.ViewUtils.getOnClickListener(v) != null))
			{
				// Both filter checks must pass. For a button with a click listener but no long
				// click listener, CLICK passes because an existing listener is always allowed,
				// while a set LONG_CLICK bit makes the next check return false.
				return false;
			}

			// return false if a long click listener is not allowed
			if (!listenerFilter.allows(ListenerType.LONG_CLICK, onLongClickListener != null))
			{
				return false;
			}

			// EditText views pass every check yet are left unwrapped, and attach still returns
			// true for them.
			if (!(v instanceof EditText))
			{
				final LongClickWrapper longClickWrapper = new LongClickWrapper(
						onLongClickListener, delegate2);
				v.setOnLongClickListener(longClickWrapper);
				v.setOnTouchListener(longClickWrapper);
			}

			return true;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	@Override
	public boolean onLongClick(View v)
	{
		boolean result = false;

		try
		{
			InteractionHelper.setFocusedEditText(v, false);

			if (delegate3 != null)
			{
				// The app listener decides the result; with no listener the result stays false and
				// nothing is tracked.
				result = delegate3.onLongClick(v);
			}
		}
		finally
		{
			if (result)
			{
				try
				{
					MotionEvent motionEvent = null;
					if (getLastDownEvent() != null)
					{
						// A copy of the stored down event goes to the tracker, since the stored
						// one is cleared below.
						motionEvent = MotionEvent.obtain(getLastDownEvent());
					}

					com.ixmefen.android.automatic.ViewUtils.getTracker().trackViewInteraction(v, motionEvent,
							com.ixmefen.android.automatic.ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
				}
				catch (Throwable t)
				{
					CommonUtils.reportError(t);
				}
			}

			// Cleared on every long click, tracked or not, so a later event is not paired with an
			// old touch down.
			setLastDownEvent(null);
		}

		return result;
	}
}
