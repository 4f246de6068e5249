/*
 * Writes a date formatter and an OppositionSubmitController straight into a
 * CheckOppositionStep2SignedFragment's fields; FragmentSubcomponentImpl.injectAccountNumber sets
 * the formatter first, then the controller.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class ChooseAccountFragmentInjector {
  public static void injectStore(CheckOppositionStep2SignedFragment instance,
      OppositionSubmitController store) {
    instance.controller = store;
  }

  public static void injectFormatter(CheckOppositionStep2SignedFragment instance,
      DateFormatter formatter) {
    instance.dateFormatter = formatter;
  }
}
