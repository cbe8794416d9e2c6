/*
 * Binds the fragment_seating_selection layout, whose root is a LinearLayout, to four typed fields:
 * a RadioGroup, a TabLayout, a TextView and a ViewPager2. Both inflate overloads inflate the
 * layout and pass the root to bind. bind either returns an instance with all four children or
 * throws a NullPointerException naming the first child it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;

public final class FragmentSeatingSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout ids here are snake_case, such as radio_group, while the fields use camelCase;
     * bind maps each id to its field explicitly.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TabLayout tabLayoutFloorPlans;

    @NonNull
    public final TextView txtWhatIsFlex;

    @NonNull
    public final ViewPager2 viewPagerFloorPlans;

    /**
     * Private, so instances come only from bind, which has already rejected any null view before
     * calling it.
     */
    private FragmentSeatingSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup radioGroup, @NonNull TabLayout tabLayoutFloorPlans,
            @NonNull TextView txtWhatIsFlex, @NonNull ViewPager2 viewPagerFloorPlans) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.tabLayoutFloorPlans = tabLayoutFloorPlans;
        this.txtWhatIsFlex = txtWhatIsFlex;
        this.viewPagerFloorPlans = viewPagerFloorPlans;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the four ids in alphabetical order among the descendants of rootView; if both
     * radio_group and view_pager_floor_plans are absent, only radio_group is named, because the
     * first null ends the search.
     */
    @NonNull
    public static FragmentSeatingSelectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.tab_layout_floor_plans;
            TabLayout tabLayoutFloorPlans = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutFloorPlans == null) {
                break missingId;
            }

            id = R.id.txt_what_is_flex;
            TextView txtWhatIsFlex = ViewBindings.findChildViewById(rootView, id);
            if (txtWhatIsFlex == null) {
                break missingId;
            }

            id = R.id.view_pager_floor_plans;
            // The result is cast to ViewPager2, so a view with this id but another class throws
            // ClassCastException rather than the missing-view error.
            ViewPager2 viewPagerFloorPlans = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerFloorPlans == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups succeed.
            return new FragmentSeatingSelectionBinding((LinearLayout) rootView, radioGroup,
                    tabLayoutFloorPlans, txtWhatIsFlex, viewPagerFloorPlans);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSeatingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not applied and the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeatingSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching; a true attachToParent then needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.fragment_seating_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
