/*
 * Dagger bindings for search. OperationSearcher is built over the category mapper, and SearchView2
 * resolves to the main-thread ExecutorSearchView wrapper rather than to a real screen.
 */
package fr.lorveto.android.common.account.search;

import com.elnovex.executordecorator.ValueHolder;
import dagger.Module;
import dagger.Provides;
import fr.lorveto.comptes.repository.OperationCategoryMapper;
import fr.lorveto.rop.interactors.OperationSearcher;
import fr.lorveto.shared.android.MainThreadExecutor;

@Module
public class SearchModule {

    @Provides
    public OperationSearcher provideSearchInteractor(OperationCategoryMapper operationCategoryMapper) {
        return new OperationSearcher(operationCategoryMapper);
    }

    @Provides
    public SearchView2 provideSearchView(final ValueHolder<SearchView2> searchViewHolder) {
        // With the holder from provideSearchViewExecutor, getDecorated returns the
        // ExecutorSearchView itself, so SearchView2 consumers post through the main thread.
        return searchViewHolder.getDecorated();
    }

    @Provides
    public ValueHolder<SearchView2> provideSearchViewExecutor(MainThreadExecutor executor) {
        return new ExecutorSearchView(executor);
    }
}
