/*
 * Shows the user profiles as a row of avatar views on tablets and switches the selected user on
 * tap. bind() must run before the other methods, because it supplies the container and context
 * that they use, and it hides the container. showProfiles() rebuilds the row, records user-count
 * analytics and then fades the row in. A profile tap tells UserListPresenter which user to select
 * and resizes every avatar, while the add-profile view hides the callback's view.
 * animateHideProfiles() fades the row out and sets it to GONE.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import fr.lorveto.android.common.authentication.prehome.PreHomeView;
import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel;
import fr.lorveto.android.common.authentication.prehome.userList.UserListPresenter;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;

public class UserProfileListView {

    /**
     * Used only to check whether the device is a tablet, which gates showProfiles.
     */
    public final DeviceInfoManager appManager;
    public final UserListPresenter userList;
    public final AnalyticsTracker2 analytics;

    /**
     * context, callback and container are set in bind(); inflater is created lazily from context
     * on first use.
     */
    public Context context;
    public LayoutInflater inflater;
    public PreHomeView callback;
    public ViewGroup container;

    public UserProfileListView(DeviceInfoManager appManager, UserListPresenter userList, AnalyticsTracker2 analytics) {
        this.appManager = appManager;
        this.userList = userList;
        this.analytics = analytics;
    }

    private void onAddProfileClicked(View view) {
        // Tracks the button event, then asks the bound PreHomeView to become invisible.
        analytics.trackButton("Ajout de profil tablette", null, "Bouton");
        this.callback.setVisible(false);
    }

    public class ProfileClickListener implements View.OnClickListener {

        /**
         * The hashed user id that this view's click selects.
         */
        public final String profileId;

        public ProfileClickListener(String profileId) {
            this.profileId = profileId;
        }

        @Override
        public void onClick(View v) {
            analytics.trackButton("Changement de profil", null, "Bouton");
            userList.selectUser(profileId);
            // The clicked view grows to the selected size and every other child, including the
            // add-profile view, shrinks to the default size.
            updateSelectedProfileSize(v);
        }
    }

    /**
     * Inflates one profile item into container and returns its inner ImageView. The id becomes the
     * view's tag, and a true selected flag sets width and height to the selected dimension.
     */
    public final ImageView addProfileView(boolean selected, Object id, View.OnClickListener listener) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Inflated with attachToRoot false, so the item gets the container's layout params but is
        // added only by the addView call below, after its setup.
        View profileView = inflater.inflate(R.layout.view_prehome_profile, container, false);
        profileView.setTag(id);
        profileView.setOnClickListener(listener);

        if (selected) {
            ViewGroup.LayoutParams layoutParams = profileView.getLayoutParams();
            layoutParams.height = layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.prehome_profile_size_selected);
            profileView.setLayoutParams(layoutParams);
        }

        ImageView profileImageView = (ImageView) profileView.findViewById(R.id.profileImageView);
        container.addView(profileView);
        return profileImageView;
    }

    public void showProfiles(MultiProfileListDisplayModel displayModel) {
        // On phones nothing is rebuilt, animated or tracked.
        if (!appManager.isTablet()) {
            return;
        }

        // Old items are removed first, so repeated calls do not stack duplicates.
        container.removeAllViews();
        for (MultiProfileDisplayModel profileModel : displayModel.getProfileList()) {
            // The tag and the listener both carry the user's hashed id.
            ImageView profileImageView = addProfileView(profileModel.isSelected(), profileModel.getUser().getHashedId(), new ProfileClickListener(profileModel.getUser().getHashedId()));

            File profileImageFile = profileModel.getUser().getAvatar();
            // A file avatar is loaded with a circular crop; with no file, the user's placeholder
            // resource is shown.
            if(profileImageFile != null){
                Picasso.get().load(profileImageFile)
                        .transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation())
                        .into(profileImageView);
            }else{

                profileImageView.setImageResource(profileModel.getUser().getAvatarPlaceholder());
            }
        }

        // The count covers profiles only, not the add view. For example, 1 profile gives "1" and
        // "Non", and 3 give "3" and "Oui".
        int userNumber = displayModel.getProfileList().size();
        analytics.addParam("User.nb", String.valueOf(userNumber));
        analytics.addParam("User.multi", (userNumber > 1) ? "Oui" : "Non");

        if (displayModel.getCanAddProfile()) {
            // The add view has a null tag, default size, and a click handler that hides the
            // PreHomeView.
            ImageView addProfileView = addProfileView(false, null, (v) -> onAddProfileClicked(v));
            addProfileView.setImageResource(R.drawable.ic_profile_add);
        }
        animateShowProfiles();
    }

    public final void updateSelectedProfileSize(View view) {
        // Starting a delayed transition before the size changes animates the resize instead of
        // jumping.
        androidx.transition.TransitionManager.beginDelayedTransition(container);

        int selectedSize = context.getResources().getDimensionPixelSize(R.dimen.prehome_profile_size_selected);
        int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.prehome_profile_size);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            int size = child == view ? selectedSize : defaultSize;
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.height = layoutParams.width = size;
            child.setLayoutParams(layoutParams);
        }
    }

    public void animateHideProfiles() {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Each child fades out over 200 ms and starts 50 ms after the one before it; with 3
        // children the delays are 0, 50 and 100, so the set ends at 300 ms.
        for (int i = 0; i < container.getChildCount(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(container.getChildAt(i), View.ALPHA, 1f, 0f);
            animator.setDuration(200);
            animator.setStartDelay(i * 50);
            animators.add(animator);
        }
        animatorSet.playTogether(animators);
        // The container is set to GONE only after every fade ends, so the views stay laid out
        // while they fade.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    public void bind(PreHomeView callback, ViewGroup container) {
        this.callback = callback;
        this.container = container;
        context = container.getContext();
        // Hidden until animateShowProfiles makes it visible.
        this.container.setVisibility(View.GONE);
    }

    public void animateShowProfiles() {
        container.setVisibility(View.VISIBLE);
        // Waiting for pre-draw means the freshly added children exist in the layout when the
        // animators are built.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the fade-in runs once per animateShowProfiles
                // call.
                container.getViewTreeObserver().removeOnPreDrawListener(this);

                AnimatorSet animatorSet = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();
                for (int i = 0; i < container.getChildCount(); i++) {
                    // Children are faded in from the last to the first; with 4 children the last
                    // starts at 0 ms and the first at 150 ms.
                    View child = container.getChildAt(container.getChildCount() - 1 - i);
                    // Alpha is zeroed before this frame draws, so children don't flash at full
                    // opacity first.
                    child.setAlpha(0);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f);
                    animator.setDuration(200);
                    animator.setStartDelay(i * 50);
                    animators.add(animator);
                }
                animatorSet.playTogether(animators);
                animatorSet.start();

                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

}
