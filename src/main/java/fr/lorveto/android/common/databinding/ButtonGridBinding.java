/*
 * Holds typed references to a grid screen's root ConstraintLayout and the forty buttons, four
 * linear layouts and one image view under it. The static bind method looks up each child by its
 * ResourceIds constant under a root that is already inflated, in a fixed order. It passes the
 * views it finds to the constructor in the constructor's parameter order. The first lookup that
 * returns null ends the search, and bind then throws a NullPointerException naming that ID's
 * resource name instead of returning a partial binding. After it is built, the object only exposes
 * the stored views, and getRoot returns the same root that bind received.
 */
package fr.lorveto.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.lorveto.android.common.ResourceIds;

/**
 * Implements the ViewBinding interface, whose one method is getRoot. Every field is public and
 * final, so a binding cannot change once it is built, and callers read the views directly rather
 * than through getters.
 */
public final class ButtonGridBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout. The cast runs only after every
     * child lookup has succeeded.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The field order here follows neither the grid numbering nor the lookup order in bind. Only
     * the constructor's parameter list decides which argument reaches which field.
     */
    @NonNull
    public final android.widget.Button eighteenthButton;

    @NonNull
    public final android.widget.Button eighthButton;

    @NonNull
    public final android.widget.Button eleventhButton;

    @NonNull
    public final android.widget.Button fifteenthButton;

    @NonNull
    public final android.widget.Button fifthButton;

    @NonNull
    public final android.widget.Button firstButton;

    /**
     * Looked up under ResourceIds.gridFirstLayout only after the first thirty-six buttons have
     * been found. A layout file missing both this layout and an earlier button therefore reports
     * the button.
     */
    @NonNull
    public final android.widget.LinearLayout firstLayout;

    /**
     * This is the last view bind looks up. A root that lacks only this button passes every earlier
     * lookup and then fails on ResourceIds.gridFortiethButton.
     */
    @NonNull
    public final android.widget.Button fortiethButton;

    /**
     * Looked up after the image view and just before buttons thirty-seven to forty.
     */
    @NonNull
    public final android.widget.LinearLayout fourthLayout;

    @NonNull
    public final android.widget.Button fourteenthButton;

    @NonNull
    public final android.widget.Button fourthButton;

    /**
     * Found under ResourceIds.gridImage, between the second and third layout lookups. A view with
     * that ID whose class is not an ImageView makes bind throw ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.Button ninthButton;

    @NonNull
    public final android.widget.Button nineteenthButton;

    @NonNull
    public final android.widget.Button sixteenthButton;

    @NonNull
    public final android.widget.Button sixthButton;

    @NonNull
    public final android.widget.Button seventeenthButton;

    @NonNull
    public final android.widget.Button seventhButton;

    @NonNull
    public final android.widget.Button tenthButton;

    @NonNull
    public final android.widget.Button thirtiethButton;

    @NonNull
    public final android.widget.Button thirtyEighthButton;

    @NonNull
    public final android.widget.Button thirtyFifthButton;

    @NonNull
    public final android.widget.Button thirtyFirstButton;

    @NonNull
    public final android.widget.Button thirtyFourthButton;

    @NonNull
    public final android.widget.Button thirtyNinthButton;

    @NonNull
    public final android.widget.Button thirtySecondButton;

    @NonNull
    public final android.widget.Button thirtySeventhButton;

    @NonNull
    public final android.widget.Button thirtySixthButton;

    @NonNull
    public final android.widget.Button thirtyThirdButton;

    @NonNull
    public final android.widget.Button thirteenthButton;

    @NonNull
    public final android.widget.Button twelfthButton;

    @NonNull
    public final android.widget.Button twentiethButton;

    @NonNull
    public final android.widget.Button twentyEighthButton;

    @NonNull
    public final android.widget.Button twentyFifthButton;

    @NonNull
    public final android.widget.Button twentyFirstButton;

    @NonNull
    public final android.widget.Button twentyFourthButton;

    @NonNull
    public final android.widget.Button twentyNinthButton;

    @NonNull
    public final android.widget.Button twentySecondButton;

    @NonNull
    public final android.widget.Button twentySeventhButton;

    @NonNull
    public final android.widget.Button twentySixthButton;

    @NonNull
    public final android.widget.Button twentyThirdButton;

    /**
     * The second lookup in bind. If the root has the first button but not this one, bind stops
     * here and the message names ResourceIds.gridSecondButton.
     */
    @NonNull
    public final android.widget.Button secondButton;

    /**
     * Looked up directly after firstLayout and before the image view.
     */
    @NonNull
    public final android.widget.LinearLayout secondLayout;

    @NonNull
    public final android.widget.Button thirdButton;

    /**
     * Looked up after the image view. Its constructor parameter also sits after imageView, not
     * next to the other layouts.
     */
    @NonNull
    public final android.widget.LinearLayout thirdLayout;

    public ButtonGridBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button firstButton, @NonNull android.widget.Button secondButton, @NonNull android.widget.Button thirdButton, @NonNull android.widget.Button fourthButton, @NonNull android.widget.Button fifthButton, @NonNull android.widget.Button sixthButton, @NonNull android.widget.Button seventhButton, @NonNull android.widget.Button eighthButton, @NonNull android.widget.Button ninthButton, @NonNull android.widget.Button tenthButton, @NonNull android.widget.Button eleventhButton, @NonNull android.widget.Button twelfthButton, @NonNull android.widget.Button thirteenthButton, @NonNull android.widget.Button fourteenthButton, @NonNull android.widget.Button fifteenthButton, @NonNull android.widget.Button sixteenthButton, @NonNull android.widget.Button seventeenthButton, @NonNull android.widget.Button eighteenthButton, @NonNull android.widget.Button nineteenthButton, @NonNull android.widget.Button twentiethButton, @NonNull android.widget.Button twentyFirstButton, @NonNull android.widget.Button twentySecondButton, @NonNull android.widget.Button twentyThirdButton, @NonNull android.widget.Button twentyFourthButton, @NonNull android.widget.Button twentyFifthButton, @NonNull android.widget.Button twentySixthButton, @NonNull android.widget.Button twentySeventhButton, @NonNull android.widget.Button twentyEighthButton, @NonNull android.widget.Button twentyNinthButton, @NonNull android.widget.Button thirtiethButton, @NonNull android.widget.Button thirtyFirstButton, @NonNull android.widget.Button thirtySecondButton, @NonNull android.widget.Button thirtyThirdButton, @NonNull android.widget.Button thirtyFourthButton, @NonNull android.widget.Button thirtyFifthButton, @NonNull android.widget.Button thirtySixthButton, @NonNull android.widget.LinearLayout firstLayout, @NonNull android.widget.LinearLayout secondLayout, @NonNull android.widget.ImageView imageView, @NonNull android.widget.LinearLayout thirdLayout, @NonNull android.widget.LinearLayout fourthLayout, @NonNull android.widget.Button thirtySeventhButton, @NonNull android.widget.Button thirtyEighthButton, @NonNull android.widget.Button thirtyNinthButton, @NonNull android.widget.Button fortiethButton) {
        // Each field takes the parameter of the same name, so the order of these assignments has
        // no effect and may follow the field declarations.
        this.rootView = rootView;
        this.eighteenthButton = eighteenthButton;
        this.eighthButton = eighthButton;
        this.eleventhButton = eleventhButton;
        this.fifteenthButton = fifteenthButton;
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.firstLayout = firstLayout;
        this.fortiethButton = fortiethButton;
        this.fourthLayout = fourthLayout;
        this.fourteenthButton = fourteenthButton;
        this.fourthButton = fourthButton;
        this.imageView = imageView;
        this.ninthButton = ninthButton;
        this.nineteenthButton = nineteenthButton;
        this.sixteenthButton = sixteenthButton;
        this.sixthButton = sixthButton;
        this.seventeenthButton = seventeenthButton;
        this.seventhButton = seventhButton;
        this.tenthButton = tenthButton;
        this.thirtiethButton = thirtiethButton;
        this.thirtyEighthButton = thirtyEighthButton;
        this.thirtyFifthButton = thirtyFifthButton;
        this.thirtyFirstButton = thirtyFirstButton;
        this.thirtyFourthButton = thirtyFourthButton;
        this.thirtyNinthButton = thirtyNinthButton;
        this.thirtySecondButton = thirtySecondButton;
        this.thirtySeventhButton = thirtySeventhButton;
        this.thirtySixthButton = thirtySixthButton;
        this.thirtyThirdButton = thirtyThirdButton;
        this.thirteenthButton = thirteenthButton;
        this.twelfthButton = twelfthButton;
        this.twentiethButton = twentiethButton;
        this.twentyEighthButton = twentyEighthButton;
        this.twentyFifthButton = twentyFifthButton;
        this.twentyFirstButton = twentyFirstButton;
        this.twentyFourthButton = twentyFourthButton;
        this.twentyNinthButton = twentyNinthButton;
        this.twentySecondButton = twentySecondButton;
        this.twentySeventhButton = twentySeventhButton;
        this.twentySixthButton = twentySixthButton;
        this.twentyThirdButton = twentyThirdButton;
        this.secondButton = secondButton;
        this.secondLayout = secondLayout;
        this.thirdButton = thirdButton;
        this.thirdLayout = thirdLayout;
    }

    /**
     * This covariant override of ViewBinding.getRoot returns ConstraintLayout instead of View, so
     * callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the exact object that bind received, not a copy and not a fresh lookup.
        return rootView;
    }

    /**
     * Resolves the children of a root that was already inflated from the grid layout; it never
     * inflates anything itself. The method has two exits: the return at the end of the labeled
     * block when every lookup found its view, and the throw after the block as soon as one lookup
     * did not.
     */
    @NonNull
    public static ButtonGridBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that it is still in scope after a break. Because
        // each step writes id just before its lookup, after a break it holds exactly the ID that
        // was not found.
        int id;
// Labeled block: break missingId jumps past the return to the code that builds the message. The
// label and the String variable below share a name, which Java allows because labels and variables
// live in separate namespaces.
missingId: {
            // Every step assigns id first. If a lookup were written with a literal ID instead, a
            // failure there would report the previous step's ID.
            id = ResourceIds.gridFirstButton;
            // ViewBindings.findChildViewById searches the descendants of the given root, not the
            // root itself, and returns null when no descendant has this ID. The result reaches the
            // Button local through a generic return type, so a view of another class under this ID
            // throws ClassCastException here.
            android.widget.Button firstButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            // Stopping at the first null means later lookups never run. For example, if only the
            // gridThirdButton view is absent, the first two lookups succeed, id is left at
            // gridThirdButton, and the exception names that resource.
            if (firstButton == null) {
                break missingId;
            }

            // Each later step repeats the same pattern: assign id, look up the view, break on
            // null. Adding a view takes one such step, a matching constructor parameter and field,
            // and the local passed at the matching position in the return below.
            id = ResourceIds.gridSecondButton;
            android.widget.Button secondButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            // Lookups stay in numeric order up to the thirty-sixth button, so whichever of them is
            // missing first decides the reported ID.
            id = ResourceIds.gridThirdButton;
            android.widget.Button thirdButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ResourceIds.gridFourthButton;
            android.widget.Button fourthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridFifthButton;
            android.widget.Button fifthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridSixthButton;
            android.widget.Button sixthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridSeventhButton;
            android.widget.Button seventhButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (seventhButton == null) {
                break missingId;
            }

            id = ResourceIds.gridEighthButton;
            android.widget.Button eighthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (eighthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridNinthButton;
            android.widget.Button ninthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ninthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTenthButton;
            android.widget.Button tenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridEleventhButton;
            android.widget.Button eleventhButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (eleventhButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwelfthButton;
            android.widget.Button twelfthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twelfthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirteenthButton;
            android.widget.Button thirteenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirteenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridFourteenthButton;
            android.widget.Button fourteenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fourteenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridFifteenthButton;
            android.widget.Button fifteenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fifteenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridSixteenthButton;
            android.widget.Button sixteenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (sixteenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridSeventeenthButton;
            android.widget.Button seventeenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (seventeenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridEighteenthButton;
            android.widget.Button eighteenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (eighteenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridNineteenthButton;
            android.widget.Button nineteenthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (nineteenthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentiethButton;
            android.widget.Button twentiethButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentiethButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentyFirstButton;
            android.widget.Button twentyFirstButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentyFirstButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentySecondButton;
            android.widget.Button twentySecondButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentySecondButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentyThirdButton;
            android.widget.Button twentyThirdButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentyThirdButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentyFourthButton;
            android.widget.Button twentyFourthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentyFourthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentyFifthButton;
            android.widget.Button twentyFifthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentyFifthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentySixthButton;
            android.widget.Button twentySixthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentySixthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentySeventhButton;
            android.widget.Button twentySeventhButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentySeventhButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentyEighthButton;
            android.widget.Button twentyEighthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentyEighthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridTwentyNinthButton;
            android.widget.Button twentyNinthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (twentyNinthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtiethButton;
            android.widget.Button thirtiethButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtiethButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtyFirstButton;
            android.widget.Button thirtyFirstButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtyFirstButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtySecondButton;
            android.widget.Button thirtySecondButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtySecondButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtyThirdButton;
            android.widget.Button thirtyThirdButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtyThirdButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtyFourthButton;
            android.widget.Button thirtyFourthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtyFourthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtyFifthButton;
            android.widget.Button thirtyFifthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtyFifthButton == null) {
                break missingId;
            }

            // Ends the numbered run. The four layouts and the image are looked up next, ahead of
            // buttons thirty-seven to forty, so a missing layout is reported before a missing
            // thirty-seventh button.
            id = ResourceIds.gridThirtySixthButton;
            android.widget.Button thirtySixthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtySixthButton == null) {
                break missingId;
            }

            // Typed as LinearLayout, so a view under this ID of any other class fails with
            // ClassCastException rather than being reported as missing.
            id = ResourceIds.gridFirstLayout;
            android.widget.LinearLayout firstLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ResourceIds.gridSecondLayout;
            android.widget.LinearLayout secondLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The image view's lookup sits between the second and third layouts, the same place
            // its parameter has in the constructor.
            id = ResourceIds.gridImage;
            android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // The third and fourth layout lookups come after the image, in the same order as their
            // constructor parameters.
            id = ResourceIds.gridThirdLayout;
            android.widget.LinearLayout thirdLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ResourceIds.gridFourthLayout;
            android.widget.LinearLayout fourthLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fourthLayout == null) {
                break missingId;
            }

            // Buttons thirty-seven to forty come after the layouts, both here and in the
            // constructor's parameters. Only the argument order in the return below must match the
            // constructor; the lookup order decides only which missing ID is reported first.
            id = ResourceIds.gridThirtySeventhButton;
            android.widget.Button thirtySeventhButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtySeventhButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtyEighthButton;
            android.widget.Button thirtyEighthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtyEighthButton == null) {
                break missingId;
            }

            id = ResourceIds.gridThirtyNinthButton;
            android.widget.Button thirtyNinthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirtyNinthButton == null) {
                break missingId;
            }

            // Final lookup. Passing this check means every required child exists with the expected
            // class.
            id = ResourceIds.gridFortiethButton;
            android.widget.Button fortiethButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fortiethButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast here, after its children
            // are found, so a root of the wrong class with all children present throws
            // ClassCastException, not the missing-view exception. The arguments must follow the
            // constructor's parameter order exactly, with buttons thirty-seven to forty last.
            return new ButtonGridBinding((androidx.constraintlayout.widget.ConstraintLayout) view, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton, ninthButton, tenthButton, eleventhButton, twelfthButton, thirteenthButton, fourteenthButton, fifteenthButton, sixteenthButton, seventeenthButton, eighteenthButton, nineteenthButton, twentiethButton, twentyFirstButton, twentySecondButton, twentyThirdButton, twentyFourthButton, twentyFifthButton, twentySixthButton, twentySeventhButton, twentyEighthButton, twentyNinthButton, thirtiethButton, thirtyFirstButton, thirtySecondButton, thirtyThirdButton, thirtyFourthButton, thirtyFifthButton, thirtySixthButton, firstLayout, secondLayout, imageView, thirdLayout, fourthLayout, thirtySeventhButton, thirtyEighthButton, thirtyNinthButton, fortiethButton);
        }
        // Resources.getResourceName turns the integer ID into its full package:type/entry name for
        // the message. It throws Resources.NotFoundException when the ID names no resource, and
        // that exception would then take the place of the one below.
        String missingId = view.getResources().getResourceName(id);
        // A missing view always ends in this exception, so bind never returns a binding whose
        // fields are unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
