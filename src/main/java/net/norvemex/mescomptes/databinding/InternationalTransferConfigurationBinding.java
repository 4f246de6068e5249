/*
 * Binds the activity_unit_international_transfer_configuration layout, whose root must be a
 * LinearLayout, to thirty-four typed child references: plain views, guidelines and two nested
 * bindings for included sections. Both inflate overloads end in bind, which looks up every child
 * by id, one after another, in alphabetical order of id name. For the two includes, bind wraps the
 * found view with that include's own bind as soon as it is found. The first lookup that returns
 * null stops the chain and is reported through a NullPointerException carrying the resource name;
 * only when all succeed is the constructor called with the root and every reference.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is public and final and is set once by the constructor. Nothing in this class
 * changes a view's text, visibility or listeners, so all behaviour is set up by the code that
 * holds the binding.
 */
public final class InternationalTransferConfigurationBinding implements ViewBinding {
    /**
     * Found by id in bind and typed as Button. Like every field here, it is never null once the
     * constructor has run from bind.
     */
    public final Button goToAdditionalDataButton;

    /**
     * Not a view but the binding of an included section. bind finds the include's root view by id,
     * passes it to ZeroFeesCardBinding.bind and stores the result here, so the section's children
     * are reached through this object.
     */
    public final ZeroFeesCardBinding goToHowToGetZeroFeesButton;

    public final TextView internationalTransferConfigurationBalanceTextView;

    /**
     * CardView from androidx.cardview. The credit and debit cards are separate required lookups,
     * so a layout with only one of them fails in bind.
     */
    public final CardView internationalTransferConfigurationCreditAmountConfigurationCard;

    /**
     * The currency labels are TextViews found under two different ids; each is checked right after
     * its card.
     */
    public final TextView internationalTransferConfigurationCreditCurrency;

    public final CardView internationalTransferConfigurationDebitAmountConfigurationCard;

    public final TextView internationalTransferConfigurationDebitCurrency;

    /**
     * One of two ConstraintLayout sections, the other being
     * internationalTransferConfigurationZeroFees. bind requires both to exist in the tree at bind
     * time.
     */
    public final ConstraintLayout internationalTransferConfigurationMoreThanZeroFees;

    /**
     * Binding of the included toolbar section, made by ToolbarBinding.bind from the view found
     * under this id. Callers reach that section's own children through it.
     */
    public final ToolbarBinding internationalTransferConfigurationToolbar;

    public final ConstraintLayout internationalTransferConfigurationZeroFees;

    /**
     * Typed as plain View, so only View methods such as click listeners are available on it
     * without a cast. The layout may use any view class under this id.
     */
    public final View internationalTransferCreditAmountClickableArea;


    public final TextView internationalTransferCreditAmountLabel;

    /**
     * Each ProgressBar here is a separate required lookup; bind neither reads nor sets its
     * progress or visibility.
     */
    public final ProgressBar internationalTransferCreditAmountProgressBar;

    public final View internationalTransferDebitAmountClickableArea;

    /**
     * The type comes from this field's local counterpart in bind, where findChildViewById's
     * generic result is cast on assignment. A non-EditText view at this id therefore fails there
     * with a ClassCastException, not with the missing-view message.
     */
    public final EditText internationalTransferDebitAmountEditText;

    public final TextView internationalTransferDebitAmountLabel;

    public final ProgressBar internationalTransferDebitAmountProgressBar;

    /**
     * A ConstraintLayout Guideline, looked up like the other children. Removing it from the layout
     * makes bind throw just as for any other missing view.
     */
    public final Guideline leftGuideline;

    public final View littleBitonio;

    public final Guideline rightGuideline;

    /**
     * The layout root, set from the view passed to bind after a cast to LinearLayout, and returned
     * unchanged by getRoot.
     */
    public final LinearLayout root;

    /**
     * Declared after root, yet bind looks it up first; the order of field declarations has no
     * effect on lookup or constructor order.
     */
    public final LinearLayout changeCreditCurrencyLayout;

    public final ProgressBar internationalTransferConfigurationExchangeRateProgressBar;

    public final TextView internationalTransferConfigurationExchangeRateTextView;

    /**
     * A ViewFlipper, whose displayed child is picked by index. The two fee ConstraintLayout fields
     * are not reached through it; each is looked up separately by its own id.
     */
    public final ViewFlipper internationalTransferConfigurationFees;

    /**
     * Declared among the later fields but passed to the constructor right after the credit
     * clickable area, matching its place in bind.
     */
    public final EditText internationalTransferCreditAmountEditText;

    public final FrameLayout internationalTransferDebitEndZone;

    public final TextView internationalTransferFeesDescription;

    public final TextView internationalTransferFeesLabel;

    public final TextView internationalTransferFeesValue;

    /**
     * A ConstraintLayout wrapper found by its own id, separate from the
     * internationalTransferFeesValue text view, which is looked up just before it.
     */
    public final ConstraintLayout internationalTransferFeesValueLayout;

    public final TextView internationalTransferRateInformation;

    public final TextView internationalTransferZeroFeesInformation;

    public final TextView internationalTransferZeroFeesLabel;

    public final TextView internationalTransferZeroFeesLink;

    /**
     * Takes the root first and then the children in the same order bind collects them, which
     * differs from the order of the field declarations. Arguments are positional, so swapping two
     * of the same type, such as the credit and debit EditTexts, compiles but binds the wrong
     * views.
     */
    public InternationalTransferConfigurationBinding(LinearLayout rootView, LinearLayout changeCreditCurrencyLayout, Button goToAdditionalDataButton, ZeroFeesCardBinding goToHowToGetZeroFeesButton, TextView internationalTransferConfigurationBalanceTextView, CardView internationalTransferConfigurationCreditAmountConfigurationCard, TextView internationalTransferConfigurationCreditCurrency, CardView internationalTransferConfigurationDebitAmountConfigurationCard, TextView internationalTransferConfigurationDebitCurrency, ProgressBar internationalTransferConfigurationExchangeRateProgressBar, TextView internationalTransferConfigurationExchangeRateTextView, ViewFlipper internationalTransferConfigurationFees, ConstraintLayout internationalTransferConfigurationMoreThanZeroFees, ToolbarBinding internationalTransferConfigurationToolbar, ConstraintLayout internationalTransferConfigurationZeroFees, View internationalTransferCreditAmountClickableArea, EditText internationalTransferCreditAmountEditText, TextView internationalTransferCreditAmountLabel, ProgressBar internationalTransferCreditAmountProgressBar, View internationalTransferDebitAmountClickableArea, EditText internationalTransferDebitAmountEditText, TextView internationalTransferDebitAmountLabel, ProgressBar internationalTransferDebitAmountProgressBar, FrameLayout internationalTransferDebitEndZone, TextView internationalTransferFeesDescription, TextView internationalTransferFeesLabel, TextView internationalTransferFeesValue, ConstraintLayout internationalTransferFeesValueLayout, TextView internationalTransferRateInformation, TextView internationalTransferZeroFeesInformation, TextView internationalTransferZeroFeesLabel, TextView internationalTransferZeroFeesLink, Guideline leftGuideline, View littleBitonio, Guideline rightGuideline) {
        // Assigns each argument unchanged and performs no null checks. The non-null guarantee
        // comes only from bind throwing before this is reached whenever an id is missing.
        this.root = rootView;
        this.changeCreditCurrencyLayout = changeCreditCurrencyLayout;
        this.goToAdditionalDataButton = goToAdditionalDataButton;
        this.goToHowToGetZeroFeesButton = goToHowToGetZeroFeesButton;
        this.internationalTransferConfigurationBalanceTextView = internationalTransferConfigurationBalanceTextView;
        this.internationalTransferConfigurationCreditAmountConfigurationCard = internationalTransferConfigurationCreditAmountConfigurationCard;
        this.internationalTransferConfigurationCreditCurrency = internationalTransferConfigurationCreditCurrency;
        this.internationalTransferConfigurationDebitAmountConfigurationCard = internationalTransferConfigurationDebitAmountConfigurationCard;
        this.internationalTransferConfigurationDebitCurrency = internationalTransferConfigurationDebitCurrency;
        this.internationalTransferConfigurationExchangeRateProgressBar = internationalTransferConfigurationExchangeRateProgressBar;
        this.internationalTransferConfigurationExchangeRateTextView = internationalTransferConfigurationExchangeRateTextView;
        this.internationalTransferConfigurationFees = internationalTransferConfigurationFees;
        this.internationalTransferConfigurationMoreThanZeroFees = internationalTransferConfigurationMoreThanZeroFees;
        this.internationalTransferConfigurationToolbar = internationalTransferConfigurationToolbar;
        this.internationalTransferConfigurationZeroFees = internationalTransferConfigurationZeroFees;
        this.internationalTransferCreditAmountClickableArea = internationalTransferCreditAmountClickableArea;
        this.internationalTransferCreditAmountEditText = internationalTransferCreditAmountEditText;
        this.internationalTransferCreditAmountLabel = internationalTransferCreditAmountLabel;
        this.internationalTransferCreditAmountProgressBar = internationalTransferCreditAmountProgressBar;
        this.internationalTransferDebitAmountClickableArea = internationalTransferDebitAmountClickableArea;
        this.internationalTransferDebitAmountEditText = internationalTransferDebitAmountEditText;
        this.internationalTransferDebitAmountLabel = internationalTransferDebitAmountLabel;
        this.internationalTransferDebitAmountProgressBar = internationalTransferDebitAmountProgressBar;
        this.internationalTransferDebitEndZone = internationalTransferDebitEndZone;
        this.internationalTransferFeesDescription = internationalTransferFeesDescription;
        this.internationalTransferFeesLabel = internationalTransferFeesLabel;
        this.internationalTransferFeesValue = internationalTransferFeesValue;
        this.internationalTransferFeesValueLayout = internationalTransferFeesValueLayout;
        this.internationalTransferRateInformation = internationalTransferRateInformation;
        this.internationalTransferZeroFeesInformation = internationalTransferZeroFeesInformation;
        this.internationalTransferZeroFeesLabel = internationalTransferZeroFeesLabel;
        this.internationalTransferZeroFeesLink = internationalTransferZeroFeesLink;
        this.leftGuideline = leftGuideline;
        this.littleBitonio = littleBitonio;
        this.rightGuideline = rightGuideline;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods on the result directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Shortcut that inflates with no parent. No LayoutParams are then built for the root from a
     * parent, and placing the root in a view hierarchy is left to the caller.
     */
    @NonNull
    public static InternationalTransferConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true case calls
     * parent.addView without a check.
     */
    @NonNull
    public static InternationalTransferConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because, with true, LayoutInflater returns the parent, and
        // bind would then search and cast the wrong view. The parent is still passed so the root's
        // LayoutParams are built for it.
        View root = inflater.inflate(R.layout.activity_unit_international_transfer_configuration, parent, false);
        // Attachment happens before bind runs, so if a required view is missing, the inflated root
        // has already been added to the parent when the exception is thrown.
        if (attachToParent)
            parent.addView(root);
        // Returns the binding of the freshly inflated root, not of the parent, even when attached.
        return bind(root);
    }

    /**
     * Works on any inflated copy of this layout, including one inflated elsewhere. The view passed
     * in must be the LinearLayout root, since only the views below it are searched and it is cast
     * at the end.
     */
    @NonNull
    public static InternationalTransferConfigurationBinding bind(@NonNull View rootView) {
        // Holds the id of the view that broke the chain. Each null branch assigns it and skips
        // every later lookup, so exactly one id reaches the message.
        int id;
        // Declared up front and assigned only once its include root is found. It is read only in
        // the final constructor call, which can be reached only after that assignment.
        ZeroFeesCardBinding goToHowToGetZeroFeesButton;
        // Follows the same pattern as the zero-fees card: declared here, assigned only after its
        // include root is found, and used only on the success path.
        ToolbarBinding internationalTransferConfigurationToolbar;
        // The first lookup. Ids are checked in alphabetical order of their names, and that order
        // decides which id is reported when several are missing.
        LinearLayout changeCreditCurrencyLayout = ViewBindings.findChildViewById(rootView, R.id.changeCreditCurrencyLayout);
        if (changeCreditCurrencyLayout == null) {
            id = R.id.changeCreditCurrencyLayout;
        } else {
            Button goToAdditionalDataButton = ViewBindings.findChildViewById(rootView, R.id.goToAdditionalDataButton);
            if (goToAdditionalDataButton == null) {
                id = R.id.goToAdditionalDataButton;
            } else {
                // The include is first found as a plain View, so its absence can be reported under
                // its own id before any nested binding is built.
                View goToHowToGetZeroFeesButton_ = ViewBindings.findChildViewById(rootView, R.id.goToHowToGetZeroFeesButton);
                if (goToHowToGetZeroFeesButton_ == null) {
                    id = R.id.goToHowToGetZeroFeesButton;
                } else {
                    // ZeroFeesCardBinding.bind is applied to the include root right away, before
                    // the balance text and later ids are looked up, so whatever it does or throws
                    // happens first.
                    goToHowToGetZeroFeesButton = ZeroFeesCardBinding.bind(goToHowToGetZeroFeesButton_);
                    TextView internationalTransferConfigurationBalanceTextView = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationBalanceTextView);
                    if (internationalTransferConfigurationBalanceTextView == null) {
                        id = R.id.internationalTransferConfigurationBalanceTextView;
                    } else {
                        CardView internationalTransferConfigurationCreditAmountConfigurationCard = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationCreditAmountConfigurationCard);
                        if (internationalTransferConfigurationCreditAmountConfigurationCard == null) {
                            id = R.id.internationalTransferConfigurationCreditAmountConfigurationCard;
                        } else {
                            // The currency text views sit between the amount cards in the chain,
                            // credit before debit, because the order of checks follows id names
                            // only.
                            TextView internationalTransferConfigurationCreditCurrency = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationCreditCurrency);
                            if (internationalTransferConfigurationCreditCurrency == null) {
                                id = R.id.internationalTransferConfigurationCreditCurrency;
                            } else {
                                CardView internationalTransferConfigurationDebitAmountConfigurationCard = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationDebitAmountConfigurationCard);
                                if (internationalTransferConfigurationDebitAmountConfigurationCard == null) {
                                    id = R.id.internationalTransferConfigurationDebitAmountConfigurationCard;
                                } else {
                                    TextView internationalTransferConfigurationDebitCurrency = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationDebitCurrency);
                                    if (internationalTransferConfigurationDebitCurrency == null) {
                                        id = R.id.internationalTransferConfigurationDebitCurrency;
                                    } else {
                                        // The exchange-rate progress bar and text view are
                                        // separate required views. bind does not relate them; it
                                        // only checks that each id is present.
                                        ProgressBar internationalTransferConfigurationExchangeRateProgressBar = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationExchangeRateProgressBar);
                                        if (internationalTransferConfigurationExchangeRateProgressBar == null) {
                                            id = R.id.internationalTransferConfigurationExchangeRateProgressBar;
                                        } else {
                                            TextView internationalTransferConfigurationExchangeRateTextView = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationExchangeRateTextView);
                                            if (internationalTransferConfigurationExchangeRateTextView == null) {
                                                id = R.id.internationalTransferConfigurationExchangeRateTextView;
                                            } else {
                                                ViewFlipper internationalTransferConfigurationFees = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationFees);
                                                if (internationalTransferConfigurationFees == null) {
                                                    id = R.id.internationalTransferConfigurationFees;
                                                } else {
                                                    // Although it shares a name stem with the fee
                                                    // ViewFlipper, this ConstraintLayout is looked up
                                                    // from rootView by its own id, not through the
                                                    // flipper.
                                                    ConstraintLayout internationalTransferConfigurationMoreThanZeroFees = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationMoreThanZeroFees);
                                                    if (internationalTransferConfigurationMoreThanZeroFees == null) {
                                                        id = R.id.internationalTransferConfigurationMoreThanZeroFees;
                                                    } else {
                                                        // The second include, again found as a plain View
                                                        // first. If the toolbar section is absent, its id is
                                                        // the one reported, not any id inside it.
                                                        View internationalTransferConfigurationToolbar_ = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationToolbar);
                                                        if (internationalTransferConfigurationToolbar_ == null) {
                                                            id = R.id.internationalTransferConfigurationToolbar;
                                                        } else {
                                                            // Converted with ToolbarBinding.bind as soon as it
                                                            // is found. This happens after twelve lookups have
                                                            // succeeded and before the remaining twenty-one are
                                                            // tried.
                                                            internationalTransferConfigurationToolbar = ToolbarBinding.bind(internationalTransferConfigurationToolbar_);
                                                            // Checked right after the toolbar include is bound.
                                                            // The zero-fees and more-than-zero-fees layouts are
                                                            // both required, so neither can be left out of the
                                                            // layout.
                                                            ConstraintLayout internationalTransferConfigurationZeroFees = ViewBindings.findChildViewById(rootView, R.id.internationalTransferConfigurationZeroFees);
                                                            if (internationalTransferConfigurationZeroFees == null) {
                                                                id = R.id.internationalTransferConfigurationZeroFees;
                                                            } else {
                                                                // From here the credit-side views are checked as a
                                                                // group: clickable area, edit text, label, then
                                                                // progress bar.
                                                                View internationalTransferCreditAmountClickableArea = ViewBindings.findChildViewById(rootView, R.id.internationalTransferCreditAmountClickableArea);
                                                                if (internationalTransferCreditAmountClickableArea == null) {
                                                                    id = R.id.internationalTransferCreditAmountClickableArea;
                                                                } else {
                                                                    EditText internationalTransferCreditAmountEditText = ViewBindings.findChildViewById(rootView, R.id.internationalTransferCreditAmountEditText);
                                                                    if (internationalTransferCreditAmountEditText == null) {
                                                                        id = R.id.internationalTransferCreditAmountEditText;
                                                                    } else {
                                                                        TextView internationalTransferCreditAmountLabel = ViewBindings.findChildViewById(rootView, R.id.internationalTransferCreditAmountLabel);
                                                                        if (internationalTransferCreditAmountLabel == null) {
                                                                            id = R.id.internationalTransferCreditAmountLabel;
                                                                        } else {
                                                                            // The last of the four credit-side lookups. The
                                                                            // debit side repeats the same four ids with Debit in
                                                                            // place of Credit.
                                                                            ProgressBar internationalTransferCreditAmountProgressBar = ViewBindings.findChildViewById(rootView, R.id.internationalTransferCreditAmountProgressBar);
                                                                            if (internationalTransferCreditAmountProgressBar == null) {
                                                                                id = R.id.internationalTransferCreditAmountProgressBar;
                                                                            } else {
                                                                                View internationalTransferDebitAmountClickableArea = ViewBindings.findChildViewById(rootView, R.id.internationalTransferDebitAmountClickableArea);
                                                                                if (internationalTransferDebitAmountClickableArea == null) {
                                                                                    id = R.id.internationalTransferDebitAmountClickableArea;
                                                                                } else {
                                                                                    // Same type as the credit EditText found earlier, so
                                                                                    // only the ids tell the two apart. Swapping their
                                                                                    // ids in the layout would still bind without error.
                                                                                    EditText internationalTransferDebitAmountEditText = ViewBindings.findChildViewById(rootView, R.id.internationalTransferDebitAmountEditText);
                                                                                    if (internationalTransferDebitAmountEditText == null) {
                                                                                        id = R.id.internationalTransferDebitAmountEditText;
                                                                                    } else {
                                                                                        TextView internationalTransferDebitAmountLabel = ViewBindings.findChildViewById(rootView, R.id.internationalTransferDebitAmountLabel);
                                                                                        if (internationalTransferDebitAmountLabel == null) {
                                                                                            id = R.id.internationalTransferDebitAmountLabel;
                                                                                        } else {
                                                                                            // If only this progress bar is missing, the message
                                                                                            // names internationalTransferDebitAmountProgressBar,
                                                                                            // since the twenty-one earlier lookups succeed.
                                                                                            ProgressBar internationalTransferDebitAmountProgressBar = ViewBindings.findChildViewById(rootView, R.id.internationalTransferDebitAmountProgressBar);
                                                                                            if (internationalTransferDebitAmountProgressBar == null) {
                                                                                                id = R.id.internationalTransferDebitAmountProgressBar;
                                                                                            } else {
                                                                                                // Checked after the four debit views. If this
                                                                                                // FrameLayout is absent, the reported id is
                                                                                                // internationalTransferDebitEndZone even when fee
                                                                                                // views are missing too.
                                                                                                FrameLayout internationalTransferDebitEndZone = ViewBindings.findChildViewById(rootView, R.id.internationalTransferDebitEndZone);
                                                                                                if (internationalTransferDebitEndZone == null) {
                                                                                                    id = R.id.internationalTransferDebitEndZone;
                                                                                                } else {
                                                                                                    // The fee text views come next: description, label
                                                                                                    // and value, then the value's ConstraintLayout
                                                                                                    // wrapper.
                                                                                                    TextView internationalTransferFeesDescription = ViewBindings.findChildViewById(rootView, R.id.internationalTransferFeesDescription);
                                                                                                    if (internationalTransferFeesDescription == null) {
                                                                                                        id = R.id.internationalTransferFeesDescription;
                                                                                                    } else {
                                                                                                        TextView internationalTransferFeesLabel = ViewBindings.findChildViewById(rootView, R.id.internationalTransferFeesLabel);
                                                                                                        if (internationalTransferFeesLabel == null) {
                                                                                                            id = R.id.internationalTransferFeesLabel;
                                                                                                        } else {
                                                                                                            TextView internationalTransferFeesValue = ViewBindings.findChildViewById(rootView, R.id.internationalTransferFeesValue);
                                                                                                            if (internationalTransferFeesValue == null) {
                                                                                                                id = R.id.internationalTransferFeesValue;
                                                                                                            } else {
                                                                                                                // Typed ConstraintLayout, unlike the TextView found
                                                                                                                // just before it under a similar id; both must
                                                                                                                // exist.
                                                                                                                ConstraintLayout internationalTransferFeesValueLayout = ViewBindings.findChildViewById(rootView, R.id.internationalTransferFeesValueLayout);
                                                                                                                if (internationalTransferFeesValueLayout == null) {
                                                                                                                    id = R.id.internationalTransferFeesValueLayout;
                                                                                                                } else {
                                                                                                                    TextView internationalTransferRateInformation = ViewBindings.findChildViewById(rootView, R.id.internationalTransferRateInformation);
                                                                                                                    if (internationalTransferRateInformation == null) {
                                                                                                                        id = R.id.internationalTransferRateInformation;
                                                                                                                    } else {
                                                                                                                        TextView internationalTransferZeroFeesInformation = ViewBindings.findChildViewById(rootView, R.id.internationalTransferZeroFeesInformation);
                                                                                                                        if (internationalTransferZeroFeesInformation == null) {
                                                                                                                            id = R.id.internationalTransferZeroFeesInformation;
                                                                                                                        } else {
                                                                                                                            TextView internationalTransferZeroFeesLabel = ViewBindings.findChildViewById(rootView, R.id.internationalTransferZeroFeesLabel);
                                                                                                                            if (internationalTransferZeroFeesLabel == null) {
                                                                                                                                id = R.id.internationalTransferZeroFeesLabel;
                                                                                                                            } else {
                                                                                                                                // The last of the text lookups; after it, only the
                                                                                                                                // two Guideline views and littleBitonio remain.
                                                                                                                                TextView internationalTransferZeroFeesLink = ViewBindings.findChildViewById(rootView, R.id.internationalTransferZeroFeesLink);
                                                                                                                                if (internationalTransferZeroFeesLink == null) {
                                                                                                                                    id = R.id.internationalTransferZeroFeesLink;
                                                                                                                                } else {
                                                                                                                                    Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.leftGuideline);
                                                                                                                                    if (leftGuideline == null) {
                                                                                                                                        id = R.id.leftGuideline;
                                                                                                                                    } else {
                                                                                                                                        // Stored as a plain View under its name as written.
                                                                                                                                        // The layout may use any view class for it, since
                                                                                                                                        // View is all bind asks for.
                                                                                                                                        View littleBitonio = ViewBindings.findChildViewById(rootView, R.id.littleBitonio);
                                                                                                                                        if (littleBitonio == null) {
                                                                                                                                            id = R.id.littleBitonio;
                                                                                                                                        } else {
                                                                                                                                            // The final lookup. A layout missing only
                                                                                                                                            // rightGuideline passes all thirty-three earlier
                                                                                                                                            // checks, including both nested binds, before
                                                                                                                                            // failing at this id.
                                                                                                                                            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.rightGuideline);
                                                                                                                                            if (rightGuideline == null) {
                                                                                                                                                id = R.id.rightGuideline;
                                                                                                                                            } else {
                                                                                                                                                // Reached only when every id was found. The root is
                                                                                                                                                // cast to LinearLayout here, after the lookups, so a
                                                                                                                                                // wrong root type surfaces as a ClassCastException
                                                                                                                                                // only once all children exist.
                                                                                                                                                return new InternationalTransferConfigurationBinding((LinearLayout)rootView, changeCreditCurrencyLayout, goToAdditionalDataButton, goToHowToGetZeroFeesButton, internationalTransferConfigurationBalanceTextView, internationalTransferConfigurationCreditAmountConfigurationCard, internationalTransferConfigurationCreditCurrency, internationalTransferConfigurationDebitAmountConfigurationCard, internationalTransferConfigurationDebitCurrency, internationalTransferConfigurationExchangeRateProgressBar, internationalTransferConfigurationExchangeRateTextView, internationalTransferConfigurationFees, internationalTransferConfigurationMoreThanZeroFees, internationalTransferConfigurationToolbar, internationalTransferConfigurationZeroFees, internationalTransferCreditAmountClickableArea, internationalTransferCreditAmountEditText, internationalTransferCreditAmountLabel, internationalTransferCreditAmountProgressBar, internationalTransferDebitAmountClickableArea, internationalTransferDebitAmountEditText, internationalTransferDebitAmountLabel, internationalTransferDebitAmountProgressBar, internationalTransferDebitEndZone, internationalTransferFeesDescription, internationalTransferFeesLabel, internationalTransferFeesValue, internationalTransferFeesValueLayout, internationalTransferRateInformation, internationalTransferZeroFeesInformation, internationalTransferZeroFeesLabel, internationalTransferZeroFeesLink, leftGuideline, littleBitonio, rightGuideline);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the stored numeric id into its package:id/name resource name. For example, a
        // missing goToAdditionalDataButton gives a name ending in id/goToAdditionalDataButton.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names one view even if several are absent: the first in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
