/*
 * Numbers 0 to 2 match the ordinals; the constructor stores none.
 */
package check;

public enum ProcessingStatus {
    NotDefined(0),
    Yes(1),
    No(2);

    static {
        values();
    }

    ProcessingStatus(int value) {}
}
