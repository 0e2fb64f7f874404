/*
 * Shows a dialog in the dialogStyles theme built from the dialog_attestation layout. Its single
 * button reports back through a DialogInterface.OnClickListener as a positive-button click. The
 * layout is set and the button wired in onCreate, so lookups happen only once the dialog is
 * created.
 */
package com.teldatix.job.main.tab1.renting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.teldatix.job.R;

public class AttestationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnClickListener knowButtonClickListener;

    public AttestationDialog(Context context) {
        super(context, R.style.dialogStyles);
        this.context = context;
    }

    /**
     * Must be set before the button is tapped, because onClick calls this listener directly.
     */
    public void setKnowButtonClickListener(OnClickListener listener) {
        knowButtonClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attestation);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.mBtnKnow).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnKnow:
                // The dialog itself is passed as the DialogInterface. BUTTON_POSITIVE lets a
                // shared listener treat the tap as a confirmation.
                knowButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }
}
