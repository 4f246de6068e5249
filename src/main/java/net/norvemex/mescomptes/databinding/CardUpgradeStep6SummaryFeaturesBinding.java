/*
 * Holds direct references to the views of a card-features summary layout, built from a root that
 * was inflated elsewhere. The layout has nine sections, and each has a title and a content text
 * view. Eight of them also have a barrier and a divider, and three of those also have a group,
 * while the assurcompte section has only its two text views. The static bind method looks up each
 * view by resource id beneath the root and stops at the first one it cannot find. In that case it
 * throws with that id's resource name; otherwise it passes every view to the constructor. The
 * constructor only stores the views, and getRoot returns the root ConstraintLayout, which is also
 * stored a second time as contentLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is final and assigned once in the constructor, so an instance keeps pointing at the
 * views it was built from; if the layout is inflated again, a new binding has to be made with
 * bind. Field names drop the resource-id prefixes, for example associatedAccountTitle holds the
 * view found under cardUpdateSummaryAssociatedAccountTitleTextView.
 */
public final class CardUpgradeStep6SummaryFeaturesBinding implements ViewBinding {

    /**
     * The root layout.
     */
    public final ConstraintLayout rootView;
    /**
     * Barrier of the associated account section.
     */
    public final Barrier associatedAccountBarrier;
    /**
     * Content text view for the associated account section.
     */
    public final TextView associatedAccountContent;
    /**
     * Title text view for the associated account section.
     */
    public final TextView associatedAccountTitle;
    /**
     * Content text view for the "assurcompte" section.
     */
    public final TextView assurcompteContent;
    /**
     * Title text view for the "assurcompte" section.
     */
    public final TextView assurcompteTitle;
    /**
     * Content text view for the card type section.
     */
    public final TextView cardTypeContent;
    /**
     * Title text view for the card type section.
     */
    public final TextView cardTypeTitle;
    /**
     * Content text view for the debit type section.
     */
    public final TextView debitTypeContent;
    /**
     * Title text view for the debit type section.
     */
    public final TextView debitTypeTitle;
    /**
     * The root layout, bound a second time.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Content text view for the "InsuranceContract" section.
     */
    public final TextView insuranceContractContent;
    /**
     * Title text view for the "InsuranceContract" section.
     */
    public final TextView insuranceContractTitle;
    /**
     * Content text view for the options section.
     */
    public final TextView optionsContent;
    /**
     * Title text view for the options section.
     */
    public final TextView optionsTitle;
    /**
     * Content text view for the "Package type" section.
     */
    public final TextView packageTypeContent;
    /**
     * Title text view for the "Package type" section.
     */
    public final TextView packageTypeTitle;
    /**
     * Content text view for the "PaymentThreshold" section.
     */
    public final TextView paymentThresholdContent;
    /**
     * Title text view for the "PaymentThreshold" section.
     */
    public final TextView paymentThresholdTitle;
    /**
     * Content text view for the "WithdrawalThreshold" section.
     */
    public final TextView withdrawalThresholdContent;
    /**
     * Title text view for the "WithdrawalThreshold" section.
     */
    public final TextView withdrawalThresholdTitle;
    /**
     * Divider of the associated account section.
     */
    public final View associatedAccountDivider;
    /**
     * Barrier of the card type section.
     */
    public final Barrier cardTypeBarrier;
    /**
     * Divider of the card type section.
     */
    public final View cardTypeDivider;
    /**
     * Barrier of the debit type section.
     */
    public final Barrier debitTypeBarrier;
    /**
     * Divider of the debit type section.
     */
    public final View debitTypeDivider;
    /**
     * Barrier of the "Insurance Contract" section.
     */
    public final Barrier insuranceContractBarrier;
    /**
     * Divider of the "Insurance Contract" section.
     */
    public final View insuranceContractDivider;
    /**
     * Contains the "Insurance Contract" related views.
     */
    @NonNull
    public final Group insuranceContractGroup;
    /**
     * Barrier of the options section.
     */
    public final Barrier optionsBarrier;
    /**
     * Divider of the options section.
     */
    public final View optionsDivider;
    /**
     * Contains the options related views.
     */
    @NonNull
    public final Group optionsGroup;
    /**
     * Barrier of the "Package type" section.
     */
    public final Barrier packageTypeBarrier;
    /**
     * Divider of the "Package type" section.
     */
    public final View packageTypeDivider;
    /**
     * Contains the "Package type" related views.
     */
    @NonNull
    public final Group packageTypeGroup;
    /**
     * Barrier of the "payment threshold" section.
     */
    public final Barrier paymentThresholdBarrier;
    /**
     * Divider of the "payment threshold" section.
     */
    public final View paymentThresholdDivider;
    /**
     * Barrier of the "withdrawal threshold" section.
     */
    public final Barrier withdrawalThresholdBarrier;
    /**
     * Divider of the "withdrawal threshold" section.
     */
    public final View withdrawalThresholdDivider;
    /**
     * The guideline of the summary features.
     */
    @NonNull
    public final Guideline featuresGuideline;

    public CardUpgradeStep6SummaryFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier associatedAccountBarrier,
                                                   @NonNull TextView associatedAccountContent, @NonNull TextView associatedAccountTitle, @NonNull TextView assurcompteContent,
                                                   @NonNull TextView assurcompteTitle, @NonNull TextView cardTypeContent, @NonNull TextView cardTypeTitle,
                                                   @NonNull TextView debitTypeContent, @NonNull TextView debitTypeTitle, @NonNull ConstraintLayout contentLayout,
                                                   @NonNull TextView insuranceContractContent, @NonNull TextView insuranceContractTitle, @NonNull TextView optionsContent,
                                                   @NonNull TextView optionsTitle, @NonNull TextView packageTypeContent, @NonNull TextView packageTypeTitle,
                                                   @NonNull TextView paymentThresholdContent, @NonNull TextView paymentThresholdTitle, @NonNull TextView withdrawalThresholdContent,
                                                   @NonNull TextView withdrawalThresholdTitle, @NonNull View associatedAccountDivider, @NonNull Barrier cardTypeBarrier,
                                                   @NonNull View cardTypeDivider, @NonNull Barrier debitTypeBarrier, @NonNull View debitTypeDivider,
                                                   @NonNull Barrier insuranceContractBarrier, @NonNull View insuranceContractDivider, @NonNull Group insuranceContractGroup,
                                                   @NonNull Barrier optionsBarrier, @NonNull View optionsDivider, @NonNull Group optionsGroup, @NonNull Barrier packageTypeBarrier,
                                                   @NonNull View packageTypeDivider, @NonNull Group packageTypeGroup, @NonNull Barrier paymentThresholdBarrier,
                                                   @NonNull View paymentThresholdDivider, @NonNull Barrier withdrawalThresholdBarrier,
                                                   @NonNull View withdrawalThresholdDivider, @NonNull Guideline featuresGuideline) {
        // rootView is what getRoot returns; when the binding is built by bind it is the same
        // object later stored in contentLayout.
        this.rootView = rootView;
        // The first assignments follow the order in which bind looks the views up, which is also
        // the order of the constructor parameters.
        this.associatedAccountBarrier = associatedAccountBarrier;
        this.associatedAccountContent = associatedAccountContent;
        this.associatedAccountTitle = associatedAccountTitle;
        // The assurcompte section gets only a title and a content view; unlike every other section
        // it has no barrier, divider or group passed in.
        this.assurcompteContent = assurcompteContent;
        this.assurcompteTitle = assurcompteTitle;
        this.cardTypeContent = cardTypeContent;
        this.cardTypeTitle = cardTypeTitle;
        this.debitTypeContent = debitTypeContent;
        this.debitTypeTitle = debitTypeTitle;
        // contentLayout is not a child view: bind passes the root itself here, so rootView and
        // contentLayout refer to one ConstraintLayout and changes made through either field affect
        // the same layout.
        this.contentLayout = contentLayout;
        this.insuranceContractContent = insuranceContractContent;
        this.insuranceContractTitle = insuranceContractTitle;
        // The options, package type, payment threshold and withdrawal threshold text views each
        // arrive as a content then title pair, the same order in which bind checks them.
        this.optionsContent = optionsContent;
        this.optionsTitle = optionsTitle;
        this.packageTypeContent = packageTypeContent;
        this.packageTypeTitle = packageTypeTitle;
        this.paymentThresholdContent = paymentThresholdContent;
        this.paymentThresholdTitle = paymentThresholdTitle;
        this.withdrawalThresholdContent = withdrawalThresholdContent;
        this.withdrawalThresholdTitle = withdrawalThresholdTitle;
        // From here the fields hold layout helpers rather than text: dividers are plain View
        // objects, barriers and the guideline only position other views, and groups steer the
        // visibility of the views they reference. They follow the constructor's parameter order,
        // section by section in the same order as the text views above.
        this.associatedAccountDivider = associatedAccountDivider;
        this.cardTypeBarrier = cardTypeBarrier;
        this.cardTypeDivider = cardTypeDivider;
        this.debitTypeBarrier = debitTypeBarrier;
        this.debitTypeDivider = debitTypeDivider;
        this.insuranceContractBarrier = insuranceContractBarrier;
        this.insuranceContractDivider = insuranceContractDivider;
        // A ConstraintLayout Group applies its own visibility to every view it references, so
        // setting insuranceContractGroup to GONE hides that whole set at once instead of view by
        // view; the same holds for optionsGroup and packageTypeGroup below.
        this.insuranceContractGroup = insuranceContractGroup;
        this.optionsBarrier = optionsBarrier;
        this.optionsDivider = optionsDivider;
        this.optionsGroup = optionsGroup;
        // packageTypeGroup is the third and last group; the associated account, card type, debit
        // type and both threshold sections have only a barrier and a divider.
        this.packageTypeBarrier = packageTypeBarrier;
        this.packageTypeDivider = packageTypeDivider;
        this.packageTypeGroup = packageTypeGroup;
        this.paymentThresholdBarrier = paymentThresholdBarrier;
        this.paymentThresholdDivider = paymentThresholdDivider;
        this.withdrawalThresholdBarrier = withdrawalThresholdBarrier;
        this.withdrawalThresholdDivider = withdrawalThresholdDivider;
        // featuresGuideline is the last parameter and the last view bind looks up, so its id is
        // also the last one that can be reported as missing.
        this.featuresGuideline = featuresGuideline;
    }

    /**
     * Satisfies the ViewBinding contract with the narrower ConstraintLayout type, so callers can
     * use constraint-specific methods on the result without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored field, so repeated calls give the same object and never inflate or
        // look anything up again.
        return this.rootView;
    }

    /**
     * Builds a binding from a view that was already inflated; this class offers no way to inflate
     * the layout itself. The view must be a ConstraintLayout whose descendants carry all 38 ids
     * looked up below. Otherwise the call ends in an exception rather than returning a partly
     * filled binding.
     */
    @NonNull
    public static CardUpgradeStep6SummaryFeaturesBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when a lookup returns null and the nesting
        // falls through to the end of the method, id still holds the view that was not found;
        // reusing one variable is what lets a single throw site report the right id.
        int id = R.id.cardUpdateSummaryAssociatedAccountBarrier;
        // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
        // and returns null when nothing carries the id. The result is assigned straight to
        // Barrier, so a view of another class under this id fails with a ClassCastException
        // instead of the missing-view exception.
        Barrier associatedAccountBarrier = ViewBindings.findChildViewById(rootView, id);
        // Each check nests the next lookup inside it, so lookups stop at the first absent view: if
        // both the content and the title of the associated account are missing, only the content
        // id is reported because it is checked first.
        if (associatedAccountBarrier != null) {
            id = R.id.cardUpdateSummaryAssociatedAccountContentTextView;
            TextView associatedAccountContent = ViewBindings.findChildViewById(rootView, id);
            if (associatedAccountContent != null) {
                // For every section the title is checked after its content, so which of the two is
                // reported when both are absent depends on this order, not on the layout.
                id = R.id.cardUpdateSummaryAssociatedAccountTitleTextView;
                TextView associatedAccountTitle = ViewBindings.findChildViewById(rootView, id);
                if (associatedAccountTitle != null) {
                    id = R.id.cardUpdateSummaryAssurcompteContentTextView;
                    TextView assurcompteContent = ViewBindings.findChildViewById(rootView, id);
                    if (assurcompteContent != null) {
                        id = R.id.cardUpdateSummaryAssurcompteTitleTextView;
                        TextView assurcompteTitle = ViewBindings.findChildViewById(rootView, id);
                        if (assurcompteTitle != null) {
                            id = R.id.cardUpdateSummaryCardTypeContentTextView;
                            TextView cardTypeContent = ViewBindings.findChildViewById(rootView, id);
                            if (cardTypeContent != null) {
                                id = R.id.cardUpdateSummaryCardTypeTitleTextView;
                                TextView cardTypeTitle = ViewBindings.findChildViewById(rootView, id);
                                if (cardTypeTitle != null) {
                                    id = R.id.cardUpdateSummaryDebitTypeContentTextView;
                                    TextView debitTypeContent = ViewBindings.findChildViewById(rootView, id);
                                    if (debitTypeContent != null) {
                                        id = R.id.cardUpdateSummaryDebitTypeTitleTextView;
                                        TextView debitTypeTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (debitTypeTitle != null) {
                                            // The root itself becomes contentLayout instead of
                                            // being looked up. The cast runs only after the nine
                                            // lookups above succeed, so a root that is not a
                                            // ConstraintLayout fails here with a
                                            // ClassCastException, while a root that lacks one of
                                            // those nine views still gets the missing-view
                                            // exception first.
                                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                                            // The lookups resume with the remaining content and
                                            // title pairs, each section checking its content view
                                            // before its title.
                                            id = R.id.cardUpdateSummaryInsuranceContractContentTextView;
                                            TextView insuranceContractContent = ViewBindings.findChildViewById(rootView, id);
                                            if (insuranceContractContent != null) {
                                                id = R.id.cardUpdateSummaryInsuranceContractTitleTextView;
                                                TextView insuranceContractTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (insuranceContractTitle != null) {
                                                    id = R.id.cardUpdateSummaryOptionsContentTextView;
                                                    TextView optionsContent = ViewBindings.findChildViewById(rootView, id);
                                                    if (optionsContent != null) {
                                                        id = R.id.cardUpdateSummaryOptionsTitleTextView;
                                                        TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (optionsTitle != null) {
                                                            id = R.id.cardUpdateSummaryPackageTypeContentTextView;
                                                            TextView packageTypeContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (packageTypeContent != null) {
                                                                id = R.id.cardUpdateSummaryPackageTypeTitleTextView;
                                                                TextView packageTypeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (packageTypeTitle != null) {
                                                                    id = R.id.cardUpdateSummaryPaymentThresholdContentTextView;
                                                                    TextView paymentThresholdContent = ViewBindings.findChildViewById(rootView, id);
                                                                    if (paymentThresholdContent != null) {
                                                                        id = R.id.cardUpdateSummaryPaymentThresholdTitleTextView;
                                                                        TextView paymentThresholdTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (paymentThresholdTitle != null) {
                                                                            id = R.id.cardUpdateSummaryWithdrawalThresholdContentTextView;
                                                                            TextView withdrawalThresholdContent = ViewBindings.findChildViewById(rootView, id);
                                                                            if (withdrawalThresholdContent != null) {
                                                                                id = R.id.cardUpdateSummaryWithdrawalThresholdTitleTextView;
                                                                                TextView withdrawalThresholdTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                if (withdrawalThresholdTitle != null) {
                                                                                    // From this id on, the names start with
                                                                                    // cardUpgradeSummary rather than cardUpdateSummary.
                                                                                    // Because R.id is generated from the layout
                                                                                    // resources, renaming either prefix in the layout
                                                                                    // makes these references fail to compile until they
                                                                                    // are updated here.
                                                                                    id = R.id.cardUpgradeSummaryAssociatedAccountDividerView;
                                                                                    View associatedAccountDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (associatedAccountDivider != null) {
                                                                                        // Within each remaining section the barrier is
                                                                                        // looked up before its divider; the associated
                                                                                        // account is the exception, since its barrier was
                                                                                        // found at the very start and only its divider is
                                                                                        // checked here.
                                                                                        id = R.id.cardUpgradeSummaryCardTypeBarrier;
                                                                                        Barrier cardTypeBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (cardTypeBarrier != null) {
                                                                                            id = R.id.cardUpgradeSummaryCardTypeDividerView;
                                                                                            View cardTypeDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (cardTypeDivider != null) {
                                                                                                id = R.id.cardUpgradeSummaryDebitTypeBarrier;
                                                                                                Barrier debitTypeBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (debitTypeBarrier != null) {
                                                                                                    id = R.id.cardUpgradeSummaryDebitTypeDividerView;
                                                                                                    View debitTypeDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (debitTypeDivider != null) {
                                                                                                        // Sections with a group check barrier, then divider,
                                                                                                        // then group; insurance contract, options and
                                                                                                        // package type all follow that order.
                                                                                                        id = R.id.cardUpgradeSummaryInsuranceContractBarrier;
                                                                                                        Barrier insuranceContractBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (insuranceContractBarrier != null) {
                                                                                                            id = R.id.cardUpgradeSummaryInsuranceContractDividerView;
                                                                                                            View insuranceContractDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (insuranceContractDivider != null) {
                                                                                                                // Groups and the later Guideline are views in the
                                                                                                                // hierarchy like any other child, so they go through
                                                                                                                // the same lookup and the same null check.
                                                                                                                id = R.id.cardUpgradeSummaryInsuranceContractGroup;
                                                                                                                Group insuranceContractGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (insuranceContractGroup != null) {
                                                                                                                    id = R.id.cardUpgradeSummaryOptionsBarrier;
                                                                                                                    Barrier optionsBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (optionsBarrier != null) {
                                                                                                                        id = R.id.cardUpgradeSummaryOptionsDividerView;
                                                                                                                        View optionsDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (optionsDivider != null) {
                                                                                                                            id = R.id.cardUpgradeSummaryOptionsGroup;
                                                                                                                            Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (optionsGroup != null) {
                                                                                                                                id = R.id.cardUpgradeSummaryPackageTypeBarrier;
                                                                                                                                Barrier packageTypeBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (packageTypeBarrier != null) {
                                                                                                                                    id = R.id.cardUpgradeSummaryPackageTypeDividerView;
                                                                                                                                    View packageTypeDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (packageTypeDivider != null) {
                                                                                                                                        id = R.id.cardUpgradeSummaryPackageTypeGroup;
                                                                                                                                        Group packageTypeGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (packageTypeGroup != null) {
                                                                                                                                            // The two threshold sections end the chain with only
                                                                                                                                            // a barrier and a divider each.
                                                                                                                                            id = R.id.cardUpgradeSummaryPaymentThresholdBarrier;
                                                                                                                                            Barrier paymentThresholdBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (paymentThresholdBarrier != null) {
                                                                                                                                                id = R.id.cardUpgradeSummaryPaymentThresholdDividerView;
                                                                                                                                                View paymentThresholdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (paymentThresholdDivider != null) {
                                                                                                                                                    id = R.id.cardUpgradeSummaryWithdrawalThresholdBarrier;
                                                                                                                                                    Barrier withdrawalThresholdBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (withdrawalThresholdBarrier != null) {
                                                                                                                                                        id = R.id.cardUpgradeSummaryWithdrawalThresholdDividerView;
                                                                                                                                                        View withdrawalThresholdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (withdrawalThresholdDivider != null) {
                                                                                                                                                            // The guideline is the last required view; a
                                                                                                                                                            // non-null result here is the only path that returns
                                                                                                                                                            // a binding.
                                                                                                                                                            id = R.id.summaryFeaturesGuideline;
                                                                                                                                                            Guideline featuresGuideline = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (featuresGuideline != null) {
                                                                                                                                                                // Passes the views in the constructor's parameter
                                                                                                                                                                // order; rootView is cast again here, and
                                                                                                                                                                // contentLayout, already the same root, fills the
                                                                                                                                                                // eleventh slot.
                                                                                                                                                                return new CardUpgradeStep6SummaryFeaturesBinding((ConstraintLayout) rootView, associatedAccountBarrier,
                                                                                                                                                                        associatedAccountContent, associatedAccountTitle, assurcompteContent,
                                                                                                                                                                        assurcompteTitle, cardTypeContent, cardTypeTitle, debitTypeContent,
                                                                                                                                                                        debitTypeTitle, contentLayout, insuranceContractContent,
                                                                                                                                                                        insuranceContractTitle, optionsContent, optionsTitle,
                                                                                                                                                                        packageTypeContent, packageTypeTitle, paymentThresholdContent,
                                                                                                                                                                        paymentThresholdTitle, withdrawalThresholdContent,
                                                                                                                                                                        withdrawalThresholdTitle, associatedAccountDivider, cardTypeBarrier,
                                                                                                                                                                        cardTypeDivider, debitTypeBarrier, debitTypeDivider,
                                                                                                                                                                        insuranceContractBarrier, insuranceContractDivider,
                                                                                                                                                                        insuranceContractGroup, optionsBarrier, optionsDivider,
                                                                                                                                                                        optionsGroup, packageTypeBarrier, packageTypeDivider,
                                                                                                                                                                        packageTypeGroup, paymentThresholdBarrier, paymentThresholdDivider,
                                                                                                                                                                        withdrawalThresholdBarrier, withdrawalThresholdDivider,
                                                                                                                                                                        featuresGuideline);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id into its
        // name in package:type/entry form, so a missing card type title would be reported with a
        // name ending in id/cardUpdateSummaryCardTypeTitleTextView; if the id is not a known
        // resource, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with null fields; the exception type
        // is NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
