/*
 * Wraps a RatingBar's rating change and touch listeners in one object so that each rating change
 * is tracked with the last touch down event before the app listener runs. Every static method
 * returns early for views that are not RatingBars. attach wraps both listeners under the
 * ITEM_SELECT filter type, restore swaps both back, and onRatingChanged tracks the change,
 * forwards it and then clears the stored down event.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.automatic.ListenerFilter.ListenerType;

public class RatingBarWrapper extends DelegatingTouchListener implements
		OnRatingBarChangeListener, com.ixmefen.android.automatic.WrappedListener
{
	/**
	 * The app's rating listener, possibly null; the touch listener goes to the superclass.
	 */
	public final OnRatingBarChangeListener delegate4;

	public RatingBarWrapper(OnRatingBarChangeListener delegate4,
			OnTouchListener delegate)
	{
		super(delegate);
		this.delegate4 = delegate4;
	}

	public static boolean hasDelegate(View v)
	{
		boolean hasDelegate = false;

		if (!(v instanceof RatingBar))
		{
			return hasDelegate;
		}

		RatingBar ratingBar = (RatingBar)v;

		try
		{
			// hasDelegate reads the listener through ViewUtils, while restore and attach use
			// RatingBar's own getter.
			OnRatingBarChangeListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnRatingBarChangeListener(ratingBar);

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				hasDelegate = ((com.ixmefen.android.automatic.RatingBarWrapper)listener).delegate4 != null;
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
		if (!(v instanceof RatingBar))
		{
			return;
		}

		RatingBar ratingBar = (RatingBar)v;

		try
		{
			OnRatingBarChangeListener listener = ratingBar
					.getOnRatingBarChangeListener();
			OnTouchListener touchListener = com.ixmefen.android.automatic.ViewUtils
					.getOnTouchListener(ratingBar);

			// With no rating listener set, the method returns before the touch listener is looked
			// at.
			if (listener == null)
			{
				return;
			}

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				ratingBar
						.setOnRatingBarChangeListener(((com.ixmefen.android.automatic.RatingBarWrapper)listener).delegate4);
			}

			if (touchListener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				ratingBar.setOnTouchListener(((com.ixmefen.android.automatic.RatingBarWrapper)touchListener).getDelegate());
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
	}

	public static boolean attach(View v, ListenerFilter listenerFilter)
	{
		if (!(v instanceof RatingBar))
		{
			return false;
		}

		RatingBar ratingBar = (RatingBar)v;
		boolean hasDelegate = false;
		
		try
		{
			OnRatingBarChangeListener onRatingChangeListener = ratingBar
					.getOnRatingBarChangeListener();
			OnTouchListener onTouchListener = com.ixmefen.android.automatic.ViewUtils
					.getOnTouchListener(ratingBar);
			
			
			// Do not attach if the listener is already wrapped.
			if (onRatingChangeListener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				return true;
			}

			// Rating bars are filtered under ITEM_SELECT, since ListenerFilter has no separate
			// rating type.
			hasDelegate = onRatingChangeListener != null;

			// return false if an item select listener is not allowed
			if (!listenerFilter
					.allows(ListenerType.ITEM_SELECT, hasDelegate))
			{
				// Worked example: a bar with no rating listener and the ITEM_SELECT bit set gets
				// allows(ITEM_SELECT, false) = false and stays unwrapped; with the bit clear it is
				// wrapped and attach returns false.
				return false;
			}

			// create a new RatingBarWrapper instance with the existing listeners
			// and set it
			final RatingBarWrapper ratingBarWrapper = new RatingBarWrapper(onRatingChangeListener,
					onTouchListener);
			
			ratingBar.setOnRatingBarChangeListener(ratingBarWrapper);
			// Both setters take the same object, which restore later recognizes in either listener
			// slot.
			ratingBar.setOnTouchListener(ratingBarWrapper);

			// return true if a delegate listener was assigned
			return hasDelegate;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser)
	{
		try
		{
			InteractionHelper.setFocusedEditText(ratingBar, false);

			MotionEvent motionEvent = null;
			if (getLastDownEvent() != null)
			{
				motionEvent = MotionEvent.obtain(getLastDownEvent());
			}

			com.ixmefen.android.automatic.ViewUtils.getTracker().trackRatingChange(ratingBar, motionEvent,
					com.ixmefen.android.automatic.ViewUtils.getLastSensorEvent(), TriggerType.AUTOMATIC);
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
		finally
		{
			if (delegate4 != null)
			{
				// rating and fromUser reach only the app listener; the tracking call above runs
				// for every change whatever their values.
				delegate4.onRatingChanged(ratingBar, rating, fromUser);
			}

			setLastDownEvent(null);
		}
	}
}
