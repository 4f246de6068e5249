package fr.lorveto.celebrus

import com.ixmefen.android.personalization.g
import timber.log.Timber

/**
 * Fans a content action out to listeners keyed by request code and re-registers itself after each
 * delivery.
 */
class ContentActionDispatcher(
    initialListener: ContentResultListener,
    initialRequestCode: Int,
    private val onLoadFinished: (WrappedContentAction?) -> Unit,
    private val onLoadCancelled: () -> Unit
) : com.ixmefen.android.personalization.b() {

    /**
     * One listener per request code; adding with an existing code replaces the earlier listener.
     */
    private val listeners: MutableMap<Int, ContentResultListener> = mutableMapOf()

    init {
        addListener(initialListener, initialRequestCode)
    }

    fun register() {
        com.ixmefen.android.j.q().c(this)
    }

    /**
     * A null action is dropped: no callback fires and the dispatcher is not re-registered.
     */
    override fun a(contentAction: g?) {
        Timber.d("Celebrus // invoking callback with contentAction=$contentAction")
        toCelebrusContent(contentAction)
            ?.let {
                onLoadFinished(it)
                listeners.entries.forEach { (_, value) -> value.onContentResult(it) }
                // Re-registers after each delivery so the next action is also received.
                register()
            }
    }

    /**
     * Removing the last listener reports cancellation and re-registers.
     */
    fun removeListener(requestCode: Int) {
        listeners.remove(requestCode)
        if (listeners.isEmpty()) {
            onLoadCancelled()
            register()
        }
    }

    fun toCelebrusContent(contentAction: g?): WrappedContentAction? {
        return contentAction?.let { content ->
            WrappedContentAction(
                contentGroup = content.i(),
                createdOn = content.g(),
                detailsKey = content.h(),
                detailsValue = content.f(),
                rank = content.d(),
            )
        }
    }

    fun addListener(listener: ContentResultListener, requestCode: Int) {
        listeners[requestCode] = listener
    }

}
