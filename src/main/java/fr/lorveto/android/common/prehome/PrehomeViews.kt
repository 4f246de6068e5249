/*
 * Static helpers for a pre-home view holder: one builds a BrandViewHolder on the given main-thread
 * executor, and the other returns the PrehomeView held inside a holder.
 */
package fr.lorveto.android.common.prehome

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor

object PrehomeViews {

	@JvmStatic
	fun unwrapView(viewDecorator: ValueHolder<PrehomeView>): PrehomeView = viewDecorator.getDecorated()

	@JvmStatic
	fun createViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<PrehomeView>  {
		return BrandViewHolder(
				handlerExecutor)
	}
}
