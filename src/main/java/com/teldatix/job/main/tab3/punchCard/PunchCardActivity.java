/*
 * Runs the clock-in screen: a date line with weekday, an HH:mm clock refreshed every second, the
 * punch address, and one of three buttons chosen from the work status the presenter reports on
 * each resume. The address and coordinates start from App's static values and can be replaced by a
 * place picked in PunchCardLocationActivity, returned through onActivityResult. The on-duty and
 * off-duty buttons record type and send a punch through the presenter. The result then decides
 * between a toast and finish, or a reward dialog.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PunchCardEntity;
import com.teldatix.job.main.tab3.record.RecordActivity;
import com.teldatix.job.main.tab5.c.advance.AdvanceActivity;
import com.teldatix.job.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class PunchCardActivity extends BaseActivity<PunchCardContract.View, PunchCardContract.Presenter> implements PunchCardContract.View {


    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvDate)
    TextView mTvDate;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mBtnBeOnDuty)
    Button mBtnBeOnDuty;
    @BindView(R.id.mBtnOffDuty)
    Button mBtnOffDuty;
    @BindView(R.id.mBtnHint)
    Button mBtnHint;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;


    /**
     * 1为上班 2为下班
     */
    private String type = "";
    /**
     * Copied from App when the activity is created; later changes to App do not reach these
     * fields, and only a picked location replaces them.
     */
    private String address = App.address;
    private String lat = App.lat;
    private String lng = App.lng;



    @Override
    public PunchCardContract.Presenter createPresenter() {
        return new PunchCardPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("打卡");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("打卡记录");
    }

    @Override
    public void initViews() {
        mTvAddress.setText(address);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        // The weekday and the date text are both computed in GMT+8.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        simpleDateformat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar numbers Sunday as 1 through Saturday as 7, so a Wednesday gives 4, which is
        // mapped below to 三 and shown as 星期三.
        String weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));// 获取指定日期转换成星期几
        if ("1".equals(weekday)) {
            weekday = "天";
        } else if ("2".equals(weekday)) {
            weekday = "一";
        } else if ("3".equals(weekday)) {
            weekday = "二";
        } else if ("4".equals(weekday)) {
            weekday = "三";
        } else if ("5".equals(weekday)) {
            weekday = "四";
        } else if ("6".equals(weekday)) {
            weekday = "五";
        } else if ("7".equals(weekday)) {
            weekday = "六";
        }
        mTvDate.setText(simpleDateformat.format(date) + "     星期" + weekday);
        // An immediate tick fills the clock before the worker thread's first one-second wait ends.
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
        mTimeThread = new TimeThread();
        mTimeThread.start();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, so the buttons also refresh after returning from the picker or
        // the record screen.
        mPresenter.attendance_get_data_isWork();
    }

    @Override
    protected void onDestroy() {
        // The interrupt ends the tick thread, and clearing the handler drops ticks already queued,
        // so no update reaches the views after destroy.
        if (mTimeThread != null) {
            mTimeThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private TimeThread mTimeThread;


    /**
     * Loops forever, posting a tick message each second; it stops only when interrupted, because
     * sleep then throws and run returns.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            } while (true);
        }
    }

    /**
     * Created on the main thread without a Looper argument, so handleMessage runs there and may
     * touch views, which the tick thread cannot.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Formatted in the device's default time zone, unlike the date line above.
                    CharSequence time = DateFormat.format("HH:mm", System.currentTimeMillis());
                    mTvTime.setText(time);
                    break;
            }
        }
    };

    @OnClick({R.id.mBtnBeOnDuty, R.id.mBtnOffDuty, R.id.mTvAddress, R.id.mBtnHint, R.id.mTvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnBeOnDuty:
                // Both punch buttons refuse to send while no address is set, e.g. when App held
                // none and nothing has been picked.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请选择打卡位置");
                    return;
                }
                // type is kept in the field because the result callback reads it to tell a start
                // punch from an end punch.
                type = "1";
                mPresenter.attendance_create_data(type, address, lng, lat);
                break;
            case R.id.mBtnOffDuty:
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请选择打卡位置");
                    return;
                }
                type = "2";
                mPresenter.attendance_create_data(type, address, lng, lat);
                break;
            case R.id.mTvAddress:
                // Request code 1001 is matched in onActivityResult; the picker receives
                // App.address under "site".
                startActivityForResult(new Intent(mContext, PunchCardLocationActivity.class).putExtra("site", App.address), 1001);
                break;
            // The hint button, shown once work is over, and the title bar link both open the
            // record list.
            case R.id.mBtnHint:
            case R.id.mTvConfirm:
                startActivity(RecordActivity.class);
                break;
        }
    }

    @Override
    public void attendance_create_data(PunchCardEntity punchCardEntity) {
        if (punchCardEntity != null) {
            // State "1" with type "1" shows a toast and closes; state "1" with any other type
            // shows the reward dialog; a null or different state still counts as success and
            // closes; a null entity does nothing.
            if (punchCardEntity.getState() != null && punchCardEntity.getState().equals("1")) {
                if (type.equals("1")) {
                    ToastUtil.showShortToast("上班打卡成功！");
                    finish();

                } else {
                    /**
                     * 跳转成功弹窗
                     */
                    PunchCardDialog dialog = new PunchCardDialog(mContext, punchCardEntity.getUp_amount(), punchCardEntity.getRewardAmount());
                    // The dialog was given the entity's up_amount and rewardAmount; closing it
                    // also closes this screen, while its action button opens AdvanceActivity and
                    // leaves this screen open.
                    dialog.setCancleListener(new PunchCardDialog.CancleListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setClickListener(new PunchCardDialog.ClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            startActivity(AdvanceActivity.class);
                        }
                    });

                    dialog.show();
                }
            }else {
                ToastUtil.showShortToast("打卡成功！");
                finish();
            }
        }
    }

    @Override
    public void attendance_get_data_isWork(PunchCardEntity punchCardEntity) {
        if (punchCardEntity != null) {
            // Status "0" means no record yet, "1" on duty and "2" off duty; each shows exactly one
            // button, and any other value leaves the buttons as they were.
            switch (punchCardEntity.getWorkStatus()) {
                case "0"://无考勤记录
                    mBtnBeOnDuty.setVisibility(View.VISIBLE);
                    mBtnOffDuty.setVisibility(View.GONE);
                    mBtnHint.setVisibility(View.GONE);
                    break;
                case "1"://正在上班
                    mBtnBeOnDuty.setVisibility(View.GONE);
                    mBtnOffDuty.setVisibility(View.VISIBLE);
                    mBtnHint.setVisibility(View.GONE);
                    break;
                case "2"://已下班
                    mBtnBeOnDuty.setVisibility(View.GONE);
                    mBtnOffDuty.setVisibility(View.GONE);
                    mBtnHint.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_punch_card;
    }

    @Override
    public PunchCardContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result with code 1001 is handled; a cancelled picker keeps the current
        // address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The picker returns the place as JSON under "poiInfo". Its latitude and
                    // longitude become strings, e.g. 31.2304 becomes "31.2304". Its name becomes
                    // both the shown text and the address sent with punches.
                    PoiInfo poiInfo = new Gson().fromJson(data.getStringExtra("poiInfo"), PoiInfo.class);
                    lat="" + poiInfo.location.latitude;
                    lng= "" + poiInfo.location.longitude;
                    mTvAddress.setText(poiInfo.name);
                    address=poiInfo.name;
                    break;
            }

        }
    }
}
