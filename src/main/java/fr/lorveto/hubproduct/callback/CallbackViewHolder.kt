/*
 * Wraps a single ProductCallbackView, exposed as the read-only property view.
 */
package fr.lorveto.hubproduct.callback

import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackView

class CallbackViewHolder(val view: ProductCallbackView)
