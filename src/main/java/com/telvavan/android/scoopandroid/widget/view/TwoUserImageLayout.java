/*
 * Inflates a layout holding two UserImageLayout children, binds them with ButterKnife and passes
 * one account to each through setUserImages. Every constructor inflates with attachToRoot true
 * before binding, because binding looks the child views up inside this frame.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Account;

public class TwoUserImageLayout extends FrameLayout {

    @BindView(R.id.user_image_layout_1)
    UserImageLayout userImageLayoutOne;
    @BindView(R.id.user_image_layout_2)
    UserImageLayout userImageLayoutTwo;

    public TwoUserImageLayout(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.two_user_image_layout, this, true);
        ButterKnife.bind(this);
    }

    public TwoUserImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.two_user_image_layout, this, true);
        ButterKnife.bind(this);
    }

    public TwoUserImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.two_user_image_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each account goes to its own child, which loads the photo and works out that user's badge.
     * Neither argument may be null, since setUser reads from the account directly.
     */
    public void setUserImages(Account firstUser, Account secondUser) {
        userImageLayoutOne.setUser(firstUser);
        userImageLayoutTwo.setUser(secondUser);
    }
}
