/*
 * Wraps a SeekBar's change and touch listeners in one object so that each progress change is
 * tracked with the last touch down event and then passed to the app's listener. The static methods
 * ignore views that are not SeekBars; attach installs the wrapper under the SEEK filter type, and
 * restore returns both original listeners. Only onProgressChanged tracks; the start and stop
 * tracking callbacks are forwarded unchanged.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.automatic.ListenerFilter.ListenerType;

public class SeekBarWrapper extends DelegatingTouchListener implements
		OnSeekBarChangeListener, com.ixmefen.android.automatic.WrappedListener
{
	public final OnSeekBarChangeListener delegate5;

	/**
	 * The first argument is stored as delegate5, the app's seek listener; the second is the prior
	 * touch listener, kept by the superclass.
	 */
	public SeekBarWrapper(OnSeekBarChangeListener delegate,
			OnTouchListener delegate2)
	{
		super(delegate2);
		this.delegate5 = delegate;
	}

	public static boolean hasDelegate(View v)
	{
		boolean hasDelegate = false;

		if (!(v instanceof SeekBar))
		{
			return hasDelegate;
		}

		SeekBar seekBar = (SeekBar)v;

		try
		{
			OnSeekBarChangeListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnSeekBarChangeListener(seekBar);

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				hasDelegate = ((com.ixmefen.android.automatic.SeekBarWrapper)listener).delegate5 != null;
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
		if (!(v instanceof SeekBar))
		{
			return;
		}

		SeekBar seekBar = (SeekBar)v;

		try
		{
			OnSeekBarChangeListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnSeekBarChangeListener(seekBar);
			OnTouchListener touchListener = com.ixmefen.android.automatic.ViewUtils
					.getOnTouchListener(seekBar);

			// Without a seek listener, the method returns before the touch listener is restored.
			if (listener == null)
			{
				return;
			}

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				seekBar.setOnSeekBarChangeListener(((com.ixmefen.android.automatic.SeekBarWrapper)listener).delegate5);
			}

			// When attach installed the wrapper, the touch slot holds this same object, so
			// getDelegate yields the original touch listener.
			if (touchListener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				seekBar.setOnTouchListener(((com.ixmefen.android.automatic.SeekBarWrapper)touchListener).getDelegate());
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
	}

	public static boolean attach(View v, ListenerFilter listenerFilter)
	{
		if (!(v instanceof SeekBar))
		{
			return false;
		}

		SeekBar seekBar = (SeekBar)v;
		boolean hasDelegate = false;
		
		try
		{
			OnSeekBarChangeListener onSeekBarChangeListener = com.ixmefen.android.automatic.ViewUtils
					.getOnSeekBarChangeListener(seekBar);
			OnTouchListener onTouchListener = com.ixmefen.android.automatic.ViewUtils
					.getOnTouchListener(seekBar);

			// if the listener is already wrapped, don't wrap it again.
			if (onSeekBarChangeListener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				return true;
			}

			// hasDelegate is assigned inside the call. For example, a bar with no seek listener
			// and a set SEEK bit gives allows(SEEK, false) = false, so it stays unwrapped and
			// attach returns false.
			if (!listenerFilter.allows(ListenerType.SEEK, (hasDelegate = onSeekBarChangeListener != null)))
			{
				return false;
			}

			// create a new SeekBarWrapper instance with the existing listeners
			// and set it
			final SeekBarWrapper seekBarWrapper = new SeekBarWrapper(onSeekBarChangeListener,
					onTouchListener);
			
			seekBar.setOnSeekBarChangeListener(seekBarWrapper);
			seekBar.setOnTouchListener(seekBarWrapper);

			// return true*if* the view itself came with a listener. otherwise
			// return false
			return hasDelegate;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{
		try
		{
			InteractionHelper.setFocusedEditText(seekBar, false);

			MotionEvent motionEvent = null;
			if (getLastDownEvent() != null)
			{
				motionEvent = MotionEvent.obtain(getLastDownEvent());
			}

			// Tracking runs on every progress change; the motion event is null whenever no down
			// event is stored.
			com.ixmefen.android.automatic.ViewUtils.getTracker().trackSeekBar(seekBar, motionEvent,
					com.ixmefen.android.automatic.ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
		finally
		{
			if (delegate5 != null)
			{
				delegate5.onProgressChanged(seekBar, progress, fromUser);
			}

			// Cleared after each change so the next change is not paired with an old touch.
			setLastDownEvent(null);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Start and stop are only forwarded; no tracking or down event handling happens here.
		if (delegate5 != null)
		{
			delegate5.onStartTrackingTouch(seekBar); // pass to delegate
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		if (delegate5 != null)
		{
			delegate5.onStopTrackingTouch(seekBar); // pass to delegate
		}
	}
}
