/*
 * Shows one page of a tutorial popup. newInstance packs the image, head text, body text array,
 * button text, layout, page position and a show-button flag into an arguments Bundle, and the
 * overridden setArguments copies each value into public fields at once. onCreateView restores
 * those fields from saved state when there is any, inflates the layout under a themed context,
 * binds the views with ButterKnife and fills them. onSaveInstanceState writes the same keys back.
 * The click listener lives only in a field, and both the page button and the close button forward
 * their clicks to it.
 */
package com.talnora.fpl.bnpp.keypass.ui.popup;

import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.keypass.R;

public class DidacticielFragment extends Fragment {

    /**
     * Receives clicks from the page button and from the close button; it is set only by
     * newInstance and is not written to any Bundle.
     */
    public View.OnClickListener clickListener;

    public int imageResId;           //id du fichier image via R
    public int textButtonResId;      //id du fichier string via R
    public int textHeadResId;      //id du fichier string via R
    public int textBodyResId;      //id du fichier array-string via R
    /**
     * newInstance always stores R.layout.keypass__fragment_didacticiel here; it is not one of the
     * factory parameters.
     */
    public int layoutResId;        //id du fichier layout via R
    public int position;           //position du view

    /**
     * When false, the page button is hidden whatever textButtonResId holds.
     */
    public boolean withSubscribeButton;


    /**
     * Filled through DidacticielFragment_ViewBinding when onCreateView calls ButterKnife.bind;
     * null before that.
     */
    public Button button;

    public ImageView image;

    /**
     * Bound as optional, so it may be null when the layout has no close button; onCreateView
     * checks for that.
     */
    public LinearLayout closeButton;

    public TextView headtext;

    public TextView bodytext;

    public TextView bodytext1;

    public TextView bodytext1Number;

    public TextView bodytext2;

    public TextView bodytext2Number;


    /**
     * Key names written here must match the ones read in setArguments and onCreateView; for
     * example, textButtonResId is stored under "textbuttonResId" with a lower-case b. The
     * parameters run head, body, button, image, which differs from the field order.
     */
    public static DidacticielFragment newInstance(View.OnClickListener clickListener,
                                                  int textHeadResId,
                                                  int textBodyResId,
                                                  int textButtonResId,
                                                  int imageResId,
                                                  int position,
                                                  boolean withSubscribeButton) {

        DidacticielFragment fragment = new DidacticielFragment();
        // A listener cannot be stored in a Bundle, so it is set directly on the instance.
        fragment.clickListener = clickListener;

        Bundle bundle = new Bundle();

        bundle.putInt("imageResId", imageResId);
        bundle.putInt("textbuttonResId", textButtonResId);
        bundle.putInt("textheadResId", textHeadResId);
        bundle.putInt("textbodyResId", textBodyResId);
        bundle.putInt("layoutResId", R.layout.keypass__fragment_didacticiel);
        bundle.putInt("position", position);
        bundle.putBoolean("WITH_SUBSCRIBE_BUTTON",withSubscribeButton);

        // This goes through the override below, which copies every value into the fields before
        // onCreateView runs.
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     * State then comes back through the arguments and the saved Bundle.
     */
    public DidacticielFragment() {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation, values in the saved state override those copied from the arguments; the
        // keys mirror onSaveInstanceState.
        if (savedInstanceState != null) {
            imageResId = savedInstanceState.getInt("imageResId");
            textButtonResId = savedInstanceState.getInt("textbuttonResId");
            layoutResId = savedInstanceState.getInt("layoutResId");
            position = savedInstanceState.getInt("position");
            textHeadResId = savedInstanceState.getInt("textheadResId");
            textBodyResId = savedInstanceState.getInt("textbodyResId");
            withSubscribeButton = savedInstanceState.getBoolean("WITH_SUBSCRIBE_BUTTON");
        }

        // Inflating through a clone wrapped in keypass__FragmentTheme styles the page with that
        // theme instead of the host activity's theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.keypass__FragmentTheme));

        View v = inflater.inflate(layoutResId,
            container, false);

        // This must run before any view is used, because it fills button, image, the text views
        // and closeButton.
        ButterKnife.bind(this, v);

        image.setImageResource(imageResId);

        if(withSubscribeButton){
            if(getContext() != null) {
                // A resource id of -1, or a string that resolves to empty, hides the button.
                // INVISIBLE keeps its space in the layout.
                if (textButtonResId == -1 || getString(textButtonResId).length() == 0) {
                    button.setVisibility(View.INVISIBLE);
                } else {
                    button.setText(getString(textButtonResId));
                    // The tag carries the page position, so a listener shared by several pages can
                    // read it from the clicked view.
                    button.setTag(position);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onClick(v);
                        }
                    });
                }
            }
        } else {
            button.setVisibility(View.INVISIBLE);
        }

        if(closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v);
                }
            });
        }

        // The body layout depends on the array size. One entry fills bodytext. Two entries fill
        // the numbered pair only when keypass__isblue is false. Any other case leaves the body
        // views as the layout defines them.
        if(getContext() != null) {
            headtext.setText(textHeadResId);
            String[] tab = getResources().getStringArray(textBodyResId);

            if (tab.length == 1) {
                bodytext.setVisibility(View.VISIBLE);
                // Entries are parsed as HTML, so markup in the string array is rendered.
                bodytext.setText(Html.fromHtml(tab[0]));
            } else if (!getResources().getBoolean(R.bool.keypass__isblue) && tab.length == 2) {
                bodytext1Number.setVisibility(View.VISIBLE);
                bodytext2Number.setVisibility(View.VISIBLE);
                bodytext1.setVisibility(View.VISIBLE);
                bodytext2.setVisibility(View.VISIBLE);
                bodytext1.setText(Html.fromHtml(tab[0]));
                bodytext2.setText(Html.fromHtml(tab[1]));
            }
        }

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("imageResId", imageResId);
        outState.putInt("textbuttonResId", textButtonResId);
        outState.putInt("layoutResId", layoutResId);
        outState.putInt("position", position);
        outState.putInt("textheadResId", textHeadResId);
        outState.putInt("textbodyResId", textBodyResId);
        outState.putBoolean("WITH_SUBSCRIBE_BUTTON", withSubscribeButton);

        // The keys are written before the super call and match the ones read back in onCreateView.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setArguments(Bundle args) {
        imageResId = args.getInt("imageResId");
        textButtonResId = args.getInt("textbuttonResId");
        layoutResId = args.getInt("layoutResId");
        position = args.getInt("position");
        textHeadResId = args.getInt("textheadResId");
        textBodyResId = args.getInt("textbodyResId");
        withSubscribeButton = args.getBoolean("WITH_SUBSCRIBE_BUTTON");
        super.setArguments(args);
    }
}
