/*
 * Static helpers that assign FaqSearchActivity fields directly, one field per method, with no null
 * checks. The component calls all five during injection. The two ValueHolder fields receive the
 * same cached holders that the injected controller and contacts presenter already use, so the
 * activity and those objects share them.
 */
package net.norvemex.mescomptes.contact.faq.search;

import fr.lorveto.android.common.contact.contacts.ContactsActions;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.SearchQueryHandler;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;

public final class FaqSearchActivityInjector {

  public static void injectContactsService(
      FaqSearchActivity instance, ContactsActions advisorPresenter) {
    instance.advisorPresenter = advisorPresenter;
  }

  public static void injectContactsPresenter(
      FaqSearchActivity instance,
      com.elnovex.executordecorator.ValueHolder<ContactsView> advisorViewDecorator) {
    instance.advisorViewDecorator = advisorViewDecorator;
  }

  public static void injectSearchRepository(
      FaqSearchActivity instance, SearchQueryHandler controller) {
    instance.controller = controller;
  }

  public static void injectTracking(FaqSearchActivity instance, ClickTracker trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectSearchPresenter(
      FaqSearchActivity instance,
      com.elnovex.executordecorator.ValueHolder<FaqSearchView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
