/*
 * Supplies a ViewPager with one AccountFactsCell page per AccountFact, building each cell from the
 * fact's number, bold text and standard text when the pager asks for that position. The cell
 * itself serves as the page key: instantiateItem adds it to the container and returns it,
 * isViewFromObject matches by identity, and destroyItem removes that same view. updateFacts swaps
 * in a new list and tells the pager to refresh.
 */
package com.telvavan.android.scoopandroid.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvavan.android.scoopandroid.profile.model.AccountFact;
import com.telvavan.android.scoopandroid.profile.view.AccountFactsCell;

import java.util.List;

public class AccountFactsPagerAdapter extends PagerAdapter {

    private List<AccountFact> accountFacts;
    private Context context;

    public AccountFactsPagerAdapter(Context context, List<AccountFact> accountFacts) {
        this.accountFacts = accountFacts;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public List<AccountFact> getAccountFacts() {
        return accountFacts;
    }

    @Override
    public int getCount() {
        return accountFacts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AccountFact accountFact = accountFacts.get(position);
        AccountFactsCell view = new AccountFactsCell(context, accountFact.getNumber(), accountFact.getBoldText(),
                accountFact.getStandardText());
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The list is kept by reference; notifyDataSetChanged makes the pager read getCount again and
     * rebuild pages from the new list.
     */
    public void updateFacts(List<AccountFact> accountFacts) {
        this.accountFacts = accountFacts;
        notifyDataSetChanged();
    }
}
