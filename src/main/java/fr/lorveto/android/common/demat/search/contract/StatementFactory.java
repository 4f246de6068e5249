/*
 * Dagger factory that builds a DocumentSearchListener on each get() from seven provider values and
 * StatementModule.provideStatement. That method builds a new DocumentListPresenter from the list
 * view, interactor, resources, date formatter, mapper and error provider. It passes the presenter,
 * together with the executor, to a new ExecutorDocumentSearch. This class caches nothing, so every
 * get() produces a new presenter and wrapper.
 */
package fr.lorveto.android.common.demat.search.contract;

import android.content.res.Resources;

import dagger.internal.Factory;

import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class StatementFactory implements Factory<DocumentSearchListener> {
  private final StatementModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<DocumentListView> documentListViewProvider;

  private final Provider<DematInteractor> dematInteractorProvider;

  /**
   * Supplies the Android Resources handed to the presenter. A new value is requested on each
   * get().
   */
  private final Provider<Resources> resourceProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DocumentViewModelMapper> documentViewModelMapperProvider;

  private final Provider<ErrorProvider> errorProvider;

  public StatementFactory(
      StatementModule module,
      Provider<Executor> executorProvider,
      Provider<DocumentListView> documentListViewProvider,
      Provider<DematInteractor> dematInteractorProvider,
      Provider<Resources> resourceProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DocumentViewModelMapper> documentViewModelMapperProvider,
      Provider<ErrorProvider> errorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.documentListViewProvider = documentListViewProvider;
    this.dematInteractorProvider = dematInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.documentViewModelMapperProvider = documentViewModelMapperProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public DocumentSearchListener get() {
    // All seven providers are queried on each call, in the order of provideStatement's parameters.
    return proxyProvideStatement(
        module,
        executorProvider.get(),
        documentListViewProvider.get(),
        dematInteractorProvider.get(),
        resourceProvider.get(),
        dateFormatterProvider.get(),
        documentViewModelMapperProvider.get(),
        errorProvider.get());
  }

  public static DocumentSearchListener proxyProvideStatement(
      StatementModule instance,
      Executor executor, DocumentListView documentListView, DematInteractor dematInteractor,
      Resources resources, DateFormatter dateFormatter,
      DocumentViewModelMapper documentViewModelMapper, ErrorProvider errorProvider) {
    // A null result from provideStatement is turned into a NullPointerException here instead of
    // reaching the injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatement(executor, documentListView, dematInteractor, resources,
        dateFormatter, documentViewModelMapper, errorProvider));
  }
}
