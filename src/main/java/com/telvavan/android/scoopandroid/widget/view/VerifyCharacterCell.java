/*
 * A single-character input cell around one EditText that reports to a VerifyCellListener when it
 * is emptied or backed out of, and when more than one character lands in it. A text watcher keeps
 * the first character and hands the rest to the listener, so pasted or fast-typed codes flow
 * across cells. Key-up and focus handlers ask for the previous cell when this one is empty.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ViewUtils;

public class VerifyCharacterCell extends LinearLayout {

    @BindView(R.id.edittext_cell)
    public EditText verifyDigit;

    private VerifyCellListener listener;

    public VerifyCharacterCell(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.cell_verification_character, this);
        // Called directly to bind the EditText and attach the watcher and focus listener, which
        // must exist before any method touches verifyDigit.
        onFinishInflate();
    }

    public void setListener(VerifyCellListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        handleTextChanges();

        verifyDigit.setOnFocusChangeListener(
                (view, hasFocus) -> {
                    VerifyCharacterCell.handleFocusChange(
                            this, view, hasFocus
                    );
                }
        );
    }

    /**
     * Focusing an empty cell asks for the previous one, so focus walks back past empty cells until
     * it reaches a filled cell or the first cell.
     */
    private static void handleFocusChange(VerifyCharacterCell cell, View view, boolean hasFocus) {
        if (hasFocus && cell.verifyDigit.getText().toString().length() == 0 && cell.listener != null) {
            cell.listener.backKeyPressed(cell);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts only while the cell is already empty; a delete that empties the cell is reported by
        // the text watcher instead.
        if ((keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_BACK)
                && listener != null
                && verifyDigit.getText().length() == 0){
            listener.backKeyPressed(this);
        }

        return super.onKeyUp(keyCode, event);
    }

    private void handleTextChanges() {
        verifyDigit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Emptying the cell moves focus back. This branch calls the listener without a
                // null check, so a listener must be set before the text can become empty,
                // including through clearContents.
                if (verifyDigit.getText().length() == 0 && s.toString().length() == 0) {
                    listener.backKeyPressed(VerifyCharacterCell.this);
                }
                else if (verifyDigit.getText().length() == 1) {
                    verifyDigit.setSelection(verifyDigit.getText().length());
                } else {
                    //keep the first character and propagate the rest
                    String timeChar = "" + verifyDigit.getText().charAt(0);
                    String extraText = verifyDigit.getText().toString().substring(1);
                    verifyDigit.setText(timeChar);
                    if (listener != null) {
                        listener.cellTextChanged(VerifyCharacterCell.this, extraText);
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }
    public String getContents() {
        return verifyDigit.getText().toString();
    }

    public void setCellContents(String contents) {
        // A cell already holding exactly one character keeps it. Otherwise the text is replaced,
        // and a multi-character string overflows again through the watcher into the following
        // cells.
        if (verifyDigit.getText().toString().length() != 1) {
            verifyDigit.setText(contents);
        }
        verifyDigit.setSelection(verifyDigit.getText().length());
    }

    public void clearContents() {
        this.verifyDigit.setText("");
    }

    public void focusEditText() {
        verifyDigit.requestFocus();
        // The cursor goes to the end so the next keystroke appends and triggers the overflow
        // handling.
        verifyDigit.setSelection(verifyDigit.getText().length());
        ViewUtils.showKeyboard(getContext(), verifyDigit);
    }

    /**
     * Implemented by the row that owns the cells; the extra string is the text beyond this cell's
     * first character.
     */
    public interface VerifyCellListener {
        void backKeyPressed(VerifyCharacterCell verifyDigit);
        void cellTextChanged(VerifyCharacterCell verifyDigit, String extraStringEnteredInOtherBoxes);
    }
}
