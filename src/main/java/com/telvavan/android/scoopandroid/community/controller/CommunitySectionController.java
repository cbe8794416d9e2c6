package com.telvavan.android.scoopandroid.community.controller;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.community.listeners.ListActionListener;

/**
 * Controller for one section of the community list, such as favorites.
 */
public interface CommunitySectionController {

    View getView();

    /**
     * The favorites implementation builds its view and starts loading here, so its getView returns
     * null before init.
     */
    void init(Context context, ListActionListener listActionListener, @NonNull String userFullName);

    void listItemChanged();

    void pageInView();

    void pageOutOfView();

    void startLoading();
}
