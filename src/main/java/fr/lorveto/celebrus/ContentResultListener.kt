/*
 * Callback that ContentActionDispatcher invokes on each registered listener for each non-null
 * action.
 */
package fr.lorveto.celebrus

interface ContentResultListener {

    fun onContentResult(result: WrappedContentAction)
}
