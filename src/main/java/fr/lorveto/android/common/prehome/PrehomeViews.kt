package fr.lorveto.android.common.prehome

import com.elnovex.executordecorator.a
import fr.lorveto.shared.android.MainThreadExecutor

/**
 * Static helpers for building and unwrapping the decorator around PrehomeView.
 */
object PrehomeViews {

	@JvmStatic
	fun unwrapView(viewDecorator: a<PrehomeView>): PrehomeView = viewDecorator.asDecorated()

	@JvmStatic
	fun createViewDecorator(handlerExecutor: MainThreadExecutor): a<PrehomeView>  {
		// The returned decorator is built with the main-thread executor it is given.
		return BrandViewHolder(
				handlerExecutor)
	}
}
