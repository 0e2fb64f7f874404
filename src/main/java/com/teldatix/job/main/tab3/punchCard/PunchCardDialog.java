/*
 * Shows a dialog that can't be cancelled, with two amount texts passed to the constructor and two
 * actions. The texts are applied in onCreate, so they are fixed at construction time. mTvApplyFor
 * calls the optional ClickListener and then dismisses the dialog. mTvGoBack only calls the
 * optional CancleListener, so the dialog stays open unless that listener or other code closes it.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;

public class PunchCardDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private ClickListener mClickListener;
    private CancleListener mCancleListener;

    private TextView mTvUpAmount;
    private TextView mTvRewardAmount;

    //上班数字
    private String up_amount = "";
    //奖励多少小时兼职券
    private String reward_amount = "";

    public PunchCardDialog(@NonNull Context context,String up_amount,String reward_amount) {
        super(context, R.style.dialogStyles);
        mContext = context;
        this.up_amount = up_amount;
        this.reward_amount = reward_amount;
    }


    public void setClickListener(ClickListener mClickListener){
        this.mClickListener = mClickListener;
    }

    public void setCancleListener(CancleListener mCancleListener){
        this.mCancleListener = mCancleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_punch_card);

        init();
    }


    private void init(){
        // The back key and outside touches can't close the dialog, so closing depends on the two
        // actions or on the caller.
        setCancelable(false);
        mTvUpAmount = findViewById(R.id.mTvUpAmount);
        mTvRewardAmount = findViewById(R.id.mTvRewardAmount);
        // The views exist only after setContentView, so texts are set here rather than in the
        // constructor.
        mTvUpAmount.setText(up_amount);
        mTvRewardAmount.setText(reward_amount);
        findViewById(R.id.mTvApplyFor).setOnClickListener(this);
        findViewById(R.id.mTvGoBack).setOnClickListener(this);
    }

    public interface ClickListener{
        public void onClick();
    }
    public interface CancleListener{
        public void onClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mTvApplyFor:
                if (mClickListener!=null)
                    mClickListener.onClick();
                // Runs whether or not a ClickListener was set, so applying always closes the
                // dialog.
                dismiss();
                break;
            case R.id.mTvGoBack:
                if (mCancleListener!=null)
                    mCancleListener.onClick();
                break;
        }
    }
}
