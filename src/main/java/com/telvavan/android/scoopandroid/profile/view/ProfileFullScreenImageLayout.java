/*
 * Shows a community account's profile picture full screen with a close control. The constructor
 * stores the account and the listener, inflates the layout into itself, then calls
 * onFinishInflate, which binds the image view and loads the picture. A click on the close view is
 * passed on to the listener. The account and listener must be assigned before that call, since
 * loading and clicking use them.
 */
package com.telvavan.android.scoopandroid.profile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.scoopapi.api.CommunityAccountVM;

public class ProfileFullScreenImageLayout extends LinearLayout {

    private FullScreenProfileImageViewListener fullScreenProfileImageViewListener;

    private Context context;

    private CommunityAccountVM communityAccount;

    @BindView(R.id.profile_image)
    ImageView profileImage;

    public ProfileFullScreenImageLayout(Context context,
                                        CommunityAccountVM communityAccount,
                                        FullScreenProfileImageViewListener fullScreenProfileImageViewListener) {
        super(context);

        this.fullScreenProfileImageViewListener = fullScreenProfileImageViewListener;
        this.context = context;
        this.communityAccount = communityAccount;
        LayoutInflater.from(context).inflate(R.layout.view_full_screen_profile_image,
                this);

        onFinishInflate();
    }

    private void loadProfileImage() {
        // With a URL, Picasso loads it asynchronously and shows a placeholder drawn from the first
        // character of the account name until the image arrives; with a null or empty URL only
        // that placeholder is shown. Either way the name needs at least one character for
        // charAt(0). The placeholder size truncates the large profile height to whole pixels
        // before doubling, e.g. 120.6 px gives 2 * 120 = 240.
        if (communityAccount.getProfileUrl() != null && !TextUtils.isEmpty(communityAccount.getProfileUrl())) {
            // Load the profile image.
            BitmapDrawable placeholderBitmap = new BitmapDrawable(getResources(),
                    ProfilePhotoUtils.profilePlaceHolder("" + communityAccount.getName().charAt(0),
                            2 * (int) (getResources().getDimension(R.dimen.profile_height_large)), this));
            Picasso.get()
                    .load(communityAccount.getProfileUrl())
                    .placeholder(placeholderBitmap)
                    .into(profileImage);
        } else {
            // Create the placeholder
            Bitmap placeholderBitmap = ProfilePhotoUtils.profilePlaceHolder("" + communityAccount.getName().charAt(0),
                    2 * (int) getResources().getDimension(R.dimen.profile_height_large), this);

            // Load the image
            profileImage.setImageBitmap(placeholderBitmap);
        }
    }

    /**
     * Bound to the close_image view; clicks pass through a debouncing listener before reaching
     * this method.
     */
    @OnClick(R.id.close_image)
    public void onCloseClicked() {
        fullScreenProfileImageViewListener.closeClicked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        loadProfileImage();
    }

    public interface FullScreenProfileImageViewListener {
        void closeClicked();
    }
}
