/*
 * Themes a static help screen about changing mobile phones to the user's account type, and closes
 * it through the activity's back handling. HelpMobileChangeFragment_ViewBinding fills the bound
 * view fields. onViewCreated then uses the color triple from getButtonColors to tint the title and
 * the three numbered step badges, and switches on getAccountType to pick the icon and close-button
 * drawables. newInstance only attaches the given arguments, and nothing here reads them.
 */
package com.talnora.fpl.bnpp.keypass.ui.help;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;

import kotlin.Triple;

public class HelpMobileChangeFragment extends AppFragment {

    public static final String TAG = HelpMobileChangeFragment.class.getSimpleName();

    @BindView(R.id.icon) public ImageView icon;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.icRoundOne) public TextView icRoundOne;
    @BindView(R.id.icRoundTwo) public TextView icRoundTwo;
    @BindView(R.id.icRoundThree) public TextView icRoundThree;
    @BindView(R.id.helpCloseButton) public Button helpCloseButton;

    @Override
    public int getLayoutResID() {
        return R.layout.fragmentHelpMobileChange;
    }

    @Override
    public String getInstanceTag() {
        return null;
    }

    @Override
    public void findViews(View contentView) {
    }

    /**
     * The generated binding wires this to the close button. Delegating to onBackPressed lets the
     * activity remove this screen the same way a back press would.
     */
    @OnClick
    public void closeFragment() {
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In the triple, the second value tints the badge backgrounds and the third colors the
        // title and the badge digits.
        Triple<Integer, Integer, Integer> colors = getButtonColors();

        title.setTextColor(colors.getThird());

        // One drawable instance is shared by all three badges, so the single color filter below
        // tints every badge.
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.roundNumberBackground);
        d.setColorFilter(colors.getSecond(), PorterDuff.Mode.SRC_ATOP);
        icRoundOne.setBackground(d);
        icRoundOne.setTextColor(colors.getThird());
        icRoundTwo.setBackground(d);
        icRoundTwo.setTextColor(colors.getThird());
        icRoundThree.setBackground(d);
        icRoundThree.setTextColor(colors.getThird());

        // These defaults cover account types other than BPF and PRO; a PRO account, for example,
        // ends up with helpIconPro and closeButtonPro.
        int icon = R.drawable.helpIconDefault;
        int button = R.drawable.closeButtonDefault;
        switch (getAccountType()) {
            case BPF:
                icon = R.drawable.helpIconAlt;
                button = R.drawable.closeButtonAlt;
                break;
            case PRO:
                icon = R.drawable.helpIconPro;
                button = R.drawable.closeButtonPro;
                break;
            default:
                break;
        }
        // The local int icon shadows the field, so this.icon is needed to reach the ImageView.
        this.icon.setBackground(ContextCompat.getDrawable(getContext(), icon));
        this.helpCloseButton.setBackground(ContextCompat.getDrawable(getContext(), button));
    }

    public static HelpMobileChangeFragment newInstance(Bundle args) {
        HelpMobileChangeFragment instance = new HelpMobileChangeFragment();
        instance.setArguments(args);
        return instance;
    }

}
