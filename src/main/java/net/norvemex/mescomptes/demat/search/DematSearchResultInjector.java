/*
 * Static setters that write the presenter holder, the file Uri provider and the document search
 * controller into a DematSearchResultActivity's public fields. Its lifecycle and showFile depend
 * on all three, so each must be set before onStart.
 */
package net.norvemex.mescomptes.demat.search;

import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.helpers.FileUriProvider;

public final class DematSearchResultInjector {
  public static void setPresenter(
      DematSearchResultActivity instance, com.elnovex.executordecorator.ValueHolder<DocumentListView> presenter) {
    instance.presenter = presenter;
  }

  public static void setFileUriHelper(DematSearchResultActivity instance,
      FileUriProvider fileUriHelper) {
    instance.fileUriHelper = fileUriHelper;
  }

  public static void setSearchController(
      DematSearchResultActivity instance, DocumentSearchListener searchController) {
    instance.searchController = searchController;
  }
}
