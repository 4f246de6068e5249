/*
 * Immutable PopupModel created by PopupContentBuilder, the builder that PopupModel.builder
 * returns. The builder rejects a null title or content as soon as it is set, and build throws if
 * either was never set, so built instances always have both. Labels and actions may stay null.
 * equals and hashCode use all six values, and a null optional value equals only another null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

public final class PopupContent extends PopupModel {

  public final CharSequence title;
  public final CharSequence content;
  public final Integer positiveLabel;
  public final Runnable positiveAction;
  public final Integer negativeLabel;
  public final Runnable negativeAction;

  @Override
  public CharSequence getContent() {
    return content;
  }

  @Override
  public Runnable getNegativeAction() {
    return negativeAction;
  }

  @Override
  public Integer getNegativeLabel() {
    return negativeLabel;
  }

  @Override
  public Runnable getPositiveAction() {
    return positiveAction;
  }

  @Override
  public Integer getPositiveLabel() {
    return positiveLabel;
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  public PopupContent(
      CharSequence title,
      CharSequence content,
      Integer positiveLabel,
      Runnable positiveAction,
      Integer negativeLabel,
      Runnable negativeAction) {
    this.title = title;
    this.content = content;
    this.positiveLabel = positiveLabel;
    this.positiveAction = positiveAction;
    this.negativeLabel = negativeLabel;
    this.negativeAction = negativeAction;
  }

  @Override
  public String toString() {
    return "PopupContent{"
        + "title=" + title
        + ", content=" + content
        + ", positiveLabel=" + positiveLabel
        + ", positiveAction=" + positiveAction
        + ", negativeLabel=" + negativeLabel
        + ", negativeAction=" + negativeAction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PopupModel) {
      PopupModel that = (PopupModel) o;
      // Title and content are compared directly, as the builder makes them non-null. Actions use
      // their own equals, which for a Runnable without an override means the same object. Any
      // PopupModel with equal values counts as equal, not only a PopupContent.
      return (this.title.equals(that.getTitle()))
          && (this.content.equals(that.getContent()))
          && (this.positiveLabel == null ? that.getPositiveLabel() == null : this.positiveLabel.equals(that.getPositiveLabel()))
          && (this.positiveAction == null ? that.getPositiveAction() == null : this.positiveAction.equals(that.getPositiveAction()))
          && (this.negativeLabel == null ? that.getNegativeLabel() == null : this.negativeLabel.equals(that.getNegativeLabel()))
          && (this.negativeAction == null ? that.getNegativeAction() == null : this.negativeAction.equals(that.getNegativeAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then xor-ing its hash, with null
    // optionals contributing 0. For example, h goes from 1 to 1000003 before the title's hash is
    // xored in; int overflow simply wraps.
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= (positiveLabel == null) ? 0 : positiveLabel.hashCode();
    h *= 1000003;
    h ^= (positiveAction == null) ? 0 : positiveAction.hashCode();
    h *= 1000003;
    h ^= (negativeLabel == null) ? 0 : negativeLabel.hashCode();
    h *= 1000003;
    h ^= (negativeAction == null) ? 0 : negativeAction.hashCode();
    return h;
  }

  public static final class PopupContentBuilder extends PopupModel.PopupModelBuilder {
    public CharSequence title;
    public CharSequence content;
    public Integer positiveLabel;
    public Runnable positiveAction;
    public Integer negativeLabel;
    public Runnable negativeAction;

    @Override
    public PopupModelBuilder setTitle(CharSequence title) {
      // Null is rejected here at once; build separately reports a title that was never set.
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public PopupModelBuilder setContent(CharSequence content) {
      // Same rule as for the title: content must not be null.
      if (content == null) {
        throw new NullPointerException("Null content");
      }
      this.content = content;
      return this;
    }

    @Override
    public PopupModelBuilder setPositiveLabel(Integer positiveLabel) {
      this.positiveLabel = positiveLabel;
      return this;
    }

    @Override
    public PopupModelBuilder setPositiveAction(Runnable positiveAction) {
      this.positiveAction = positiveAction;
      return this;
    }

    @Override
    public PopupModelBuilder setNegativeLabel(Integer negativeLabel) {
      this.negativeLabel = negativeLabel;
      return this;
    }

    @Override
    public PopupModelBuilder setNegativeAction(Runnable negativeAction) {
      this.negativeAction = negativeAction;
      return this;
    }

    @Override
    public PopupModel build() {
      // When both required values are present, a PopupContent is returned with whatever optional
      // values were set, nulls included.
      if (this.title != null && this.content != null) {
        return new PopupContent(
            this.title,
            this.content,
            this.positiveLabel,
            this.positiveAction,
            this.negativeLabel,
            this.negativeAction);
      }
      // Otherwise each missing name is listed in order, so a builder with neither value gives
      // "Missing required properties: title content".
      StringBuilder missing = new StringBuilder();
      if (this.title == null) {
        missing.append(" title");
      }
      if (this.content == null) {
        missing.append(" content");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
  }

}
