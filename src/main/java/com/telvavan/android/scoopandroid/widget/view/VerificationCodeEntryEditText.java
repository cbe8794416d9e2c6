/*
 * Splits verification code entry into a row of single-character cells, one per configured
 * character, and moves focus between them. Each cell reports to this row through
 * VerifyCellListener: surplus text typed into a cell is pushed into the next cell, and an
 * empty-cell or back-key event focuses the previous one. getCode joins the cells' contents in
 * order, and the entered listener fires when overflow reaches the next-to-last cell.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ViewUtils;

import java.util.List;

public class VerificationCodeEntryEditText extends LinearLayout implements VerifyCharacterCell.VerifyCellListener {

    private VerificationCodeEnteredListener listener;
    /**
     * Cell count from the numberOfCharacters attribute or the size constructor argument; 0 builds
     * no cells.
     */
    private int numberOfCharacters = 0;
    /**
     * Cells in display order; their positions decide where focus and overflow text move.
     */
    public List<VerifyCharacterCell> cells = Lists.newArrayList();
    @BindView(R.id.verify_linear_layout)
    LinearLayout verifyLayout;

    public VerificationCodeEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VerificationEditText,
                0, 0);

        try {
            this.numberOfCharacters = a.getInteger(R.styleable.VerificationEditText_numberOfCharacters, 0);
        } finally {
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.verification_code_entry_widget, this);
        // onFinishInflate is called directly to bind and build cells. init clears old views and
        // cells first, so a repeated call rebuilds the row instead of duplicating it.
        onFinishInflate();
    }

    public VerificationCodeEntryEditText(Context context, int size) {
        super(context);
        this.numberOfCharacters = size;
        LayoutInflater.from(context).inflate(R.layout.verification_code_entry_widget, this);
        onFinishInflate();
    }

    /**
     * Matches by identity, not equals, and returns -1 for a cell outside this row.
     */
    private int getIndexOfCell(VerifyCharacterCell verifyDigit) {
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) == verifyDigit) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        verifyLayout.removeAllViews();
        cells.clear();
        // Width 0 with weight 1 splits the row equally; the same params object is shared by all
        // cells.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        for (int i =0;i < numberOfCharacters; i++) {
            VerifyCharacterCell cell = new VerifyCharacterCell(getContext());
            cell.setListener(this);
            cell.setLayoutParams(lp);
            cells.add(cell);
            verifyLayout.addView(cell);
        }
    }

    public void setListener(VerificationCodeEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    public void cellTextChanged(VerifyCharacterCell verifyDigit, String extraStringEnteredInOtherBoxes) {
        int index = getIndexOfCell(verifyDigit);
        // Example: in a 4-cell row, extra text from cell 1 goes into cell 2, which takes focus.
        // The last cell has no next cell, so its extra text is dropped.
        if (index >= 0 && index + 1 < cells.size()) {
            cells.get(index + 1).setCellContents(extraStringEnteredInOtherBoxes);
            cells.get(index + 1).focusEditText();
        }

        // True when index equals cells.size() - 2: with 6 cells, the listener fires when cell 4
        // hands text to cell 5.
        if (index + 1 == cells.size() -1 && listener != null) {
            listener.codeEntered();
        }
    }

    @Override
    public void backKeyPressed(VerifyCharacterCell verifyDigit) {
        int index = getIndexOfCell(verifyDigit);
        // The first cell, and an unknown cell whose index is -1, have no previous cell, so focus
        // stays.
        if (index - 1 >= 0) {
            cells.get(index - 1).focusEditText();
        }
    }

    public void clearContents() {
        for (VerifyCharacterCell cell : cells) {
            cell.clearContents();
        }
        // Emptying each cell fires its empty-text handler, which moves focus backwards, so focus
        // ends on the first cell only because of this final call.
        focusOnFirstCell();
    }

    public void focusOnFirstCell() {
        if (cells.size() > 0) {
            cells.get(0).focusEditText();
            ViewUtils.showKeyboard(getContext(), cells.get(0));
        }
    }

    public interface VerificationCodeEnteredListener {
        void codeEntered();
    }

    /**
     * Empty cells add nothing, so a partly filled row gives a shorter string.
     */
    public String getCode() {
        StringBuilder builder = new StringBuilder("");
        for (VerifyCharacterCell cell : cells) {
            builder.append(cell.getContents());
        }
        return builder.toString();
    }
}
