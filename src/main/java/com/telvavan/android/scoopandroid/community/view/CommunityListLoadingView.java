/*
 * Loading placeholder: a list filled with ten rows of the empty-cell layout, each with empty text,
 * shown while the community list loads.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows placeholder rows while the community list is loading.
 */
public class CommunityListLoadingView extends LinearLayout {
	@BindView(R.id.loading_list)
	ListView loadingList;

	/**
	 * Stored for the adapter built in onFinishInflate.
	 */
	private Context context;

	public CommunityListLoadingView(Context context) {
		super(context);
		// Must be assigned before onFinishInflate runs, because the adapter created there takes
		// this context.
		this.context = context;
		LayoutInflater
				.from(context)
				.inflate(
						R.layout.view_community_list_loading,
						this
				);
		// The layout is inflated in code, so the framework does not call onFinishInflate; calling
		// it here binds loadingList and fills it.
		onFinishInflate();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);

		// Fill the list with empty placeholder cells
		final List<String> loadingViewContent = new ArrayList<>(Collections.nCopies(
				10,
				""
		));
		// Each of the ten empty strings goes into the txt_empty text view of one
		// view_community_list_empty_cell row.
		final ArrayAdapter arrayAdapter = new ArrayAdapter(
				context,
				R.layout.view_community_list_empty_cell,
				R.id.txt_empty,
				loadingViewContent
		);
		loadingList.setAdapter(arrayAdapter);
	}
}
