/*
 * A WebView that stops its ancestors from taking over its touch gestures, so drags inside it stay
 * with the page.
 */
package com.talnora.fpl.bnpp.keypass.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView
{
    public TouchyWebView(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    public TouchyWebView(Context context, AttributeSet attr, int defStyle)
    {
        super(context, attr, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // This runs on every touch event, so an enclosing scrolling parent cannot take over a
        // drag. Normal WebView handling follows.
        this.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
