package fr.lorveto.aggregation;

/**
 * View ids of the aggregation rows under the names its view holders read them by.
 */
public final class IdResources {
    public static final int cellRoot = R.id.cellRoot;
    public static final int labelTextView = R.id.labelTextView;
    public static final int imageLogo = R.id.imageLogo;
    public static final int spurImageView = R.id.spurImageView;
    public static final int bankName = R.id.bankName;
    public static final int bankNameTextView = R.id.bankNameTextView;
    public static final int informationLinearLayout = R.id.informationLinearLayout;
    public static final int accountBankTextView = R.id.accountBankTextView;
    public static final int valueEditText = R.id.valueEditText;

    private IdResources() {
    }
}
