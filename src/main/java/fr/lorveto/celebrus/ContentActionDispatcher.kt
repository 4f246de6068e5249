/*
 * Personalization parameters that wrap SDK content actions and pass them to listeners keyed by
 * request code. The first listener is added at construction. register hands this object to the
 * SDK's personalization editor. It runs again after every delivered action and whenever removing a
 * listener leaves the map empty.
 */
package fr.lorveto.celebrus

import com.ixmefen.android.TrackingManager
import com.ixmefen.android.personalization.ContentAction
import com.ixmefen.android.personalization.PersonalizationParams
import timber.log.Timber

class ContentActionDispatcher(
    initialListener: ContentResultListener,
    initialRequestCode: Int,
    private val onLoadFinished: (WrappedContentAction) -> Unit,
    private val onLoadCancelled: () -> Unit
) : PersonalizationParams() {

    /**
     * Keyed by request code, so adding a listener with an existing code replaces the earlier one.
     */
    private val listeners: MutableMap<Int, ContentResultListener> = mutableMapOf()

    init {
        addListener(initialListener, initialRequestCode)
    }

    fun register() {
        TrackingManager.getPersonalizationEditor().update(this)
    }

    /**
     * A null action is ignored. Otherwise onLoadFinished runs first, then each listener receives
     * the same wrapped action, and then the object re-registers.
     */
    override fun onContentAction(contentAction: ContentAction?) {
        Timber.d("Celebrus // invoking callback with contentAction=$contentAction")
        toCelebrusContent(contentAction)
            ?.let {
                onLoadFinished(it)
                listeners.entries.forEach { (_, value) -> value.onContentResult(it) }
                register()
            }
    }

    /**
     * Removing a code from an already empty map still triggers onLoadCancelled and
     * re-registration.
     */
    fun removeListener(requestCode: Int) {
        listeners.remove(requestCode)
        if (listeners.isEmpty()) {
            onLoadCancelled()
            register()
        }
    }

    fun toCelebrusContent(contentAction: ContentAction?): WrappedContentAction? {
        return contentAction?.let { content ->
            // The SDK's content action carries its interaction point and content only: no execution ids.
            WrappedContentAction(
                executionRuleUUID = null,
                executionActionUUID = null,
                executionContentUUID = null,
                contentParameters = null,
                content = content.content,
            )
        }
    }

    fun addListener(listener: ContentResultListener, requestCode: Int) {
        listeners[requestCode] = listener
    }

}
