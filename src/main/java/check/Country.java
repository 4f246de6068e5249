package check;

public enum Country {
    NotDefined(0),
    US(1),
    FR(2),
    UK(3),
    Europe(4),
    HK(5),
    AU(6),
    IE(7),
    CA(8),
    BR(9),
    PT(10),
    MX(11),
    NL(12),
    TH(13),
    DE(14),
    NC(15),
    CL(16),
    BE(17),
    IT(18),

    /**
     * Singapore
     */
    SG(19),

    /**
     * Malaysia
     */
    MY(20),

    /**
     * India
     */
    IN(21),

    /**
     * South Africa
     */
    ZA(22),
    Generic(23),

    /**
     * Spain
     */
    SP(24),

    /**
     * Colombia
     */
    CO(25),

    /**
     * Dominican Republic
     */
    DO(26),

    /**
     * Greece
     */
    GR(27),

    /**
     * Kenya
     */
    KE(28),

    /**
     * Austria
     */
    AT(29),

    /**
     * Denmark
     */
    DK(30),

    /**
     * Luxembourg
     */
    LU(31),

    /**
     * Russia
     */
    RU(32),

    /**
     * Sweden
     */
    SE(33),

    /**
     * Poland
     */
    PL(34),

    /**
     * Andorra
     */
    AD(35),

    /**
     * Finland
     */
    FI(36),

    /**
     * Romania
     */
    RO(37),

    /**
     * Bulgaria
     */
    BG(38),

    /**
     * Switzerland
     */
    CH(39),

    /**
     * Cyprus
     */
    CY(40),

    /**
     * Lithuania
     */
    LT(41),

    /**
     * Czech Republic
     */
    CZ(42),

    /**
     * Slovenia
     */
    SI(43),

    /**
     * Slovakia
     */
    SK(44),

    /**
     * Latvia
     */
    LV(45),

    /**
     * Hungary
     */
    HU(46),

    /**
     * Ecuador
     */
    EC(47),
    GenericArabic(48),

    /**
     * New Zealand
     */
    NZ(49),

    /**
     * Tunisia
     */
    TN(50);

    static {
        values();
    }

    /**
     * The value argument is not kept. Values run from 0 to 50 with no gaps and in declaration
     * order, Generic and GenericArabic included, so ordinal() equals each listed value. New
     * constants belong at the end to keep that true.
     */
    Country(int value) {}
}
