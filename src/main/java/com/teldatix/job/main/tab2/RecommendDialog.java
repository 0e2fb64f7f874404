/*
 * Shows a fixed message about when a referral is settled, in one of two layouts chosen by
 * isSuccess. The two button labels change to match the layout, and each tap is forwarded to an
 * optional listener set by the caller.
 */
package com.teldatix.job.main.tab2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;

public class RecommendDialog extends Dialog implements View.OnClickListener {
    /**
     * true shows the success layout, with buttons to return to the job details or view my
     * referrals; false shows the referral notice, with "don't show again" and "got it".
     */
    private boolean isSuccess;

    private DialogInterface.OnClickListener cancelClickListener, sureClickListener;

    public DialogInterface.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public DialogInterface.OnClickListener getSureClickListener() {
        return sureClickListener;
    }

    public void setSureClickListener(DialogInterface.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    public RecommendDialog(Context context, boolean isSuccess) {
        super(context, R.style.dialogStyles);
        this.isSuccess = isSuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend);

        TextView mTvCancel = findViewById(R.id.mTvCancel);
        TextView mTvSure = findViewById(R.id.mTvSure);
        TextView mTvMessage = findViewById(R.id.mTvMessage);
        mTvMessage.setText("被推荐人满月之日在10日之前，\n则15日结算；在10日之后，\n则次月15日结算。");
        // Exactly one of the two layouts is visible: isSuccess hides mLayRecommend and shows
        // mLaySuccess, and false does the reverse.
        findViewById(R.id.mLayRecommend).setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        findViewById(R.id.mLaySuccess).setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        mTvCancel.setText(isSuccess ? "返回职位详情" : "不再提示");
        mTvSure.setText(isSuccess ? "查看我的推荐" : "我知道了");
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both buttons report BUTTON_POSITIVE, so callers tell them apart by which listener fired
        // rather than by the which argument. If a listener is unset, its tap does nothing, and the
        // dialog is not dismissed here.
        switch (v.getId()) {
            case R.id.mTvCancel:
                if (null != cancelClickListener) cancelClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.mTvSure:
                if (null != sureClickListener) sureClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }
}
