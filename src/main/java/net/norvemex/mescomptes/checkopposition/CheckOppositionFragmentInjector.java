/*
 * Writes a date formatter and an OppositionSubmitController straight into a
 * CheckOppositionStep2VirginFragment's fields; FragmentSubcomponentImpl.injectAccountDetails sets
 * the formatter first, then the controller.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class CheckOppositionFragmentInjector {
  public static void injectStore(CheckOppositionStep2VirginFragment instance,
      OppositionSubmitController store) {
    instance.controller = store;
  }

  public static void injectFormatter(CheckOppositionStep2VirginFragment instance,
      DateFormatter formatter) {
    instance.dateFormatter = formatter;
  }
}
