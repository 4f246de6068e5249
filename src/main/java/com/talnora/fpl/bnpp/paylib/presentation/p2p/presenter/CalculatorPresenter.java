package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import android.text.TextUtils;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Presenter of a simple calculator used in the P2P flow.
 */
public class CalculatorPresenter extends BasePresenter<CalculatorView> {

    /**
     * Current input, kept to one comma per number by appendDecimalSeparator and never ending in
     * two operators because appendOperator swaps a trailing one.
     */
    public String expression;

    /**
     * Last evaluated value; null until reset, an edit or an evaluation assigns it, so it is read
     * only while resultShown is true.
     */
    public BigDecimal result;

    /**
     * True after a successful evaluation; the next operator then continues from result, and a
     * repeated equals shows it again.
     */
    public boolean resultShown;

    /**
     * Set by evaluateTokens and cleared by whichever click handler checks it next.
     */
    public boolean resetPending = false;

    public CalculatorPresenter() {
        resultShown = false;
        expression = "";
    }

    /**
     * Reset the whole calculation to a zero value.
     */
    public void reset() {
        this.expression = "";
        this.result = BigDecimal.ZERO;
        this.resultShown = false;
        // The view receives "0" for the empty string, with the keys disabled.
        updateDisplay("", false);
    }

    /**
     * Delete the last character of the expression.
     */
    public void deleteLast() {
        // Any edit drops the previous result, so a following operator works on the edited
        // expression rather than on the old value.
        this.result = BigDecimal.ZERO;
        this.resultShown = false;

        if (!this.expression.isEmpty()) {
            this.expression = this.expression.substring(0, this.expression.length() - 1);
        }

        updateDisplay(this.expression, true);
    }

    /**
     * Input a digit.
     *
     * @param digit Digit to append to the expression.
     */
    public void appendDigit(String digit) {
        this.result = BigDecimal.ZERO;
        this.resultShown = false;

        this.expression = this.expression + digit;

        updateDisplay(this.expression, true);
    }

    /**
     * Input the decimal separator.
     */
    public void appendDecimalSeparator() {
        this.result = BigDecimal.ZERO;
        this.resultShown = false;

        // Splitting at each operator boundary and keeping the operators leaves the number being
        // typed last: "12+3,5" gives 12, +, 3,5, so a second comma there is ignored. An empty
        // expression splits into one empty piece, which accepts the comma.
        String[] split = this.expression.split("(?<=[-+*/])|(?=[-+*/])");
        if (split.length == 0
                || !split[split.length - 1].contains(",")) {
            this.expression = this.expression + ",";

            updateDisplay(this.expression, true);
        }
    }

    /**
     * Input an operator.
     *
     * @param operator Operator to append to the expression.
     */
    public void appendOperator(String operator) {
        // After a result, the operator continues from it at full precision: a result of 2.5
        // followed by "*" gives "2,5*".
        if (resultShown) {
            this.expression = formatDecimal(result);
            this.result = BigDecimal.ZERO;
            this.resultShown = false;
        } else {
            // A trailing operator is replaced, so pressing "+" then "*" after 5 leaves "5*".
            if (expression.matches(".*[-+*/]$")) {
                this.expression = this.expression.substring(0, this.expression.length() - 1);
            }
        }

        this.expression += operator;

        updateDisplay(this.expression, true);
    }

    public final void clearDisplay() {
        if (view != null) {
            view.clearInput();
            view.setButtonsEnabled(false);
        } else {
            timber.log.Timber.d("View null");
        }
    }

    /**
     * With no view attached this only logs; otherwise an empty expression is shown as "0".
     */
    public final void updateDisplay(String expression, boolean enableCalculator) {
        if (view != null) {
            if (expression.isEmpty()) {
                expression = "0";
            }

            view.showExpression(expression);
            view.setButtonsEnabled(enableCalculator);
        } else {
            timber.log.Timber.d("View null");
        }
    }

    /**
     * Attempt to evaluate the current expression when the equal button is clicked.
     */
    public void onEqualsClicked() {
        // An empty expression with a shown result displays that result again; with neither, the
        // click does nothing.
        if (!expression.isEmpty()) {
            // The expression is consumed, and result keeps the value for a following operator.
            result = evaluate(expression);
            expression = "";

            // A zero divisor or an empty token list clears the input and disables the keys instead
            // of showing a value.
            if (resetPending) {
                resetPending = false;
                resultShown = false;
                clearDisplay();
            } else {
                resultShown = true;

                if (view != null) {
                    // Shown to two decimals, half up: 1/3 is held as 0,333333333 and shown as
                    // 0,33.
                    view.showResult(formatDecimal(result.setScale(2, BigDecimal.ROUND_HALF_UP)));
                }
            }
        } else if (resultShown){
            if (view != null) {
                view.showResult(formatDecimal(result.setScale(2, BigDecimal.ROUND_HALF_UP)));
            }
        }
    }

    /**
     * Attempt to evaluate the current expression when an operator button is clicked.
     */
    public void onOperatorClicked() {
        if (!expression.isEmpty()) {
            result = evaluate(expression);
            expression = "";

            if (resetPending) {
                resetPending = false;
                resultShown = false;
                clearDisplay();
            } else {
                resultShown = true;

                // Unlike equals, the running total is shown unrounded and the keys stay enabled.
                updateDisplay(formatDecimal(result), true);
            }
        }
    }

    /**
     * Evaluate an arithmetic expression based on its mathematical representation.
     * Multiplications and divisions are evaluated before additions and subtractions.
     *
     * @param expression Expression to evaluate
     * @return Result of the evaluation.
     */
    public BigDecimal evaluate(String expression) {
        // A leading operator gets a 0 left operand ("-5" becomes "0-5"), and a trailing one is
        // dropped ("5+" becomes "5").
        if (expression.matches("^[-+*/].*$")) {
            expression = "0" + expression;
        }
        if (expression.matches(".*[-+*/]$")) {
            expression = expression.substring(0, expression.length() - 1);
        }
        if (!expression.isEmpty()) {
            // Splitting on + and - first keeps each product or quotient together. "2+3*4" gives 2,
            // +, 3*4; the 3*4 term is reduced to "12", the list becomes 2, +, 12, and the result
            // is 14.
            String[] split = expression.split("(?<=[-+])|(?=[-+])");
            ArrayList<String> terms = new ArrayList<>();

            for (String term : split) {
                if (term.matches("^.*[*/].*$")) {
                    String[] multSplit = term.split("(?<=[*/])|(?=[*/])");
                    ArrayList<String> multSplitTerms = new ArrayList<>();

                    for (String multTerm : multSplit) {
                        multSplitTerms.add(multTerm);
                    }

                    // The sub-result is turned back into comma text so evaluateTokens can parse it
                    // like any other term.
                    String recur = formatDecimal(evaluateTokens(multSplitTerms));
                    terms.add(recur);
                } else {
                    terms.add(term);
                }
            }

            return evaluateTokens(terms);
        }

        // Reached only for an empty input; a lone operator has already become "0" above.
        return BigDecimal.ZERO;
    }

    /**
     * Folds tokens from the right and removes them from the caller's list as it goes. The last
     * number is applied to the recursive value of everything before it, so 10-3-2 is (10-3)-2 = 5.
     * An empty list sets resetPending and yields -1.
     */
    public final BigDecimal evaluateTokens(ArrayList<String> terms) {
        if (terms.isEmpty()) {
            this.resetPending = true;

            return new BigDecimal(-1);
        }

        BigDecimal term1 = parseDecimal(terms.get(terms.size() - 1));
        terms.remove(terms.size() - 1);

        if (!terms.isEmpty()) {
            String operator = terms.get(terms.size() - 1);
            terms.remove(terms.size() - 1);

            switch (operator) {
                case "+":
                    return evaluateTokens(terms).add(term1);
                case "-":
                    return evaluateTokens(terms).subtract(term1);
                case "*":
                    return evaluateTokens(terms).multiply(term1);
                case "/":
                    // A zero divisor returns zero for this step without evaluating the left
                    // operand; any other divisor divides to nine decimals, half up.
                    boolean divisionByZero = term1.compareTo(BigDecimal.ZERO) == 0;
                    // a division by zero in any term invalidates the whole expression
                    this.resetPending = this.resetPending || divisionByZero;
                    return divisionByZero ?
                            BigDecimal.ZERO : evaluateTokens(terms)
                            .divide(term1, 9, BigDecimal.ROUND_HALF_UP);
                default:
            }
        }

        return term1;
    }

    public final String formatDecimal(BigDecimal decimal) {
        // stripTrailingZeros can produce exponent form (100 becomes 1E+2), so toPlainString
        // restores "100"; 12.50 becomes "12,5".
        return decimal.stripTrailingZeros().toPlainString().replace(".", ",");
    }

    public final BigDecimal parseDecimal(String input) {
        // A leading comma gets a zero, so ",5" parses as 0.5, while "3,5" parses as 3.5.
        if (input.startsWith(",")) {
            return new BigDecimal(input.replace(",", "0."));
        }
        return new BigDecimal(input.replace(",", "."));
    }

    public void trackFlow(String flow) {
        // TextUtils.equals accepts null, so a null or any other flow sends no page view.
        if (TextUtils.equals("transfer", flow)) {
            helper.createPageTracker("Paiement/p2p/effectuer un transfert/parametrages/calculatrice")
                    .track();
        } else if (TextUtils.equals("refund", flow)) {
            helper
                    .createPageTracker("Paiement/p2p/demande de remboursement/parametrages/calculatrice")
                    .track();
        }
    }
}
