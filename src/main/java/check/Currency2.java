/*
 * Currency codes; each number matches the constant's ordinal, running 0 to 28 in order, and the
 * constructor stores none.
 */
package check;

public enum Currency2 {
    NotDefined(0),
    USD(1),
    FRF(2),
    EUR(3),
    GBP(4),
    HKD(5),
    AUD(6),
    IEP(7),
    CAD(8),
    BRL(9),
    PTE(10),
    MXP(11),
    NLG(12),
    THB(13),
    DEM(14),
    XPF(15),
    CLP(16),
    BEF(17),
    SGD(18),
    MYR(19),
    INR(20),
    ZAR(21),
    COP(22),
    DOP(23),
    KES(24),
    NZD(25),
    TND(26),
    VEF(27),
    PHP(28);

    static {
        values();
    }

    Currency2(int value) {}
}
