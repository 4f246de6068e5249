package fr.lorveto.android.common.card

import com.elnovex.executordecorator.a
import fr.lorveto.shared.android.MainThreadExecutor

class CardListViewFactory {
    /**
     * Gives back the view the decorator wraps, as opposed to the decorator itself.
     */
    fun unwrap(decorator: a<CardListView2>): CardListView2 = decorator.k()

    fun decorate(executor: MainThreadExecutor): a<CardListView2> = ExecutorCardPresenter(executor)
}
