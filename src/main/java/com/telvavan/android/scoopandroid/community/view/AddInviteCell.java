/*
 * Row view for an invitation that shows its phone number or email and a delete icon. Each
 * constructor inflates cell_add_invite into this layout. display fills in the text and wires the
 * icon to the listener given through setListener. The listener is read only when the icon is
 * clicked, so it can be set before or after display.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Invite;

/**
 * A cell that represents an account that has been requested to join the Community.
 */
public class AddInviteCell extends LinearLayout {
	@BindView(R.id.cell_add_invite_text)
	TextView text;
	@BindView(R.id.cell_add_invite_delete)
	ImageView deleteImage;

	/**
	 * Null until setListener is called; clicks are ignored while it is null.
	 */
	private AddInviteCellListener listener;

	public AddInviteCell(Context context) {
		super(context);
		LayoutInflater
				.from(context)
				.inflate(
						R.layout.cell_add_invite,
						this);
		// Inflating children in code does not make the framework call onFinishInflate on this
		// view, so it is called here to bind text and deleteImage.
		onFinishInflate();
	}

	public AddInviteCell(Context context, AttributeSet attrs) {
		super(
				context,
				attrs
		);
		// This constructor does not call onFinishInflate, so binding here depends on the framework
		// calling it after XML inflation.
		LayoutInflater
				.from(context)
				.inflate(
						R.layout.cell_add_invite,
						this);
	}

	public AddInviteCell(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr
	) {
		super(
				context,
				attrs,
				defStyleAttr
		);
		LayoutInflater
				.from(context)
				.inflate(
						R.layout.cell_add_invite,
						this);
	}

	/**
	 * Sets listeners on this view before use.
	 */
	public void setListener(final AddInviteCellListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	/**
	 * Populates the view with information.
	 */
	public void display(final Invite invite) {
		text.setText(invite.getPhoneOrEmail());
		// Each display call replaces the previous click listener, so a reused cell holds only one.
		deleteImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (listener != null) {
					listener.onDeleteClicked();
				}
			}
		});
	}

	/**
	 * Only reveals the delete icon; nothing in this class hides it again.
	 */
	public void select() {
		deleteImage.setVisibility(VISIBLE);
	}

	/**
	 * Listener interface for this view.
	 */
	public interface AddInviteCellListener {
		void onDeleteClicked();
	}
}
