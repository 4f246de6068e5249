package com.jallanix.ssc.imb.sf.shell.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

public class CustomRelativeLayout extends RelativeLayout {
	public Context context;
	
	@SuppressLint("NewApi")
	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Kept for the timer reset in onInterceptTouchEvent().
		this.context = context;
		// Do it so we are sure that we are filtering the Touch event 
		setFilterTouchesWhenObscured(true);
	}	
	
	@SuppressLint("NewApi")
	public CustomRelativeLayout(Context context) {
		super(context);
		this.context = context;
		// Do it so we are sure that we are filtering the Touch event 
		setFilterTouchesWhenObscured(true);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The parent result is ignored; returning false below means children always receive the
		// touch, and this only observes it.
		super.onInterceptTouchEvent(ev);
		
		// Check if the Session are started, if so we are reseting the UI SESSION/TIMEOUT TIMER
		if(ManagerFactory.getInstance().getSessionManager().isSessionStarted()){
			BLog.d("CustomRelativeLayout ", "Resetting the UI/Session Timer...");
			ManagerFactory.getInstance().getSessionManager().resetUISessionTimeoutTimer(context);
		}
		return false;
	}
	
}
