/*
 * Singleton caching a parent ViewGroup and a private RelativeLayout, both null until assigned.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.view.ViewGroup
import android.widget.RelativeLayout

object CCPopoverViewUtils {

    var cacheSuperView: ViewGroup? = null

    private var cachePopoverView: RelativeLayout? = null

}
