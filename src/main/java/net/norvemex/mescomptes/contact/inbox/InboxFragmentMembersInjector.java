/*
 * Static setters that write the presenter and view decorator into the fragment's fields.
 * injectPresenter casts its Object argument, so anything that is not an InboxPresenter throws
 * ClassCastException.
 */
package net.norvemex.mescomptes.contact.inbox;

public final class InboxFragmentMembersInjector {
  public static void injectPresenter(GenericInboxFragment instance, Object presenter) {
    instance.presenter = (InboxPresenter) presenter;
  }

  public static void injectView(GenericInboxFragment instance, com.elnovex.executordecorator.ValueHolder<InboxView> view) {
    instance.viewDecorator = view;
  }
}
