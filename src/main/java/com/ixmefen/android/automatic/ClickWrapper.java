package com.ixmefen.android.automatic;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.automatic.ListenerFilter.ListenerType;

/**
 * Wraps the click and touch listeners of a view.
 * 
 * Both View#setOnClickListener() and View#setOnTouchListener() are wrapped, so that the last touch
 * down event is available when the click is recorded.
 */
public class ClickWrapper extends DelegatingTouchListener implements OnClickListener,
		com.ixmefen.android.automatic.WrappedListener
{
	/**
	 * The field named delegate2 holds the click listener, while the superclass holds the touch
	 * listener. The constructor swaps the names.
	 */
	public final OnClickListener delegate2;
	public final Dialog dialog;

	public ClickWrapper(OnClickListener delegate, OnTouchListener delegate2,
			Dialog dialog)
	{
		super(delegate2);
		this.delegate2 = delegate;
		this.dialog = dialog;
	}

	public static boolean hasDelegate(View v)
	{
		boolean hasDelegate = false;

		try
		{
			OnClickListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnClickListener(v);

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				// Any WrappedListener is cast to ClickWrapper here, so some other wrapper type set
				// as the click listener would throw a ClassCastException. That exception is caught
				// and reported, and the result stays false.
				hasDelegate = ((com.ixmefen.android.automatic.ClickWrapper)listener).delegate2 != null;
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
			
			// The touch listener is read before any setter runs, so it still reflects the current
			// state.
			OnClickListener listener = com.ixmefen.android.automatic.ViewUtils.getOnClickListener(v);
			OnTouchListener touchListener = com.ixmefen.android.automatic.ViewUtils.getOnTouchListener(v);

			// If there is no click listener, the touch wrapper is not restored either.
			if (listener == null)
			{
				return;
			}

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				v.setOnClickListener(((com.ixmefen.android.automatic.ClickWrapper)listener).delegate2);
			}
			
			if (touchListener instanceof com.ixmefen.android.automatic.ClickWrapper)
			{
				v.setOnTouchListener(((com.ixmefen.android.automatic.ClickWrapper)touchListener).getDelegate());
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
	}

	public static boolean attach(View v, ListenerFilter listenerFilter)
	{
		return attachWithDialog(v, listenerFilter, null);
	}

	public static boolean attachWithDialog(View v,
			ListenerFilter listenerFilter, Dialog dialog)
	{
		try
		{
			final OnClickListener onClickListener = com.ixmefen.android.automatic.ViewUtils
					.getOnClickListener(v);
			final OnTouchListener onTouchListener = com.ixmefen.android.automatic.ViewUtils.getOnTouchListener(v);

			// Do not attach if the listener is already wrapped.
			if (onClickListener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				return true;
			}

			if (onClickListener != null)
			{
				try
				{
					final String clickListenerClass = onClickListener
							.getClass().getCanonicalName();

					// Listeners whose class name starts with this prefix are left unwrapped and
					// reported as attached.
					if (clickListenerClass != null
							&& clickListenerClass.startsWith("com.htc.internal"))
					{
						return true;
					}
				}
				catch (Throwable t)
				{
					// Failures while reading the class name are ignored, except ThreadDeath, and
					// the checks go on.
					CommonUtils.rethrowIfThreadDeath(t);
				}
			}

			// check view types
			if (v instanceof EditText)
			{
				return false;
			}

			// continue only if the view is trackable or already has a touch
			// listener
			if (!CommonUtils.getIntegrationService().isButton(v)
					&& !com.ixmefen.android.automatic.ViewUtils.hasTouchListener(v))
			{
				return false;
			}

			// if the view overrides onDraw, do not wrap its click listener
			if (com.ixmefen.android.automatic.ViewUtils.overridesOnDraw(v))
			{
				return true;
			}

			// if the view has its own onTouchEvent method, it keeps its
			// listeners unless session sharing is enabled
			if (com.ixmefen.android.automatic.ViewUtils.overridesOnTouchEvent(v))
			{
				// we only care if session sharing is not enabled
				if (!CommonUtils.getIntegrationService().isEnabled())
				{
					return true;
				}
				else
				// make all children of the view clickable
				{
					ViewGroup childGroup;

					if (v instanceof ViewGroup)
					{
						childGroup = (ViewGroup)v;

						for (int i = childGroup.getChildCount() - 1; i >= 0; i--)
						{
							childGroup.getChildAt(i).setClickable(true);
						}
					}
				}
			}

			if (com.ixmefen.android.automatic.ViewUtils.overridesOnDrag(v))
			{
				return true;
			}

			// return false if a click listener is not allowed
			if (!listenerFilter.allows(ListenerType.CLICK, onClickListener != null))
			{
				return false;
			}

			// create a new ClickWrapper instance with the existing listeners
			// and set it
			final ClickWrapper clickWrapper = new ClickWrapper(onClickListener,
					onTouchListener, dialog);
			// Both setters are needed. The touch side stores the last down event that onClick
			// reads.
			v.setOnClickListener(clickWrapper);
			v.setOnTouchListener(clickWrapper);

			return true;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			InteractionHelper.setFocusedEditText(v, false);

			MotionEvent motionEvent = null;
			if (getLastDownEvent() != null)
			{
				// A copy is taken because the stored event is cleared in finally.
				motionEvent = MotionEvent.obtain(getLastDownEvent());
			}

			com.ixmefen.android.automatic.ViewUtils.getTracker().trackViewInteraction(v, motionEvent,
					com.ixmefen.android.automatic.ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
		finally
		{
			// pass click to delegate OR for dialogs call Dialog#dismiss()
			if (delegate2 != null)
			{
				delegate2.onClick(v);
			}
			else if (dialog != null)
			{
				dialog.dismiss();
			}

			setLastDownEvent(null);
		}
	}
}
