/*
 * Re-exports attribute ids from R.styleable as constants, one group per custom view.
 */
package fr.lorveto.shared.android;

/**
 * The styleables that AmountTextView and GedeoPersonalLoanStepIconView read from their XML.
 */
public final class AmountAttrs {
  /**
   * Pass ATTRS to obtainStyledAttributes; AMOUNT is the index of the amount attribute in the
   * TypedArray that call returns.
   */
  public static final int[] ATTRS = R.styleable.AmountTextView;
  public static final int AMOUNT = R.styleable.AmountTextView_amount;

  /**
   * These five indices are valid only in a TypedArray obtained with this styleable array, not with
   * ATTRS.
   */
  public static final int[] styleable = R.styleable.GedeoPersonalLoanStepIconView;
  public static final int number = R.styleable.GedeoPersonalLoanStepIconView_stepNumber;
  public static final int borderColor = R.styleable.GedeoPersonalLoanStepIconView_stepBorderColor;
  public static final int numberColor = R.styleable.GedeoPersonalLoanStepIconView_stepNumberColor;
  public static final int icon = R.styleable.GedeoPersonalLoanStepIconView_stepIcon;
  public static final int numberVisibility = R.styleable.GedeoPersonalLoanStepIconView_stepNumberVisibility;

  private AmountAttrs() {}
}
