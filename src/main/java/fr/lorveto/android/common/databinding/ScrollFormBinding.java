/*
 * Holds typed references to a scrolling form: a ScrollView root with a title, six buttons, a text
 * input, two labels, a switch and two linear layouts. The static bind method looks up each child
 * by its ResourceIds constant under an already inflated root. The lookup order is title, first to
 * fourth button, input, fifth and sixth button, the two labels, first layout, switch, second
 * layout. The first lookup that returns null ends the search and produces a NullPointerException
 * naming that ID. Otherwise the found views go to the constructor in its parameter order, and
 * getRoot returns the root unchanged.
 */
package fr.lorveto.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.lorveto.android.common.ResourceIds;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.Button fifthButton;

    @NonNull
    public final android.widget.Button firstButton;

    @NonNull
    public final android.widget.LinearLayout firstLayout;

    @NonNull
    public final android.widget.TextView firstLabel;

    /**
     * Typed as EditText. A view under ResourceIds.formInput of another class makes bind throw
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final android.widget.EditText inputEditText;

    @NonNull
    public final android.widget.Button fourthButton;

    @NonNull
    public final android.widget.Button secondButton;

    @NonNull
    public final android.widget.LinearLayout secondLayout;

    @NonNull
    public final android.widget.TextView secondLabel;

    @NonNull
    public final android.widget.Button sixthButton;

    /**
     * Uses the AppCompat SwitchCompat class, so a platform Switch under ResourceIds.formSwitch
     * would not match this type.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;

    @NonNull
    public final android.widget.Button thirdButton;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * bind's return must follow this parameter order: title, four buttons, input, two more
     * buttons, two labels, first layout, switch, second layout. The six Button parameters share a
     * type, so swapping two of them still compiles.
     */
    public ScrollFormBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.Button firstButton, @NonNull android.widget.Button secondButton, @NonNull android.widget.Button thirdButton, @NonNull android.widget.Button fourthButton, @NonNull android.widget.EditText inputEditText, @NonNull android.widget.Button fifthButton, @NonNull android.widget.Button sixthButton, @NonNull android.widget.TextView firstLabel, @NonNull android.widget.TextView secondLabel, @NonNull android.widget.LinearLayout firstLayout, @NonNull androidx.appcompat.widget.SwitchCompat switchView, @NonNull android.widget.LinearLayout secondLayout) {
        // Fields take the parameters of the same names, so the order of these assignments has no
        // effect.
        this.rootView = rootView;
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.firstLayout = firstLayout;
        this.firstLabel = firstLabel;
        this.inputEditText = inputEditText;
        this.fourthButton = fourthButton;
        this.secondButton = secondButton;
        this.secondLayout = secondLayout;
        this.secondLabel = secondLabel;
        this.sixthButton = sixthButton;
        this.switchView = switchView;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        // Kept outside the labeled block so that it still holds the failing ID after a break.
        int id;
missingId: {
            // The title is looked up first. If the root lacks every child, the exception names
            // ResourceIds.formTitle.
            id = ResourceIds.formTitle;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.formFirstButton;
            android.widget.Button firstButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.formSecondButton;
            android.widget.Button secondButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.formThirdButton;
            android.widget.Button thirdButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ResourceIds.formFourthButton;
            android.widget.Button fourthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fourthButton == null) {
                break missingId;
            }

            // The input's lookup sits between the fourth and fifth buttons, matching its place in
            // the constructor's parameter list.
            id = ResourceIds.formInput;
            android.widget.EditText inputEditText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = ResourceIds.formFifthButton;
            android.widget.Button fifthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = ResourceIds.formSixthButton;
            android.widget.Button sixthButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = ResourceIds.formFirstLabel;
            android.widget.TextView firstLabel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.formSecondLabel;
            android.widget.TextView secondLabel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ResourceIds.formFirstLayout;
            android.widget.LinearLayout firstLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            // The switch is found from the root, not from either layout, so bind does not check
            // which layout contains it.
            id = ResourceIds.formSwitch;
            androidx.appcompat.widget.SwitchCompat switchView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (switchView == null) {
                break missingId;
            }

            id = ResourceIds.formSecondLayout;
            android.widget.LinearLayout secondLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all thirteen children are found. A root of
            // another class then throws ClassCastException.
            return new ScrollFormBinding((android.widget.ScrollView) view, titleText, firstButton, secondButton, thirdButton, fourthButton, inputEditText, fifthButton, sixthButton, firstLabel, secondLabel, firstLayout, switchView, secondLayout);
        }
        // getResourceName gives the full package:type/entry name of the ID that failed. It throws
        // Resources.NotFoundException if the ID names no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
