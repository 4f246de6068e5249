/*
 * Describes a popup as a title, content, two optional label resource ids and two optional actions.
 * builder hands out a PopupContentBuilder, whose build yields a PopupContent.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

public abstract class PopupModel {

  public abstract CharSequence getTitle();

  public abstract CharSequence getContent();

  public abstract Integer getPositiveLabel();

  public abstract Runnable getPositiveAction();

  public abstract Integer getNegativeLabel();

  public abstract Runnable getNegativeAction();

  /**
   * Each call returns a new builder, so values set for one popup do not carry over to another.
   */
  public static PopupModelBuilder builder() {
    return new PopupContent.PopupContentBuilder();
  }

  public static abstract class PopupModelBuilder {

    public abstract PopupModelBuilder setTitle(CharSequence title);

    public abstract PopupModelBuilder setContent(CharSequence content);

    public abstract PopupModelBuilder setPositiveLabel(Integer positiveLabel);

    public abstract PopupModelBuilder setPositiveAction(Runnable positiveAction);

    public abstract PopupModelBuilder setNegativeLabel(Integer negativeLabel);

    public abstract PopupModelBuilder setNegativeAction(Runnable negativeAction);

    /**
     * @throws RuntimeException
     *         if a value is missing.
     */
    public abstract PopupModel build();
  }
}
