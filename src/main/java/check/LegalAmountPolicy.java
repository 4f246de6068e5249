/*
 * Numbers 0 to 2 match the ordinals; the constructor stores none.
 */
package check;

public enum LegalAmountPolicy {
    NotDefined(0),
    Auto(1),
    LegalAmountThreshold(2);

    static {
        values();
    }

    LegalAmountPolicy(int value) {}
}
