package fr.lorveto.android.common.webview

import android.app.Activity
import android.content.Intent

/**
 * Actions that the web view flow delegates to its view
 */
interface WebViewCallback {
    fun showProgress(progress: Int, max: Int)
    fun hideProgress()
    fun showMessage(message: String)
    fun onError()
    fun getActivity(): Activity
    fun finishWithResult(intent: Intent?)
}
