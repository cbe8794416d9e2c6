/*
 * Shows the logo and name of the company that benefits from a pricing quote for the current
 * account, or hides the whole banner when there is no quote or no such company. Every constructor
 * inflates the same layout into this view. Only the single-context constructor calls
 * onFinishInflate itself, so the logo and text fields are bound before display can use them.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;

public class CompanyBanner extends LinearLayout {

	@BindView(R.id.company_logo)
	ImageView logo;

	@BindView(R.id.company_text)
	TextView logoText;

	public CompanyBanner(final Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_company_logo,
				this);
		onFinishInflate();
	}

	public CompanyBanner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_company_logo,
				this);
	}

	public CompanyBanner(final Context context, final AttributeSet attrs,
	                     final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_company_logo,
				this);
	}

	public void display(final Account currentAccount,
	                    @Nullable final PricingQuote pricingQuote) {
		// A null quote hides the banner and returns without touching the logo or the text.
		if (pricingQuote == null) {
			setVisibility(GONE);
			return;
		}

		final PricingQuote.BenefactingCompany
				benefactingCompany =
				pricingQuote.getRelevantBenefactingCompany(currentAccount);

		if (benefactingCompany != null) {
			// An empty base URL hides only the logo; the name text is still set and the banner is
			// still shown.
			if (!TextUtils.isEmpty(benefactingCompany.getImage().getBaseUrl())) {
				Picasso.get().load(benefactingCompany.getImage().getBaseUrl())
						.into(logo);
				logo.setVisibility(VISIBLE);
			}
			else {
				logo.setVisibility(GONE);
			}

			// The company name fills the first format specifier of the resource string.
			final String companyText =
					String.format(getResources().getString(R.string
									.billing_pricing_company_text),
							benefactingCompany.getName());
			logoText.setText(companyText);

			setVisibility(VISIBLE);
		}
		else {
			setVisibility(GONE);
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}
}
