/*
 * Registration step that shows a password field with a lock icon, plus a title, detail line and
 * hint; the detail and hint both include the minimum password length read from an integer
 * resource. Construction inflates the layout into this LinearLayout and binds the child views
 * before any setter can run. After that, each edit is pushed to the presenter, which also performs
 * validation. The presenter must be set before the user types or a password is set, because the
 * text listener and validate() call it directly.
 */
package com.telvavan.android.scoopandroid.registration.mvp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.registration.mvp.RegistrationAccountPasswordContract;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scooputils.ValidationResult;

import io.reactivex.Single;

public class RegistrationAccountPasswordView extends LinearLayout implements RegistrationAccountPasswordContract.View {
    @BindView(R.id.ac_account_title)
    TextView title;
    @BindView(R.id.ac_account_detail)
    TextView detail;
    @BindView(R.id.ac_account_edit_icon)
    ImageView editIcon;
    @BindView(R.id.ac_account_edit)
    EditText editText;

    protected RegistrationAccountPasswordContract.Presenter presenter;
    /**
     * Holds the value passed to setPassword so init can put it back into the field; getPassword
     * ignores it and reads the field instead.
     */
    private String password;

    public RegistrationAccountPasswordView(Context context){
        super(context);
        LayoutInflater.from (context)
                .inflate (R.layout.view_registration_account_password, this);
        // The layout is inflated into this view rather than this view being inflated from XML, so
        // the framework does not call onFinishInflate here; calling it by hand binds the views and
        // runs init.
        onFinishInflate();
    }

    @Override
    public RegistrationAccountPasswordContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(RegistrationAccountPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Single<ValidationResult> validate() {
        return presenter.validate();
    }

    @Override
    public String getPassword() {
        return editText.getText().toString();
    }

    @Override
    public void setPassword(String password) {
        // Null or empty input is ignored, so this method never clears an earlier password.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        this.password = password;
        // Setting the text fires the change listener added in init, which forwards the value to
        // the presenter.
        if (editText != null) {
            editText.setText(password);
        }
    }

    @Override
    public void onFinishInflate(){
        super.onFinishInflate();
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        int password_min_length = getIntegerForId(R.integer.password_min_length);
        title.setText(getStringForId(R.string.ac_account_password_title));
        // The detail and the hint both take the minimum length as a format argument; with a
        // resource value of 8, each string's placeholder becomes 8.
        detail.setText(getContext().getString(R.string.ac_account_password_detail, password_min_length));
        editIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock));
        editText.setHint(getContext().getString(R.string.ac_account_password_hint, password_min_length));
        // The listener is attached only after this point, so restoring a stored password here does
        // not reach the presenter.
        if (!TextUtils.isEmpty(password)) {
            editText.setText(password);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including ones made through setText, so the presenter
                // always holds the field's current text.
                presenter.updatePassword(editable.toString());
            }
        });
    }

    @Override
    public int getIntegerForId(@IntegerRes int id) {
        return getContext().getResources().getInteger(id);
    }

    @Override
    public String getStringForId(@StringRes int id) {
        return getContext().getString(id);
    }

    @Override
    public void showKeyboard() {
        ViewUtils.showKeyboard(getContext(), editText);
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(getContext(), editText);
    }
}
