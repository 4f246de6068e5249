/*
 * View-bound presenter contract; visibility hooks default to doing nothing.
 */
package com.melretix.cbmd.mvp

interface Presenter<T> {
    fun onViewVisible() {

    }

    fun onViewHidden() {

    }

    fun onTakeView(view: T)

    fun onViewDestroyed()
}
