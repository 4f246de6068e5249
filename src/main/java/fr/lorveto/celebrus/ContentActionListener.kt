/*
 * Callback contract for receiving a content action already wrapped as WrappedContentAction.
 */
package fr.lorveto.celebrus

interface ContentActionListener {

    fun onContentAction(contentAction: WrappedContentAction)

}
