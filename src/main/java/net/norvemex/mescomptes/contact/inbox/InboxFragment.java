package net.norvemex.mescomptes.contact.inbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import fr.lorveto.batch.BatchScreen;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.ContactFragment;
import net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity;
import net.norvemex.mescomptes.contact.accountdetail.AccountMessageDetailActivity;
import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResultViewModel;
import net.norvemex.mescomptes.home.HomeActivity;

/**
 * Hosts the received and sent tabs in a ViewFlipper whose children follow tab positions: 0
 * received, 1 sent.
 */
public class InboxFragment extends PasswordVerifyingActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.rootContainer) public ViewGroup rootContainer;
    @BindView(R.id.inboxTabLayout) public TabLayout inboxTabLayout;
    @BindView(R.id.inboxViewFlipper) public ViewFlipper inboxViewFlipper;

    public ContactFragment container;
    /**
     * refreshMenu sets this to false. onPrepareOptionsMenu applies it to the new-message action.
     */
    public boolean newMessageVisible = true;

    public TabHelper tabHelper;

    public static InboxFragment newInstance() {
        Bundle args = new Bundle();

        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Elevated tabs get a rounded, clipped outline. The plain helper does nothing.
        tabHelper = TabHelper.create(inboxTabLayout, inboxTabLayout.getElevation() > 0);
        tabHelper.applyOutline();

        inboxTabLayout.addOnTabSelectedListener(this);
        // Runs the received tab (index 0, selected first) through the same handler the tab layout
        // calls, once tabHelper exists.
        onTabSelected(inboxTabLayout.getTabAt(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent instanceof ContactFragment) {
            container = (ContactFragment) parent;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        container = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the view is bound. The tab layout is then null and nothing
        // is forwarded.
        if (inboxTabLayout != null) {
            setTabVisible(isVisibleToUser, inboxTabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_inbox, menu);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        batchWrapper.trackScreen(BatchScreen.INBOX);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem writeMessageItem = menu.findItem(R.id.action_new_message);
        writeMessageItem.setVisible(newMessageVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_message) {
            openWriteMessage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each tab fragment is handled only if it is found, and either one may be absent.
        Fragment one = getFragmentManager().findFragmentById(R.id.receivedFragment);
        Fragment two = getFragmentManager().findFragmentById(R.id.sentFragment);

        if (one != null) {
            getFragmentManager().beginTransaction().remove(one).commitAllowingStateLoss();
        }

        if (two != null) {
            getFragmentManager().beginTransaction().remove(two).commitAllowingStateLoss();
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These request codes must match the ones passed in openWriteMessage (1664) and
        // openMessageDetail (13113).
        if (requestCode == 1664 && resultCode == Activity.RESULT_OK) {
            Snackbar.make(rootContainer, R.string.contact_send_success, Snackbar.LENGTH_SHORT).show();
        }

        if (requestCode == 13113 && resultCode == Activity.RESULT_OK) {
            Snackbar.make(rootContainer, R.string.contact_delete_message_success, Snackbar.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final int getFragmentId(int position) {
        // Any position other than 0 maps to the sent fragment.
        return position == 0 ? R.id.receivedFragment : R.id.sentFragment ;
    }

    public void openWriteMessage() {
        // 1664 must stay equal to the code checked in onActivityResult.
        startActivityForResult(WriteMessageActivity.newIntent(getContext()), 1664);
    }

    public void openMessageDetail(String messageRef) {
        // 13113 must stay equal to the code checked in onActivityResult.
        startActivityForResult(AccountMessageDetailActivity.createIntent(getContext(), messageRef), 13113);
    }

    public void notifyContainer() {
        if (container != null) {
            container.selectFirstTab();
        }
    }

    /**
     * Moving to a higher index slides content right to left, e.g. 0 to 1 uses
     * slide_in_right_to_left. Moving back uses the mirrored pair.
     */
    public final void animateTabChange(int fromTab, int toTab) {
        Animation inAnimation;
        Animation outAnimation;

        if(fromTab < toTab) {
            inAnimation   = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right_to_left);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right_to_left);
        }
        else {
            inAnimation   = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left_to_right);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left_to_right);
        }

        // The target id must hold a GenericInboxFragment, because the elevated helper casts it to
        // read its last item bottom.
        Fragment toShow = getChildFragmentManager().findFragmentById(getFragmentId(toTab));
        tabHelper.animateSwitch(outAnimation, toShow);

        // Set before P2 calls setDisplayedChild, so the switch plays these animations.
        inboxViewFlipper.setInAnimation(inAnimation);
        inboxViewFlipper.setOutAnimation(outAnimation);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Reads the displayed child before switching, so fromTab is still the old position.
        animateTabChange(inboxViewFlipper.getDisplayedChild(), position);
        inboxViewFlipper.setDisplayedChild(position);
        setTabVisible(true, position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Marks the fragment of the given tab as not visible to the user.
        setTabVisible(false, tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public final void setTabVisible(boolean isVisible, int position) {
        // Requires a child fragment under the id for that position. findFragmentById returns null
        // otherwise.
        getChildFragmentManager().findFragmentById(getFragmentId(position))
                                 .setUserVisibleHint(isVisible);
    }

    public void refreshMenu() {
        // Hides the new-message action and asks the activity to rebuild its options menu, which
        // runs onPrepareOptionsMenu again.
        newMessageVisible = false;
        getActivity().supportInvalidateOptionsMenu();
    }

    public void showUnreadCount(GreenInboxResultViewModel inbox) {
        TabLayout.Tab receivedTab = inboxTabLayout.getTabAt(0);
        if (receivedTab != null) {
            // With unread messages the count is filled into contact_received_unread. Otherwise the
            // plain label is used.
            if (inbox.getDisplayUnreadCount()) {
                receivedTab.setText(getString(R.string.contact_received_unread, inbox.getUnreadCount()));
            }
            else {
                receivedTab.setText(getString(R.string.contact_received));
            }
        }

        // Update drawer menu if it exists.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).drawerMenuViewController.refreshProfileSection();
        }
    }

    public void onScrollChanged(int offset) {
        tabHelper.updateOffset(offset);
    }

    public static abstract class TabHelper {
        public final View view;

        public TabHelper(View view) {
            this.view = view;
        }

        public static TabHelper create(View view, boolean elevated) {
            if (elevated) {
                return new ElevatedTabHelper(view);
            }
            else {
                return new PlainTabHelper(view);
            }
        }

        public abstract void applyOutline();
        public abstract void updateOffset(int offset);
        public abstract void animateSwitch(Animation animation, Fragment fragter);
    }

    /**
     * Every operation is a no-op, for layouts without elevated tabs.
     */
    public static class PlainTabHelper extends TabHelper {

        public PlainTabHelper(View view) {
            super(view);
        }

        @Override public void applyOutline() {}
        @Override public void updateOffset(int offset) {}
        @Override public void animateSwitch(Animation animation, Fragment inboxViewFlipper) {}
    }

    public static class ElevatedTabHelper extends TabHelper {

        public RoundedOutlineProvider outline;

        public ElevatedTabHelper(View view) {
            super(view);
            outline = new RoundedOutlineProvider(view.getContext()
                                 .getResources()
                                 .getDimensionPixelSize(R.dimen.dimen_2dp));
        }

        @Override public void applyOutline() {
            view.setOutlineProvider(outline);
            // Clipping makes the outline crop the tab view's content too.
            view.setClipToOutline(true);
        }

        @Override public void updateOffset(int offset) {
            // invalidateOutline makes getOutline run again with the new offset.
            outline.setOffset(offset);
            view.invalidateOutline();
        }

        @Override public void animateSwitch(Animation animation, final Fragment fragter) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                    // During the switch the outline covers only the view's own height. The end of
                    // the animation adds the offset back.
                    outline.setIncludeHeight(false);
                    updateOffset(((GenericInboxFragment) fragter).getLastItemBottom());
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    outline.setIncludeHeight(true);
                    view.invalidateOutline();
                }

                @Override public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public static class RoundedOutlineProvider extends ViewOutlineProvider {
        public final int radius;
        public int offset = 0;
        public boolean includeHeight = true;

        public RoundedOutlineProvider(int rounding) {
            radius = rounding;
        }

        /**
         * With includeHeight the bottom edge is offset plus height, e.g. height 48 and offset 300
         * give 348. Otherwise only the height is used.
         */
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(),
                    includeHeight ? offset + view.getHeight() : view.getHeight(),
                    radius);
        }

        public void setOffset(int verticalOffset) {
            this.offset = verticalOffset;
        }

        public void setIncludeHeight(boolean includeHeight) {
            this.includeHeight = includeHeight;
        }
    }

}
