/*
 * Shows a month calendar of attendance records, with a button to check in and a link to the record
 * history. On every resume it asks the presenter for the work flag and for the list of the current
 * month key. When the calendar switches months, the year-month key in months is rebuilt and that
 * month is fetched again. Results come back through attendance_get_list, which passes each
 * record's time text to the calendar. They also come back through attendance_get_data_isWork,
 * which switches between the check-in button and a hint.
 */
package com.teldatix.job.main.tab3;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.PunchCardEntity;
import com.teldatix.job.main.tab3.punchCard.PunchCardActivity;
import com.teldatix.job.main.tab3.record.RecordActivity;
import com.teldatix.job.main.tab3.record.RecordContract;
import com.teldatix.job.main.tab3.record.RecordPresenter;
import com.teldatix.job.widget.calendarView.ZWCalendarView;

import io.reactivex.ObservableTransformer;

import java.util.HashSet;
import java.util.List;

public class PunchCardFragment extends BaseFragment<RecordContract.View, RecordContract.Presenter> implements RecordContract.View {


    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvConfirm;
    TextView mTvShow;
    Button mBtnPunchCard;
    Button mBtnHint;
    ZWCalendarView mZWCalendarView;
    private String selectMonth;
    /**
     * Starts empty, so a resume before any month change requests the list with an empty month
     * string; afterwards it holds the last month chosen in the calendar.
     */
    private String months="";

    @Override
    public RecordContract.Presenter createPresenter() {
        return new RecordPresenter(mContext);
    }

    @Override
    public RecordContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punchcard;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mTvTitle.setText("打卡");
        mTvConfirm.setText("打卡记录");
    }

    @Override
    public void initListeners() {
        // Day taps do nothing here; only the month change callback triggers a request.
        mZWCalendarView.setSelectListener(new ZWCalendarView.SelectListener() {
            @Override
            public void select(int year, int month, int day, int week) {
            }

            @Override
            public void change(int year, int month) {
                String strMonth = "";
                // Pads the month to two digits: month 7 becomes "07", month 12 stays "12", so the
                // key always has the form year-MM.
                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = "" + month;
                }
                months=year+"-"+strMonth;
                mPresenter.attendance_get_list("",""+months,"1");
                // The label uses the unpadded month and a double dash, unlike the key sent to the
                // presenter.
                mTvShow.setText(String.format("%s--%s", year, month));
            }
        });

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int flag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the check-in or history screen
        // refreshes the button state and the list.
        mPresenter.attendance_get_data_isWork();
        mPresenter.attendance_get_list("",""+months,"1");

    }

    /**
     * Receives clicks from the four views wired in the binding class, so these ids must match
     * those listeners; ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvLeft:
                mZWCalendarView.showPreviousMonth();
                break;
            case R.id.mIvRight:
                mZWCalendarView.showNextMonth();
                break;
            case R.id.mTvConfirm:
                startActivity(RecordActivity.class);
                break;
            case R.id.mBtnPunchCard:
                startActivity(PunchCardActivity.class);
                break;
        }
    }

    @Override
    public void attendance_get_list(BaseListEntity result) {
        List<PunchCardEntity> datalist = result.getData().getDatalist();
        // A set collapses duplicates, so several records with the same create_time_text give one
        // entry. An empty list passes an empty set.
        HashSet<String> signSet = new HashSet<String>();
        for (int i = 0; i < datalist.size(); i++) {
            PunchCardEntity entity=datalist.get(i);
            signSet.add(entity.getCreate_time_text());
        }
        mZWCalendarView.setSignRecords(signSet);
    }

    @Override
    public void attendance_get_data_isWork(PunchCardEntity result) {
        // A null result leaves both buttons as they were. Otherwise isWork "0" hides the check-in
        // button and shows the hint, and any other value does the reverse.
        if(result!=null){
            mBtnPunchCard.setVisibility(result.getIsWork().equals("0")?View.GONE:View.VISIBLE);
            mBtnHint.setVisibility(result.getIsWork().equals("0")?View.VISIBLE:View.GONE);
        }
    }
}
