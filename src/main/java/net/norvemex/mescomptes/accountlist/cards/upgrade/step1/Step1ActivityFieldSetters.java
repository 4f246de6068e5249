/*
 * Static setters that assign injected objects to fields of CardUpgradeStep1Activity, so an
 * injector can fill the activity without reflection. Each setter is a plain assignment with no
 * null check or ordering requirement.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfPresenter;
import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;

public final class Step1ActivityFieldSetters {
  public static void setPdfDelegate(CardUpgradeStep1Activity target, PdfPresenter pdfDelegate) {
    target.pdfPresenter = pdfDelegate;
  }

  /**
   * The activity stores the ValueHolder itself, not its unwrapped PdfView. Calling setValue on
   * this holder is what supplies the delegate that the wrapper forwards to.
   */
  public static void setPdfViewDecorator(CardUpgradeStep1Activity target,
      com.elnovex.executordecorator.ValueHolder<PdfView> pdfViewDecorator) {
    target.pdfView = pdfViewDecorator;
  }

  public static void setPresenter(CardUpgradeStep1Activity target, UpgradeStep1Actions presenter) {
    target.presenter = presenter;
  }

  /**
   * The names do not line up: the third decorator fills stepView, the second decorator fills
   * promoCodeView, and the PDF decorator fills pdfView.
   */
  public static void setThirdDecorator(CardUpgradeStep1Activity target,
      com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> thirdDecorator) {
    target.stepView = thirdDecorator;
  }

  public static void setSecondDecorator(CardUpgradeStep1Activity target,
      com.elnovex.executordecorator.ValueHolder<PromoView> secondDecorator) {
    target.promoCodeView = secondDecorator;
  }
}
