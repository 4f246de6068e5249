/*
 * Numbers 0 to 3 match the ordinals; the constructor stores none.
 */
package check;

public enum TransportModel {
    NotDefined(0),
    Generic(1),
    MobilePhone(2),
    MobilePhoneLocated(3);

    static {
        values();
    }

    TransportModel(int value) {}
}
