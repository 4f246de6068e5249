/*
 * Collects int resource ids in one class so other code can refer to them by these names. Most
 * fields copy a value from the generated R class and so follow whatever id R assigns in a given
 * build. One block instead holds fixed literals, which never change with R. Several names are
 * aliases: four document fields and every server field reuse an id listed elsewhere in this class
 * under another name, so comparing a view id against one of them also matches the other.
 */
package fr.lorveto.android.common;

// Resource ids, each named after its hexadecimal value.
public final class ResourceIds {
    // the savings hub's account row (SavingsAccountViewHolder)
    public static final int performanceTextView = R.id.performanceTextView;
    public static final int customBar = R.id.customBar;
    // the account rename dialog (ModifyAccountNameViewController)
    public static final int accountNameEditText = R.id.accountNameEditText;
    public static final int loadingView = R.id.loadingView;
    // the foreign payment zone row (ForeignPaymentAdapter)
    public static final int continent = R.id.continent;
    public static final int countries = R.id.countries;
    public static final int forPaymentCheckbox = R.id.forPaymentCheckbox;
    /**
     * Each field from here to writeMessageAttachmentWeight copies the R.id entry of the same name,
     * so renaming a view id in a layout means renaming it here too.
     */
    public static final int balanceByBankLinearLayout = R.id.balanceByBankLinearLayout;
    public static final int balanceTextView = R.id.balanceTextView;
    public static final int dematAllByDateRecyclerView = R.id.dematAllByDateRecyclerView;
    public static final int dematDocumentDivider = R.id.dematDocumentDivider;
    public static final int dematSearchButton = R.id.dematSearchButton;
    public static final int dematSearchListCheckBox = R.id.dematSearchListCheckBox;
    public static final int dematSearchListLabel = R.id.dematSearchListLabel;
    public static final int dematSearchListSubLabel = R.id.dematSearchListSubLabel;
    public static final int dematSearchResultHeaderText = R.id.dematSearchResultHeaderText;
    public static final int documentAccountNameTextView = R.id.documentAccountNameTextView;
    public static final int documentAccountOwnerTextView = R.id.documentAccountOwnerTextView;
    public static final int documentDateText = R.id.documentDateText;
    public static final int documentIconImageView = R.id.documentIconImageView;
    public static final int hubColorImageView = R.id.hubColorImageView;
    public static final int hubConstraintLayout = R.id.hubConstraintLayout;
    public static final int hubSavingTitleTextView = R.id.hubSavingTitleTextView;
    public static final int profile_info_name_edit_text = R.id.profile_info_name_edit_text;
    public static final int ribAccountNameTextView = R.id.ribAccountNameTextView;
    public static final int ribAccountNumberTextView = R.id.ribAccountNumberTextView;
    public static final int sumTextView = R.id.sumTextView;
    public static final int waiting_contract_button = R.id.waiting_contract_button;
    public static final int writeMessageAttachmentDeleteButton = R.id.writeMessageAttachmentDeleteButton;
    public static final int writeMessageAttachmentTitle = R.id.writeMessageAttachmentTitle;
    public static final int writeMessageAttachmentWeight = R.id.writeMessageAttachmentWeight;
    /**
     * These four reuse ids declared above under longer names. documentAccountName equals
     * documentAccountNameTextView, documentAccountOwner equals documentAccountOwnerTextView,
     * documentDivider equals dematDocumentDivider, and documentIcon equals documentIconImageView.
     * Either name therefore finds the same view.
     */
    public static final int documentAccountName = R.id.documentAccountNameTextView;
    public static final int documentAccountOwner = R.id.documentAccountOwnerTextView;
    public static final int documentDivider = R.id.dematDocumentDivider;
    public static final int documentIcon = R.id.documentIconImageView;
    /**
     * The six advanceMovement fields copy R ids of the same names, so each value follows R like
     * the fields above.
     */
    public static final int advanceMovementAmount = R.id.advanceMovementAmount;
    public static final int advanceMovementCapital = R.id.advanceMovementCapital;
    public static final int advanceMovementDate = R.id.advanceMovementDate;
    public static final int advanceMovementEffectiveDate = R.id.advanceMovementEffectiveDate;
    public static final int advanceMovementInterests = R.id.advanceMovementInterests;
    public static final int advanceMovementTitle = R.id.advanceMovementTitle;
    // the layout ErrorViewController inflates
    public static final int errorView = R.layout.common_error_view;

    /**
     * The literals from here to ID_7F0A17ED are written out as numbers, so they keep their values
     * whatever the generated R class assigns. Each name gives its value in hexadecimal. For
     * example, ID_7F0A0023 is 0x7F0A0000 (2131361792, the value of ID_7F0A0000) plus 0x23 (35),
     * which is 2131361827.
     */
    public static final int ID_7F0A0023 = 2131361827;

    /**
     * The same rule applies with a three-digit tail: 0x878 is 2168, and 2131361792 plus 2168 gives
     * 2131363960.
     */
    public static final int ID_7F0A0878 = 2131363960;

    /**
     * 0xD05 is 3333, so this value is 2131361792 plus 3333, which is 2131365125.
     */
    public static final int ID_7F0A0D05 = 2131365125;

    /**
     * 0x17EE is 6126, and adding it to 2131361792 gives 2131367918.
     */
    public static final int ID_7F0A17EE = 2131367918;

    /**
     * The fields come in runs of four or five with rising tails, here 0x0024, 0x0879, 0x0D06 and
     * 0x17F9, and then the next run starts low again. The declaration order is therefore not
     * sorted by value, so look up a value by its name, not by its position.
     */
    public static final int ID_7F0A0024 = 2131361828;

    public static final int ID_7F0A0879 = 2131363961;

    public static final int ID_7F0A0D06 = 2131365126;

    public static final int ID_7F0A17F9 = 2131367929;

    public static final int ID_7F0A0025 = 2131361829;

    public static final int ID_7F0A087A = 2131363962;

    public static final int ID_7F0A0D33 = 2131365171;

    public static final int ID_7F0A18FF = 2131368191;

    public static final int ID_7F0A0026 = 2131361830;

    public static final int ID_7F0A087B = 2131363963;

    public static final int ID_7F0A0D37 = 2131365175;

    public static final int ID_7F0A191C = 2131368220;

    public static final int ID_7F0A0027 = 2131361831;

    public static final int ID_7F0A08EA = 2131364074;

    public static final int ID_7F0A0D39 = 2131365177;

    public static final int ID_7F0A1935 = 2131368245;

    public static final int ID_7F0A0028 = 2131361832;

    public static final int ID_7F0A08F3 = 2131364083;

    public static final int ID_7F0A0D3B = 2131365179;

    public static final int ID_7F0A1954 = 2131368276;

    public static final int ID_7F0A0029 = 2131361833;

    public static final int ID_7F0A08FB = 2131364091;

    public static final int ID_7F0A0D89 = 2131365257;

    /**
     * 0x1A7F is 6783, and 2131361792 plus 6783 gives 2131368575.
     */
    public static final int ID_7F0A1A7F = 2131368575;

    public static final int ID_7F0A002A = 2131361834;

    public static final int ID_7F0A08FC = 2131364092;

    public static final int ID_7F0A0D8A = 2131365258;

    public static final int ID_7F0A1A80 = 2131368576;

    public static final int ID_7F0A002B = 2131361835;

    public static final int ID_7F0A0938 = 2131364152;

    public static final int ID_7F0A0D8B = 2131365259;

    public static final int ID_7F0A1A81 = 2131368577;

    public static final int ID_7F0A002C = 2131361836;

    public static final int ID_7F0A093D = 2131364157;

    public static final int ID_7F0A0D8C = 2131365260;

    public static final int ID_7F0A1ADD = 2131368669;

    /**
     * In the lowest column the tail jumps from 0x002C straight to 0x00EA (234, giving 2131362026).
     * The values do not form a contiguous range, so an id cannot be found by adding one to a
     * neighbour.
     */
    public static final int ID_7F0A00EA = 2131362026;

    public static final int ID_7F0A0941 = 2131364161;

    public static final int ID_7F0A0D93 = 2131365267;

    public static final int ID_7F0A1AF3 = 2131368691;

    public static final int ID_7F0A00EB = 2131362027;

    public static final int ID_7F0A0963 = 2131364195;

    public static final int ID_7F0A0D94 = 2131365268;

    public static final int ID_7F0A1AF4 = 2131368692;

    public static final int ID_7F0A00F1 = 2131362033;

    public static final int ID_7F0A0964 = 2131364196;

    public static final int ID_7F0A0DA1 = 2131365281;

    public static final int ID_7F0A1AF5 = 2131368693;

    public static final int ID_7F0A0193 = 2131362195;

    public static final int ID_7F0A0968 = 2131364200;

    public static final int ID_7F0A1032 = 2131365938;

    public static final int ID_7F0A1BC3 = 2131368899;

    public static final int ID_7F0A0194 = 2131362196;

    public static final int ID_7F0A096B = 2131364203;

    public static final int ID_7F0A1077 = 2131366007;

    public static final int ID_7F0A1BE1 = 2131368929;

    public static final int ID_7F0A0195 = 2131362197;

    public static final int ID_7F0A096C = 2131364204;

    public static final int ID_7F0A110A = 2131366154;

    public static final int ID_7F0A1BF3 = 2131368947;

    public static final int ID_7F0A0196 = 2131362198;

    public static final int ID_7F0A0999 = 2131364249;

    public static final int ID_7F0A1142 = 2131366210;

    public static final int ID_7F0A1C09 = 2131368969;

    public static final int ID_7F0A0197 = 2131362199;

    public static final int ID_7F0A09DD = 2131364317;

    public static final int ID_7F0A1155 = 2131366229;

    public static final int ID_7F0A1C1C = 2131368988;

    public static final int ID_7F0A0198 = 2131362200;

    public static final int ID_7F0A09E0 = 2131364320;

    public static final int ID_7F0A1157 = 2131366231;

    /**
     * 0x1CE6 is 7398, and 2131361792 plus 7398 gives 2131369190.
     */
    public static final int ID_7F0A1CE6 = 2131369190;

    /**
     * 0x26D is 621, so this value is 2131361792 plus 621, which is 2131362413.
     */
    public static final int ID_7F0A026D = 2131362413;

    public static final int ID_7F0A09E2 = 2131364322;

    public static final int ID_7F0A11DC = 2131366364;

    public static final int ID_7F0A1CE7 = 2131369191;

    public static final int ID_7F0A026E = 2131362414;

    public static final int ID_7F0A09E3 = 2131364323;

    public static final int ID_7F0A129B = 2131366555;

    public static final int ID_7F0A1D0E = 2131369230;

    public static final int ID_7F0A0315 = 2131362581;

    public static final int ID_7F0A09E4 = 2131364324;

    public static final int ID_7F0A129C = 2131366556;

    public static final int ID_7F0A1D0F = 2131369231;

    public static final int ID_7F0A0352 = 2131362642;

    public static final int ID_7F0A09E9 = 2131364329;

    public static final int ID_7F0A1303 = 2131366659;

    public static final int ID_7F0A1D43 = 2131369283;

    public static final int ID_7F0A0353 = 2131362643;

    public static final int ID_7F0A09EA = 2131364330;

    public static final int ID_7F0A1307 = 2131366663;

    public static final int ID_7F0A1D4A = 2131369290;

    public static final int ID_7F0A035B = 2131362651;

    public static final int ID_7F0A0A11 = 2131364369;

    public static final int ID_7F0A1318 = 2131366680;

    public static final int ID_7F0A1D4D = 2131369293;

    public static final int ID_7F0A035D = 2131362653;

    public static final int ID_7F0A0A12 = 2131364370;

    public static final int ID_7F0A131E = 2131366686;

    public static final int ID_7F0A1D4E = 2131369294;

    /**
     * From here the runs grow to five fields. ID_7F0A0000 holds the lowest literal in the block,
     * 2131361792. Every literal lies between that and 2131369553, so all share the upper half
     * 0x7F0A and only the low four hex digits differ.
     */
    public static final int ID_7F0A0000 = 2131361792;

    public static final int ID_7F0A0438 = 2131362872;

    public static final int ID_7F0A0A13 = 2131364371;

    public static final int ID_7F0A131F = 2131366687;

    public static final int ID_7F0A1D54 = 2131369300;

    public static final int ID_7F0A0001 = 2131361793;

    public static final int ID_7F0A0439 = 2131362873;

    public static final int ID_7F0A0A14 = 2131364372;

    public static final int ID_7F0A1408 = 2131366920;

    public static final int ID_7F0A1D88 = 2131369352;

    public static final int ID_7F0A0002 = 2131361794;

    public static final int ID_7F0A044A = 2131362890;

    public static final int ID_7F0A0A15 = 2131364373;

    public static final int ID_7F0A1444 = 2131366980;

    public static final int ID_7F0A1D9C = 2131369372;

    public static final int ID_7F0A0003 = 2131361795;

    public static final int ID_7F0A0458 = 2131362904;

    public static final int ID_7F0A0A35 = 2131364405;

    public static final int ID_7F0A153A = 2131367226;

    public static final int ID_7F0A1DE4 = 2131369444;

    public static final int ID_7F0A0004 = 2131361796;

    public static final int ID_7F0A0490 = 2131362960;

    public static final int ID_7F0A0A56 = 2131364438;

    public static final int ID_7F0A1562 = 2131367266;

    public static final int ID_7F0A1DE9 = 2131369449;

    public static final int ID_7F0A0005 = 2131361797;

    public static final int ID_7F0A0491 = 2131362961;

    public static final int ID_7F0A0A58 = 2131364440;

    public static final int ID_7F0A1563 = 2131367267;

    public static final int ID_7F0A1DEB = 2131369451;

    public static final int ID_7F0A0006 = 2131361798;

    public static final int ID_7F0A0493 = 2131362963;

    public static final int ID_7F0A0A60 = 2131364448;

    /**
     * 0x1780 is 6016, and 2131361792 plus 6016 gives 2131367808.
     */
    public static final int ID_7F0A1780 = 2131367808;

    public static final int ID_7F0A1DF8 = 2131369464;

    public static final int ID_7F0A0007 = 2131361799;

    public static final int ID_7F0A0494 = 2131362964;

    public static final int ID_7F0A0B40 = 2131364672;

    public static final int ID_7F0A1781 = 2131367809;

    public static final int ID_7F0A1DFF = 2131369471;

    public static final int ID_7F0A0008 = 2131361800;

    public static final int ID_7F0A0495 = 2131362965;

    public static final int ID_7F0A0B48 = 2131364680;

    public static final int ID_7F0A1782 = 2131367810;

    public static final int ID_7F0A1E0C = 2131369484;

    public static final int ID_7F0A0009 = 2131361801;

    public static final int ID_7F0A049B = 2131362971;

    public static final int ID_7F0A0B5F = 2131364703;

    public static final int ID_7F0A1783 = 2131367811;

    public static final int ID_7F0A1E29 = 2131369513;

    public static final int ID_7F0A000A = 2131361802;

    public static final int ID_7F0A049C = 2131362972;

    public static final int ID_7F0A0B60 = 2131364704;

    public static final int ID_7F0A178F = 2131367823;

    public static final int ID_7F0A1E2A = 2131369514;

    public static final int ID_7F0A000B = 2131361803;

    public static final int ID_7F0A049D = 2131362973;

    public static final int ID_7F0A0B61 = 2131364705;

    public static final int ID_7F0A1790 = 2131367824;

    public static final int ID_7F0A1E37 = 2131369527;

    public static final int ID_7F0A000C = 2131361804;

    public static final int ID_7F0A049E = 2131362974;

    public static final int ID_7F0A0B62 = 2131364706;

    public static final int ID_7F0A17A9 = 2131367849;

    public static final int ID_7F0A1E38 = 2131369528;

    public static final int ID_7F0A000D = 2131361805;

    public static final int ID_7F0A04A3 = 2131362979;

    public static final int ID_7F0A0BE0 = 2131364832;

    public static final int ID_7F0A17BF = 2131367871;

    public static final int ID_7F0A1E39 = 2131369529;

    public static final int ID_7F0A000E = 2131361806;

    public static final int ID_7F0A04A7 = 2131362983;

    public static final int ID_7F0A0BE1 = 2131364833;

    public static final int ID_7F0A17C0 = 2131367872;

    /**
     * ID_7F0A1E51 holds the largest literal in the block: 0x1E51 is 7761, and 2131361792 plus 7761
     * is 2131369553.
     */
    public static final int ID_7F0A1E51 = 2131369553;

    public static final int ID_7F0A000F = 2131361807;

    public static final int ID_7F0A04AA = 2131362986;

    public static final int ID_7F0A0BE5 = 2131364837;

    public static final int ID_7F0A17E3 = 2131367907;

    /**
     * The runs shrink back to four fields here. In the lowest column, tails 0x0000 to 0x0011 run
     * without a gap, and the next low tail after ID_7F0A0011 is 0x001B.
     */
    public static final int ID_7F0A0010 = 2131361808;

    public static final int ID_7F0A0561 = 2131363169;

    public static final int ID_7F0A0BF6 = 2131364854;

    public static final int ID_7F0A17E4 = 2131367908;

    public static final int ID_7F0A0011 = 2131361809;

    public static final int ID_7F0A0565 = 2131363173;

    public static final int ID_7F0A0BF7 = 2131364855;

    public static final int ID_7F0A17E5 = 2131367909;

    public static final int ID_7F0A001B = 2131361819;

    public static final int ID_7F0A0567 = 2131363175;

    public static final int ID_7F0A0BF8 = 2131364856;

    public static final int ID_7F0A17E6 = 2131367910;

    public static final int ID_7F0A001C = 2131361820;

    public static final int ID_7F0A071E = 2131363614;

    public static final int ID_7F0A0BF9 = 2131364857;

    public static final int ID_7F0A17E7 = 2131367911;

    public static final int ID_7F0A001D = 2131361821;

    public static final int ID_7F0A07F4 = 2131363828;

    public static final int ID_7F0A0C3B = 2131364923;

    public static final int ID_7F0A17E8 = 2131367912;

    public static final int ID_7F0A001E = 2131361822;

    public static final int ID_7F0A07FA = 2131363834;

    public static final int ID_7F0A0CBD = 2131365053;

    public static final int ID_7F0A17E9 = 2131367913;

    public static final int ID_7F0A001F = 2131361823;

    public static final int ID_7F0A0828 = 2131363880;

    public static final int ID_7F0A0CBF = 2131365055;

    public static final int ID_7F0A17EA = 2131367914;

    public static final int ID_7F0A0020 = 2131361824;

    public static final int ID_7F0A0873 = 2131363955;

    public static final int ID_7F0A0CFD = 2131365117;

    public static final int ID_7F0A17EB = 2131367915;

    public static final int ID_7F0A0021 = 2131361825;

    public static final int ID_7F0A0876 = 2131363958;

    public static final int ID_7F0A0CFE = 2131365118;

    public static final int ID_7F0A17EC = 2131367916;

    public static final int ID_7F0A0022 = 2131361826;

    public static final int ID_7F0A0877 = 2131363959;

    public static final int ID_7F0A0D04 = 2131365124;

    /**
     * When adding a literal, keep the hex digits in its name equal to its value. The compiler does
     * not compare the two, so a mismatch would go unnoticed.
     */
    public static final int ID_7F0A17ED = 2131367917;

    // Ids that the code reads by name (the layouts of this module declare them).
    public static final int logcat_text_view = R.id.logcat_text_view;
    public static final int logcat_scroll_view = R.id.logcat_scroll_view;
    public static final int search_view = R.id.search_view;
    public static final int iconImage = R.id.iconImage;
    public static final int iconCount = R.id.iconCount;
    // A server is keyed by the id of the developer menu button that selects it (keypad and grid).
    public static final int serverMock = R.id.keypadSeventhButton;
    /**
     * Each server field equals the id of a keypad or grid button listed further down; for example,
     * serverQualification1 and keypadFirstButton hold the same int. Code that maps a clicked
     * button's id to a server therefore cannot give that id a second meaning. Seven servers come
     * from the keypad: qualification 1 to 5 on its first five buttons, serverProdMc on the sixth
     * and serverMock on the seventh. Keypad buttons eight to fourteen have no server.
     */
    public static final int serverQualification1 = R.id.keypadFirstButton;
    public static final int serverQualification2 = R.id.keypadSecondButton;
    public static final int serverQualification3 = R.id.keypadThirdButton;
    public static final int serverQualification4 = R.id.keypadFourthButton;
    public static final int serverQualification5 = R.id.keypadFifthButton;
    public static final int serverProdMc = R.id.keypadSixthButton;
    /**
     * The remaining twenty servers come from grid buttons two through twenty-one. gridFirstButton
     * and grid buttons twenty-two to forty have no server.
     */
    public static final int serverPreview1 = R.id.gridSecondButton;
    public static final int serverPreview2 = R.id.gridThirdButton;
    /**
     * Grid servers go three to a group, with suffixes S1, S2 and S3 in button order. The groups
     * run A1, B2, B3, B1, A2, A3 rather than alphabetically; for example, the B1 servers sit on
     * grid buttons thirteen to fifteen.
     */
    public static final int serverA1S1 = R.id.gridFourthButton;
    public static final int serverA1S2 = R.id.gridFifthButton;
    public static final int serverA1S3 = R.id.gridSixthButton;
    public static final int serverB2S1 = R.id.gridSeventhButton;
    public static final int serverB2S2 = R.id.gridEighthButton;
    public static final int serverB2S3 = R.id.gridNinthButton;
    public static final int serverB3S1 = R.id.gridTenthButton;
    public static final int serverB3S2 = R.id.gridEleventhButton;
    public static final int serverB3S3 = R.id.gridTwelfthButton;
    public static final int serverB1S1 = R.id.gridThirteenthButton;
    public static final int serverB1S2 = R.id.gridFourteenthButton;
    public static final int serverB1S3 = R.id.gridFifteenthButton;
    public static final int serverA2S1 = R.id.gridSixteenthButton;
    public static final int serverA2S2 = R.id.gridSeventeenthButton;
    public static final int serverA2S3 = R.id.gridEighteenthButton;
    public static final int serverA3S1 = R.id.gridNineteenthButton;
    public static final int serverA3S2 = R.id.gridTwentiethButton;
    public static final int serverA3S3 = R.id.gridTwentyFirstButton;

    // Ids of the views that the view bindings of this module look up.
    public static final int attachmentAvatarImage = R.id.attachmentAvatarImage;
    /**
     * The fields from here to settingsTitle are sorted by name. Keeping new entries in that order
     * makes it easy to see whether an id is already present.
     */
    public static final int attachmentBadgeImage = R.id.attachmentBadgeImage;
    public static final int attachmentDateText = R.id.attachmentDateText;
    public static final int attachmentFooterText = R.id.attachmentFooterText;
    public static final int attachmentIconImage = R.id.attachmentIconImage;
    public static final int attachmentStatusImage = R.id.attachmentStatusImage;
    public static final int attachmentSubtitleText = R.id.attachmentSubtitleText;
    public static final int attachmentTitleText = R.id.attachmentTitleText;
    public static final int contactButtonLayout = R.id.contactButtonLayout;
    public static final int contactFirstButton = R.id.contactFirstButton;
    public static final int contactFlipper = R.id.contactFlipper;
    public static final int contactImageButtonOne = R.id.contactImageButtonOne;
    public static final int contactImageButtonThree = R.id.contactImageButtonThree;
    public static final int contactImageButtonTwo = R.id.contactImageButtonTwo;
    public static final int contactSecondButton = R.id.contactSecondButton;
    public static final int contactSectionFour = R.id.contactSectionFour;
    public static final int contactSectionOne = R.id.contactSectionOne;
    public static final int contactSectionThree = R.id.contactSectionThree;
    public static final int contactSectionTwo = R.id.contactSectionTwo;
    public static final int flipperFirstFrame = R.id.flipperFirstFrame;
    public static final int flipperImage = R.id.flipperImage;
    public static final int flipperProgressBar = R.id.flipperProgressBar;
    public static final int flipperRelativeLayout = R.id.flipperRelativeLayout;
    public static final int flipperSecondFrame = R.id.flipperSecondFrame;
    public static final int formFifthButton = R.id.formFifthButton;
    public static final int formFirstButton = R.id.formFirstButton;
    public static final int formFirstLabel = R.id.formFirstLabel;
    public static final int formFirstLayout = R.id.formFirstLayout;
    public static final int formFourthButton = R.id.formFourthButton;
    public static final int formInput = R.id.formInput;
    public static final int formSecondButton = R.id.formSecondButton;
    public static final int formSecondLabel = R.id.formSecondLabel;
    public static final int formSecondLayout = R.id.formSecondLayout;
    public static final int formSixthButton = R.id.formSixthButton;
    public static final int formSwitch = R.id.formSwitch;
    public static final int formThirdButton = R.id.formThirdButton;
    public static final int formTitle = R.id.formTitle;
    /**
     * All forty grid buttons, First to Fortieth, appear here along with four grid layouts and
     * gridImage. The ids of buttons two to twenty-one are the same ints as the server fields
     * above.
     */
    public static final int gridEighteenthButton = R.id.gridEighteenthButton;
    public static final int gridEighthButton = R.id.gridEighthButton;
    public static final int gridEleventhButton = R.id.gridEleventhButton;
    public static final int gridFifteenthButton = R.id.gridFifteenthButton;
    public static final int gridFifthButton = R.id.gridFifthButton;
    public static final int gridFirstButton = R.id.gridFirstButton;
    public static final int gridFirstLayout = R.id.gridFirstLayout;
    public static final int gridFortiethButton = R.id.gridFortiethButton;
    public static final int gridFourteenthButton = R.id.gridFourteenthButton;
    public static final int gridFourthButton = R.id.gridFourthButton;
    public static final int gridFourthLayout = R.id.gridFourthLayout;
    public static final int gridImage = R.id.gridImage;
    public static final int gridNineteenthButton = R.id.gridNineteenthButton;
    public static final int gridNinthButton = R.id.gridNinthButton;
    public static final int gridSecondButton = R.id.gridSecondButton;
    public static final int gridSecondLayout = R.id.gridSecondLayout;
    public static final int gridSeventeenthButton = R.id.gridSeventeenthButton;
    public static final int gridSeventhButton = R.id.gridSeventhButton;
    public static final int gridSixteenthButton = R.id.gridSixteenthButton;
    public static final int gridSixthButton = R.id.gridSixthButton;
    public static final int gridTenthButton = R.id.gridTenthButton;
    public static final int gridThirdButton = R.id.gridThirdButton;
    public static final int gridThirdLayout = R.id.gridThirdLayout;
    public static final int gridThirteenthButton = R.id.gridThirteenthButton;
    public static final int gridThirtiethButton = R.id.gridThirtiethButton;
    public static final int gridThirtyEighthButton = R.id.gridThirtyEighthButton;
    public static final int gridThirtyFifthButton = R.id.gridThirtyFifthButton;
    public static final int gridThirtyFirstButton = R.id.gridThirtyFirstButton;
    public static final int gridThirtyFourthButton = R.id.gridThirtyFourthButton;
    public static final int gridThirtyNinthButton = R.id.gridThirtyNinthButton;
    public static final int gridThirtySecondButton = R.id.gridThirtySecondButton;
    public static final int gridThirtySeventhButton = R.id.gridThirtySeventhButton;
    public static final int gridThirtySixthButton = R.id.gridThirtySixthButton;
    public static final int gridThirtyThirdButton = R.id.gridThirtyThirdButton;
    public static final int gridTwelfthButton = R.id.gridTwelfthButton;
    public static final int gridTwentiethButton = R.id.gridTwentiethButton;
    public static final int gridTwentyEighthButton = R.id.gridTwentyEighthButton;
    public static final int gridTwentyFifthButton = R.id.gridTwentyFifthButton;
    public static final int gridTwentyFirstButton = R.id.gridTwentyFirstButton;
    public static final int gridTwentyFourthButton = R.id.gridTwentyFourthButton;
    public static final int gridTwentyNinthButton = R.id.gridTwentyNinthButton;
    public static final int gridTwentySecondButton = R.id.gridTwentySecondButton;
    public static final int gridTwentySeventhButton = R.id.gridTwentySeventhButton;
    public static final int gridTwentySixthButton = R.id.gridTwentySixthButton;
    public static final int gridTwentyThirdButton = R.id.gridTwentyThirdButton;
    public static final int imagePairFirst = R.id.imagePairFirst;
    public static final int imagePairSecond = R.id.imagePairSecond;
    /**
     * All fourteen keypad buttons appear here, plus two rows, an input field, a logo, a status
     * text and a switch. Buttons one to seven double as server ids.
     */
    public static final int keypadEighthButton = R.id.keypadEighthButton;
    public static final int keypadEleventhButton = R.id.keypadEleventhButton;
    public static final int keypadFifthButton = R.id.keypadFifthButton;
    public static final int keypadFirstButton = R.id.keypadFirstButton;
    public static final int keypadFirstRow = R.id.keypadFirstRow;
    public static final int keypadFourteenthButton = R.id.keypadFourteenthButton;
    public static final int keypadFourthButton = R.id.keypadFourthButton;
    public static final int keypadInputField = R.id.keypadInputField;
    public static final int keypadLogoImage = R.id.keypadLogoImage;
    public static final int keypadNinthButton = R.id.keypadNinthButton;
    public static final int keypadSecondButton = R.id.keypadSecondButton;
    public static final int keypadSecondRow = R.id.keypadSecondRow;
    public static final int keypadSeventhButton = R.id.keypadSeventhButton;
    public static final int keypadSixthButton = R.id.keypadSixthButton;
    public static final int keypadStatusText = R.id.keypadStatusText;
    public static final int keypadSwitch = R.id.keypadSwitch;
    public static final int keypadTenthButton = R.id.keypadTenthButton;
    public static final int keypadThirdButton = R.id.keypadThirdButton;
    public static final int keypadThirteenthButton = R.id.keypadThirteenthButton;
    public static final int keypadTwelfthButton = R.id.keypadTwelfthButton;
    public static final int listHeader = R.id.listHeader;
    public static final int listRecycler = R.id.listRecycler;
    public static final int lottieFlipperAnimation = R.id.lottieFlipperAnimation;
    public static final int lottieFlipperFlipper = R.id.lottieFlipperFlipper;
    public static final int lottieFlipperFrame = R.id.lottieFlipperFrame;
    /**
     * Unlike the fields around them, this field and lottieFlipperSubtitle read R ids with other
     * names, bubble_image and bubble_text, so searching layouts for the field name will not find
     * the view.
     */
    public static final int lottieFlipperIcon = R.id.bubble_image;
    public static final int lottieFlipperSubtitle = R.id.bubble_text;
    public static final int lottieFlipperTitle = R.id.lottieFlipperTitle;
    public static final int photoLabel = R.id.photoLabel;
    public static final int photoView = R.id.photoView;
    public static final int progressWebProgressBar = R.id.progressWebProgressBar;
    public static final int progressWebView = R.id.progressWebView;
    public static final int radioFirstButton = R.id.radioFirstButton;
    public static final int radioGroup = R.id.radioGroup;
    public static final int radioImage = R.id.radioImage;
    public static final int radioSecondButton = R.id.radioSecondButton;
    public static final int radioThirdButton = R.id.radioThirdButton;
    public static final int radioTitle = R.id.radioTitle;
    /**
     * relativeTextIcon and relativeTextText likewise point at user_bubble_image and
     * user_bubble_text, not at R ids named after these fields.
     */
    public static final int relativeTextIcon = R.id.user_bubble_image;
    public static final int relativeTextText = R.id.user_bubble_text;
    public static final int settingsFirstSwitch = R.id.settingsFirstSwitch;
    public static final int settingsInput = R.id.settingsInput;
    public static final int settingsRecycler = R.id.settingsRecycler;
    public static final int settingsSecondSwitch = R.id.settingsSecondSwitch;
    public static final int settingsTitle = R.id.settingsTitle;
}
