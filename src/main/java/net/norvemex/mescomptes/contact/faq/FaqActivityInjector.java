/*
 * Static setters that write the FAQ screen's three dependencies straight into FaqActivity fields.
 * FaqComponentImpl.injectFaqActivity calls them last, after the inherited injections. They do no
 * null checks and store each value as given.
 */
package net.norvemex.mescomptes.contact.faq;

import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;

public final class FaqActivityInjector {

  public static void setRepository(FaqActivity instance, FaqCommand controller) {
    instance.controller = controller;
  }

  public static void setTracker(FaqActivity instance, ClickTracker trackingController) {
    instance.trackingController = trackingController;
  }

  public static void setView(FaqActivity instance, com.elnovex.executordecorator.ValueHolder<FaqView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
