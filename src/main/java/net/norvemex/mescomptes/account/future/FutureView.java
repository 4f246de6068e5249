/*
 * Display contract for the future operations screen: loader visibility, item lists with a
 * precomputed DiffUtil result, a message, an error and an account summary header.
 */
package net.norvemex.mescomptes.account.future;

import java.util.List;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel;

public interface FutureView {
  void showLoader();

  void showItems(List<DisplayModel> items, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult);

  void showMessage(String label);

  void showError(ErrorDisplayModel err);

  void hideLoader();

  void showSummary(AccountHeaderDisplayModel summary);
}
