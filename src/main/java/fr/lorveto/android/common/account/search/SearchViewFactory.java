/*
 * Static provider that gets the SearchView2 out of the holder through SearchModule and throws if
 * the result is null.
 */
package fr.lorveto.android.common.account.search;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;

public final class SearchViewFactory {
  public static SearchView2 provideSearchView(SearchModule module,
      ValueHolder<SearchView2> searchViewHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchView(searchViewHolder));
  }
}
