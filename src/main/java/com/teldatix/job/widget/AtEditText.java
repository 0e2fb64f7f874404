package com.teldatix.job.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The chat input. Typing "@" tells the listener, which lets the user pick a group member; the
 * picked name is then put after that "@" with addAtContent.
 */
public class AtEditText extends AppCompatEditText {

    private OnAtInputListener mOnAtInputListener;

    public AtEditText(Context context) {
        super(context);
        init();
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single typed "@" asks for a member; pasted text and setText do not.
                if (count == 1 && before == 0 && s.charAt(start) == '@' && mOnAtInputListener != null) {
                    mOnAtInputListener.OnAtCharacterInput();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnAtInputListener(OnAtInputListener onAtInputListener) {
        mOnAtInputListener = onAtInputListener;
    }

    /**
     * Inserts the member's name at the cursor, which sits right after the "@" that asked for it,
     * and moves the cursor behind the name.
     */
    public void addAtContent(String id, String name) {
        Editable editable = getText();
        if (editable == null || name == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, name);
        setSelection(Math.min(start + name.length(), editable.length()));
    }

    public interface OnAtInputListener {
        void OnAtCharacterInput();
    }
}
