/*
 * Drives the calculator presenter with one character per key and a view that records expressions
 * as they stand. Results are recorded with a "result " prefix, along with "cleared" and only the
 * disabling of buttons. Everything here runs synchronously, so no looper or Robolectric runner is
 * needed. The decimal separator shown is a comma. '=' calls onOperatorClicked, which shows the
 * computed value, and 'E' calls onEqualsClicked, which hands over the two-decimal amount.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;

import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** P2P: work out the amount with the calculator; "end" hands the rounded result to the form. */
public class CalculatorTest {

    /**
     * A plain list is enough, since every presenter call records synchronously on the test thread.
     */
    private final List<String> shown = new ArrayList<>();
    private final CalculatorPresenter presenter = new CalculatorPresenter();

    @Before
    public void open() {
        presenter.attachView(new CalculatorView() {
            @Override public void showExpression(String expression) { shown.add(expression); }
            @Override public void showResult(String decimal) { shown.add("result " + decimal); }
            @Override public void clearInput() { shown.add("cleared"); }
            // Enabling is not recorded, so only "disabled" shows up in the sequence.
            @Override public void setButtonsEnabled(boolean enabled) { if (!enabled) shown.add("disabled"); }
            @Override public void showPopup(PopupModel model) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
    }

    /** Presses the keys as the screen forwards them: digits, ',' '+' '-' '*' '/', '=' and 'E' (end). */
    private String press(String keys) {
        for (char key : keys.toCharArray()) {
            switch (key) {
                case ',': presenter.appendDecimalSeparator(); break;
                case '=': presenter.onOperatorClicked(); break;
                case 'E': presenter.onEqualsClicked(); break;
                // '<' deletes the last character.
                case '<': presenter.deleteLast(); break;
                case '+': case '-': case '*': case '/': presenter.appendOperator(String.valueOf(key)); break;
                default: presenter.appendDigit(String.valueOf(key));
            }
        }
        // Returns the latest view call. If the keys produced no call, this is still the one from
        // an earlier press.
        return shown.get(shown.size() - 1);
    }

    @Test
    public void productsComeFirstAndEndGivesTheRoundedAmount() {
        // Products are computed first: 3*2 = 6, then 12,5 + 6 = 18,5.
        assertEquals("12,5+3*2", press("12,5+3*2"));
        assertEquals("18,5", press("="));
        assertEquals("result 18,5", press("E"));
    }

    @Test
    public void operationsOfOneLevelGoLeftToRightAndDivisionsAreRounded() {
        // Left to right: (8-3)-2 = 3, not 8-(3-2) = 7.
        assertEquals("3", press("8-3-2="));
        presenter.reset();
        // The display shows nine decimals of 10/3, while end rounds it to two, giving 3,33.
        assertEquals("3,333333333", press("10/3="));
        assertEquals("result 3,33", press("E"));
    }

    @Test
    public void divisionByZeroClearsTheDisplayAndGivesNoAmount() {
        press("5/0=");
        // Dividing by zero clears the input and then disables the buttons, as the last two calls.
        assertEquals("[cleared, disabled]", shown.subList(shown.size() - 2, shown.size()).toString());

        int before = shown.size();
        // End after the failed division records nothing.
        press("E");
        assertEquals(before, shown.size());
    }

    @Test
    public void keysAfterAResultContinueFromItAndTypingSlipsAreIgnored() {
        press("2+3=");
        // An operator after a result continues from 5. A second operator replaces the first,
        // turning "5*" into "5-".
        assertEquals("5*", press("*"));
        assertEquals("5-", press("-"));
        // The second comma in "1,5," is ignored, and '<' then removes the 5.
        assertEquals("5-1,5", press("1,5,"));
        assertEquals("5-1,", press("<"));
        // 5 - 1,2 = 3,8.
        assertEquals("result 3,8", press("2E"));
    }
}
