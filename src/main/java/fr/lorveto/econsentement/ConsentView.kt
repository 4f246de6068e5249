/*
 * A consent view exposes one operation, which is attaching a ConsentViewListener.
 */
package fr.lorveto.econsentement

interface ConsentView {

    fun setListener(listener: ConsentViewListener)

}
