/*
 * Creates an ExecutorCardPresenter holder from a MainThreadExecutor, and gets the decorated
 * CardListView2 back out of such a holder.
 */
package fr.lorveto.android.common.card

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor

class CardListViewFactory {
    fun unwrap(decorator: ValueHolder<CardListView2>): CardListView2 = decorator.getDecorated()

    fun decorate(executor: MainThreadExecutor): ValueHolder<CardListView2> = ExecutorCardPresenter(executor)
}
