/*
 * Static setters that fill the activity's presenter and viewDecorator fields. setPresenter accepts
 * any Object and casts it, so an argument of another type throws ClassCastException.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

public final class AddSupportActivityInjector {

  public static void setViewDecorator(AddSupportActivity addSupportActivity,
                                      com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> viewDecorator) {
    addSupportActivity.viewDecorator = viewDecorator;
  }

  public static void setPresenter(AddSupportActivity addSupportActivity,
                                        Object presenter) {
    addSupportActivity.presenter = (AddSupportPresenter) presenter;
  }
}
