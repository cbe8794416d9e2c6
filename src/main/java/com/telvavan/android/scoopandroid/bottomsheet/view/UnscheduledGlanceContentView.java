/*
 * Shows the date, message and icon for an unscheduled day by observing three LiveData values of a
 * view model and writing each non-null value into its bound view. Every constructor inflates the
 * layout and binds the views, so setViewModel can attach observers right after construction. The
 * observers are fields, so one instance per source is reused across calls; LiveData ignores a
 * repeat call with the same owner but throws when the same observer is attached to a different
 * owner.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.UnscheduledGlanceContentViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

/** A {@link ConstraintLayout} to show for an unscheduled day. */
public class UnscheduledGlanceContentView extends ConstraintLayout {
    @BindView(R.id.image_schedule)
    ImageView scheduleIconView;
    @BindView(R.id.text_schedule_date)
    TextView dateTextView;
    @BindView(R.id.text_schedule_message)
    TextView messageTextView;


    /**
     * The FormattableString is resolved with this view's resources; null keeps the text already
     * shown.
     */
    @NonNull
    private final Observer<FormattableString> dateTextObserver =
            new Observer<FormattableString>() {
                @Override
                public void onChanged(@Nullable FormattableString formattableString) {
                    if (formattableString != null) {
                        dateTextView.setText(formattableString.format(getResources()));
                    }
                }
            };

    /**
     * Same handling as the date observer, for the message text.
     */
    private final Observer<FormattableString> messageTextObserver =
            new Observer<FormattableString>() {
                @Override
                public void onChanged(@Nullable FormattableString text) {
                    if (text != null) {
                        messageTextView.setText(text.format(getResources()));
                    }
                }
            };

    /**
     * The value is a drawable resource id for setImageResource; null keeps the current image.
     */
    @NonNull
    private final Observer<Integer> scheduleIconObserver =
            new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer resourceId) {
                    if (resourceId != null) {
                        scheduleIconView.setImageResource(resourceId);
                    }
                }
            };

    public UnscheduledGlanceContentView(Context context) {
        super(context);
        init(context);
    }

    public UnscheduledGlanceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UnscheduledGlanceContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; inflating into this layout lets the bound ids resolve
     * before ButterKnife.bind.
     */
    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.glanceview_unscheduled_content, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each observer receives the current value at once if the owner is already started, then later
     * changes until the owner is destroyed.
     */
    public void setViewModel(@NonNull UnscheduledGlanceContentViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner) {
        viewModel.getDateText().observe(lifecycleOwner, dateTextObserver);
        viewModel.getMessageText().observe(lifecycleOwner, messageTextObserver);
        viewModel.getScheduleIconResourceId().observe(lifecycleOwner, scheduleIconObserver);
    }
}
