/*
 * Configures the Batch SDK for an application and wraps its user calls. start() sets the API key,
 * notification icon, color and fonts, then registers lifecycle tracking. The other methods write
 * custom user attributes and track screen events, all through one editor shared by every instance.
 */
package fr.lorveto.batch

import android.app.Application

import androidx.core.content.res.ResourcesCompat

import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.BatchUserDataEditor
import com.batch.android.Config

import java.util.Date

/**
 * Implementation of Batch.
 */
class BatchManager(
    private val batchApiKey: String,
    private val colorAccent: Int,
    private val applicationIcon: Int,
    private val regularFont: Int,
    private val boldFont: Int
) : BatchSetup {

  /**
   * Advertising ID use is turned off in the config, and the icon and color come from the resource
   * ids given to the constructor.
   */
  override fun start(application: Application) {
    Batch.setConfig(Config(batchApiKey).setCanUseAdvertisingID(false))
    Batch.Push.setSmallIconResourceId(applicationIcon)
    Batch.Push.setNotificationsColor(colorAccent)
    applyTypeface(application)
    application.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
  }

  fun applyTypeface(application: Application) {
    Batch.Messaging.setTypefaceOverride(
        ResourcesCompat.getFont(application, regularFont),
        ResourcesCompat.getFont(application, boldFont)
    )
  }

  companion object {
    /**
     * The editor is created once, when the class loads, so Batch.User.editor() runs before
     * start(), and all instances write through this same editor.
     */
    val editor: BatchUserDataEditor = Batch.User.editor()
  }

  fun getInstallationId(): String? {
    return Batch.User.getInstallationID()
  }

  /**
   * If the data is a Boolean.
   */
  fun setBooleanAttribute(tag: BatchTag, boolean: Boolean) {
    // Each setter saves right after setting a single attribute, so every call is written on its
    // own.
    editor.setAttribute(tag.value, boolean).save()
  }

  /**
   * If we have a Date.
   */
  fun setDateAttribute(tag: BatchTag) {
    // Stores the time of this call, not a date chosen by the caller.
    editor.setAttribute(tag.value, Date()).save()
  }

  /**
   * If we have a String.
   */
  fun setStringAttribute(tag: BatchTag, detail: String) {
    editor.setAttribute(tag.value, detail).save()
  }

  /**
   * The enum's string value, not the constant name, is sent as the event name.
   */
  fun trackScreen(screen: BatchScreen) {
    Batch.User.trackEvent(screen.value)
  }
}
