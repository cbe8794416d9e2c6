// Stand-in for com.devmarvel.creditcardentry.library.CreditCardForm (CreditCardEntry), which Maven
// Central does not serve. A plain form usable in layouts: a LinearLayout with three text fields
// (card number, expiry as MM/YY, security code). Each change that leaves the fields forming a
// complete card (number passing the Luhn check, a valid month, a 3 or 4 digit code) is reported to
// the callback.
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreditCardForm extends LinearLayout {

    private static final int MIN_NUMBER_LENGTH = 12;
    private static final int MAX_NUMBER_LENGTH = 19;

    private final EditText cardNumberText;
    private final EditText expDateText;
    private final EditText securityCodeText;

    @Nullable
    private CardValidCallback cardValidCallback;

    public CreditCardForm(@NonNull Context context) {
        this(context, null);
    }

    public CreditCardForm(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditCardForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        cardNumberText = addField("Card number", 2f);
        expDateText = addField("MM/YY", 1f);
        securityCodeText = addField("CVC", 1f);
        expDateText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }

    private EditText addField(String hint, float weight) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onFieldChanged();
            }
        });
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void setOnCardValidCallback(@Nullable CardValidCallback callback) {
        this.cardValidCallback = callback;
    }

    /**
     * The card as entered so far; fields that are empty or unreadable are null.
     */
    @NonNull
    public CreditCard getCreditCard() {
        String number = cardNumberText.getText().toString().replaceAll("\\s", "");
        String securityCode = securityCodeText.getText().toString().trim();
        Integer expMonth = null;
        Integer expYear = null;
        String[] expParts = expDateText.getText().toString().trim().split("/");
        if (expParts.length == 2) {
            try {
                expMonth = Integer.valueOf(expParts[0].trim());
                expYear = Integer.valueOf(expParts[1].trim());
            } catch (NumberFormatException e) {
                expMonth = null;
                expYear = null;
            }
        }
        return new CreditCard(number.isEmpty() ? null : number, expMonth, expYear,
                securityCode.isEmpty() ? null : securityCode);
    }

    private void onFieldChanged() {
        if (cardValidCallback == null) {
            return;
        }
        CreditCard card = getCreditCard();
        if (isComplete(card)) {
            cardValidCallback.cardValid(card);
        }
    }

    private static boolean isComplete(@NonNull CreditCard card) {
        String number = card.getCardNumber();
        String securityCode = card.getSecurityCode();
        Integer expMonth = card.getExpMonth();
        return number != null && number.matches("\\d{" + MIN_NUMBER_LENGTH + "," + MAX_NUMBER_LENGTH + "}")
                && passesLuhnCheck(number)
                && expMonth != null && expMonth >= 1 && expMonth <= 12 && card.getExpYear() != null
                && securityCode != null && securityCode.matches("\\d{3,4}");
    }

    private static boolean passesLuhnCheck(@NonNull String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
