/*
 * Provides the PdfView for injection by unwrapping a ValueHolder through
 * Step1Module.unwrapPdfView. For an ExecutorPdfCallbacks holder, the result is that same
 * executor-posting wrapper.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;

public final class PdfViewFactory {
  public static PdfView providePdfView(Step1Module module,
      com.elnovex.executordecorator.ValueHolder<PdfView> value) {
    return Preconditions.checkNotNullFromProvides(module.unwrapPdfView(value));
  }
}
