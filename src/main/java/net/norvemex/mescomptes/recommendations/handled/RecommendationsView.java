package net.norvemex.mescomptes.recommendations.handled;

import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.List;
import net.norvemex.mescomptes.recommendations.viewmodel.HandledRecommendationsViewModel;

/**
 * What the handled recommendations presenter shows: the list, its empty state, the unavailable
 * service and a loading error.
 */
public interface RecommendationsView {

  void showRecommendations(List<HandledRecommendationsViewModel> viewModels);

  void showEmptyList();

  void showUnavailable(ErrorDisplayModel error);

  void showError(ErrorDisplayModel error);
}
