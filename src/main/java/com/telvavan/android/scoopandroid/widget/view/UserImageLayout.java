/*
 * Shows a round profile photo, or an initial, plus a badge telling whether the shown user is a
 * favorite, top favorite or pending top favorite, read from the cached commute relationship
 * repository. Callers pick a user through setUser or setUserInfo, which store the user id and
 * recompute the badge at once. As a lifecycle observer it subscribes to the repository's
 * relationship stream on start so later relationship changes redraw the badge, disposes that
 * subscription on stop and detaches from the lifecycle on destroy. A context that is a
 * LifecycleOwner is registered automatically during construction.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.RelationshipAccount;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * A custom profile image layout that renders a user's profile image and, optionally,
 * an indicator of the user's favorite status with the viewer.
 * <p>
 * In order to enable favorite status updates, be sure to call registerLifecycle()
 * as soon as a given instance is ready to observe lifecycle events.
 * This will result in the observers being disposed in onStop().
 */
public class UserImageLayout extends FrameLayout implements LifecycleObserver {

    /**
     * Values of the size attribute and of adjustSize; any other value leaves the current
     * dimensions unchanged.
     */
    public static final int SIZE_REGULAR = 0;
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_LARGE = 2;
    public static final int SIZE_EXTRA_LARGE = 3;

    /**
     * Resolved from the global injector container when the view is constructed, so that container
     * must be ready before any instance is inflated.
     */
    @NonNull
    private final CommuteRelationshipRepository relationshipRepository = Injector.appContainer
            .getGlobal()
            .getRepository()
            .getCommuteRelationshipRepository();

    @BindView(R.id.imageview_profile)
    ImageView profileImageView;

    @BindView(R.id.imageview_badge)
    ImageView badgeImageView;

    /**
     * Lifecycle currently observed; null before registration and after destroy.
     */
    @Nullable
    private Lifecycle lifecycle;

    /**
     * Created on each start and disposed on stop, but never reset to null, so a non-null value
     * does not mean it is still active.
     */
    @Nullable
    private DisposableObserver<List<Relationship>> relationshipsObserver;
    /**
     * Id of the shown user; while null the badge stays invisible.
     */
    @Nullable
    private String userId;
    /**
     * Set only by the setUser overloads; setUserInfo keeps whatever value an earlier call left.
     */
    private boolean isEmailVerified = false;


    public UserImageLayout(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.user_image_layout, this, true);
        ButterKnife.bind(this);
        // Inflation and binding must come first because adjustSize, reached from init, reads the
        // layout params of the bound image views.
        init(context, null);
    }

    public UserImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.user_image_layout, this, true);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    public UserImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.user_image_layout, this, true);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    /**
     * With no attributes no size is applied and the inflated dimensions stay; with size set to 1
     * in XML, init passes SIZE_SMALL to adjustSize.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserImageLayout, 0, 0);
            int size = typedArray.getInt(R.styleable.UserImageLayout_size, 0);
            // Recycling here is fine because the integer has already been copied out.
            typedArray.recycle();
            adjustSize(size);
        }

        // Contexts that own a lifecycle get observation automatically; other callers must call
        // registerLifecycle themselves.
        if (context instanceof LifecycleOwner) {
            registerLifecycle(((LifecycleOwner) context).getLifecycle());
        }
    }

    /**
     * Edits the existing layout params in place without setLayoutParams or requestLayout, so the
     * change shows only on a layout pass still to come, as during construction. The casts require
     * the profile image to sit in a RelativeLayout and the badge in a FrameLayout, else
     * ClassCastException. Example: SIZE_SMALL gives the small profile dimension with a
     * medium_margin badge, while REGULAR and LARGE share the large_margin badge.
     */
    public void adjustSize(int size) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) profileImageView.getLayoutParams();
        FrameLayout.LayoutParams badgeParams = (FrameLayout.LayoutParams) badgeImageView.getLayoutParams();
        if (size == SIZE_REGULAR) {
            params.height = getResources().getDimensionPixelSize(R.dimen.profile_image_medium_size);
            params.width = getResources().getDimensionPixelSize(R.dimen.profile_image_medium_size);
            badgeParams.height = getResources().getDimensionPixelSize(R.dimen.large_margin);
            badgeParams.width = getResources().getDimensionPixelSize(R.dimen.large_margin);
        } else if (size == SIZE_SMALL) {
            params.height = getResources().getDimensionPixelSize(R.dimen.profile_image_small_size);
            params.width = getResources().getDimensionPixelSize(R.dimen.profile_image_small_size);
            badgeParams.height = getResources().getDimensionPixelSize(R.dimen.medium_margin);
            badgeParams.width = getResources().getDimensionPixelSize(R.dimen.medium_margin);
        } else if (size == SIZE_LARGE) {
            params.height = getResources().getDimensionPixelSize(R.dimen.profile_image_large_size);
            params.width = getResources().getDimensionPixelSize(R.dimen.profile_image_large_size);
            badgeParams.height = getResources().getDimensionPixelSize(R.dimen.large_margin);
            badgeParams.width = getResources().getDimensionPixelSize(R.dimen.large_margin);
        } else if (size == SIZE_EXTRA_LARGE) {
            params.height = getResources().getDimensionPixelSize(R.dimen.profile_image_extra_large_size);
            params.width = getResources().getDimensionPixelSize(R.dimen.profile_image_extra_large_size);
            badgeParams.height = getResources().getDimensionPixelSize(R.dimen.huge_margin);
            badgeParams.width = getResources().getDimensionPixelSize(R.dimen.huge_margin);
        }
    }

    /**
     * Does nothing when no lifecycle is registered, so it can run both from ON_DESTROY and from
     * registerLifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void deregisterLifeCycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    /**
     * Stops badge updates while stopped; the next start builds a new observer because a disposed
     * one cannot subscribe again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void disposeObservers() {
        if (relationshipsObserver != null) {
            relationshipsObserver.dispose();
        }
    }

    /**
     * Register to be notified of lifecycle changes.
     *
     * @param newLifecycle the lifecycle to observe.
     */
    public void registerLifecycle(@NonNull Lifecycle newLifecycle) {
        // Detaching from any earlier lifecycle first keeps this view from being observed twice,
        // and disposing drops any leftover subscription. Adding the observer replays events up to
        // the lifecycle's current state, so an already started lifecycle calls subscribeObservers
        // at once.
        deregisterLifeCycle();
        disposeObservers();
        this.lifecycle = newLifecycle;
        newLifecycle.addObserver(this);
    }

    /**
     * Show an account image and update the badging as necessary.
     *
     * @param account an account to show.
     */
    public void setUser(Account account) {
        // The id is stored before updateBadgeVisibility so the badge reflects this account and not
        // the previous one.
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(profileImageView, account.getProfilePhotoUrl(),
                account.getFirstInitial(),
                profileImageView.getContext(),
                true);
        userId = account.getServerId();
        isEmailVerified = account.isEmailVerified();
        updateBadgeVisibility();
    }

    public void setUser(@NonNull RelationshipAccount account) {
        // A missing photo object becomes a null URL, and the loader still gets the first initial.
        String photoUrl = account.getProfilePhoto() != null ? account.getProfilePhoto().getBaseUrl() : null;
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(profileImageView, photoUrl,
                account.getFirstInitial(),
                profileImageView.getContext(),
                true);
        userId = account.getId();
        isEmailVerified = account.isEmailVerified();
        updateBadgeVisibility();
    }

    /**
     * Show image and badging for a specific user.
     *
     * @param photoUrl the photo url for the user, if a photo exists.
     * @param firstInitial the first initial of the user.
     * @param serverId the server ID of the user.
     */
    public void setUserInfo(@Nullable String photoUrl,
                            @NonNull String firstInitial,
                            @NonNull String serverId) {
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(profileImageView, photoUrl,
                firstInitial,
                profileImageView.getContext(),
                true);
        // Only the id changes here; the email-verified flag from an earlier setUser stays.
        userId = serverId;
        updateBadgeVisibility();
    }

    /**
     * Shows the verified checkmark only when the badge slot is empty, so a visible favorite badge
     * wins. Any later updateBadgeVisibility call, such as one from a relationship update, can hide
     * or replace the checkmark.
     */
    public void showVerifiedBadgeIfEmailIsVerified() {

        if ((badgeImageView.getVisibility() == View.INVISIBLE ||
                badgeImageView.getVisibility() == View.GONE) && isEmailVerified){
                badgeImageView.setVisibility(View.VISIBLE);
                badgeImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkmark_in_circle_28));
        }
    }
    /**
     * A fresh observer is made on every start. onNext ignores the emitted list and rereads the
     * cache through updateBadgeVisibility, on whichever thread the observable emits.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void subscribeObservers() {
        relationshipsObserver = new DisposableObserver<List<Relationship>>() {
            @Override
            public void onComplete() {
                ScoopLog.logError("relationshipsObserver completed unexpectedly");
            }

            @Override
            public void onError(Throwable throwable) {
                ScoopLog.logError("Error emitted by relationshipsObserver", throwable);
            }

            @Override
            public void onNext(List<Relationship> relationships) {
                updateBadgeVisibility();
            }
        };
        relationshipRepository.getRelationshipsObservable().subscribe(relationshipsObserver);
    }

    /**
     * Any of the three cached checks being true shows the badge. Top favorite beats pending top
     * favorite, which beats plain favorite: a user who is both favorite and top favorite gets the
     * top favorite star. With no user id, or all checks false, the badge is made INVISIBLE, so it
     * keeps its space in the layout.
     */
    public void updateBadgeVisibility() {
        if (userId != null
                && (CachedRelationshipHelperFunctionsKt
                .checkIsFavoriteUsingCache(userId, relationshipRepository)
                || CachedRelationshipHelperFunctionsKt
                .checkIsTopFavoriteUsingCache(userId, relationshipRepository)
                || CachedRelationshipHelperFunctionsKt
                .checkIsPendingTopFavoriteUsingCache(userId, relationshipRepository))) {

            badgeImageView.setVisibility(View.VISIBLE);

            if (CachedRelationshipHelperFunctionsKt
                    .checkIsTopFavoriteUsingCache(userId, relationshipRepository)) {
                badgeImageView.setImageDrawable(ContextCompat
                        .getDrawable(getContext(), R.drawable.ic_top_favorite_star_24));
            } else if (CachedRelationshipHelperFunctionsKt
                    .checkIsPendingTopFavoriteUsingCache(userId, relationshipRepository)) {
                badgeImageView.setImageDrawable(ContextCompat
                        .getDrawable(getContext(), R.drawable.ic_pending_top_favorite_star_24));
            } else {
                badgeImageView.setImageDrawable(ContextCompat
                        .getDrawable(getContext(), R.drawable.ic_favorite_circle_orange_on_32));
            }

        } else {
            badgeImageView.setVisibility(View.INVISIBLE);
        }
    }
}
