/*
 * Display contract driven by DonutPresenterImpl: header navigation state, the full or filtered
 * donut with its rows, and errors or messages; the presenter always passes false as showDonut's
 * boolean.
 */
package fr.lorveto.android.common.account.operation.donut;

import java.util.List;

import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.shared.error.ErrorDisplayModel;

public interface DonutView {

  void showHeader(boolean canGoNext, boolean canGoPrevious, String periodText);

  void showFilteredDonut(
      DonutCategoryGroupDisplayModel donutDisplayModel,
      CategoryGroupDisplayModel item,
      List<OnlineReviewMarker> items);

  /**
   * showInfoMessage and showErrorMessage receive int constants from StringResources, not text.
   */
  void showInfoMessage(int message);

  /**
   * @param items : ne pas mettre le donut dans les items à afficher
   */
  void showDonut(
      DonutCategoryGroupDisplayModel donutDisplayModel, List<OnlineReviewMarker> items, boolean b);

  void showError(ErrorDisplayModel error);

  void showErrorMessage(int message);
}
