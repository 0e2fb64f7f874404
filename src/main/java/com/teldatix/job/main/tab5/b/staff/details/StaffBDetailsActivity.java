/*
 * Shows one staff member's details, fetched by the id passed in the launching Intent's "bundle"
 * extra, and lets the user change that member's status or delete them. initData asks the presenter
 * for the details and for the quit-reason categories, and the presenter answers through the View
 * callbacks, which fill the screen and cache the status and name in fields. Taps on the bound
 * views reach onViewClicked, which opens either a confirmation dialog or the quit-reason panel.
 * Every confirmed update ends in staff_update_data, which hides the panel and reloads the details
 * so the buttons match the new status; a delete closes the screen instead.
 */
package com.teldatix.job.main.tab5.b.staff.details;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.main.tab5.b.adapter.StaffBDetailsAdapter;
import com.teldatix.job.main.tab5.b.adapter.StaffBSelectAdapter;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.LookPictureUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：员工详情
 */

public class StaffBDetailsActivity extends BaseActivity<StaffBDetailsContract.View, StaffBDetailsContract.Presenter>
        implements StaffBDetailsContract.View {

    /**
     * Staff id read in initData and sent with every request; it stays empty until then.
     */
    private String id = "";
    /**
     * Status code from the last loaded details; it is empty until the first response arrives, and
     * the mTvSet branch of onViewClicked relies on that.
     */
    private String states = "";
    /**
     * Name from the last loaded details, copied into the quit-reason panel when it opens.
     */
    private String name = "";

    @Override
    public StaffBDetailsContract.Presenter createPresenter() {
        return new StaffBDetailsPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies status-bar padding to the toolbar and keeps the status-bar text light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("员工详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_b_details;
    }

    @Override
    public void initViews() {
        // Both adapters start with no data; the presenter callbacks fill the lists later.
        mSelectAdapter = new StaffBSelectAdapter(null);
        // The upper grid holds the selectable quit reasons in two columns.
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mSelectAdapter);

        mAdapter = new StaffBDetailsAdapter(null);
        // The lower grid shows the member's pictures, also in two columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        // Tapping a reason cell flips its selected flag in place; the mTvSubmit case of
        // onViewClicked later reads these flags back from the adapter's data.
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.mLayout) {
                    CategoryEntity item = mSelectAdapter.getItem(i);
                    item.setSelect(!item.isSelect());
                    // Redraws only the tapped cell rather than the whole list.
                    mSelectAdapter.notifyItemChanged(i);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the full picture list with the tapped position so the viewer can open at
                // that picture.
                if (view.getId() == R.id.mLayout) {
                    //图片查看
                    LookPictureUtils.priviewPhoto(mContext, mAdapter.getData(), i);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Requires the launching Intent to carry a bundle extra holding an id string.
        id = getIntent().getBundleExtra("bundle").getString("id");
        // The two requests are independent and may complete in either order.
        mPresenter.staff_get_data(id);//员工详情
        mPresenter.position_get_list_subcategory("46012");//离职原因
    }

    /**
     * 控件点击事件
     */
    public void onViewClicked(View view) {
        // Handles every click wired up by the view binding; the mPopupWindow case does nothing, so
        // taps on the panel background are consumed there and never reach the views behind it.
        switch (view.getId()) {
            case R.id.mTvSet:
                // The action depends on the cached status. "4" opens the reason panel, "5" or a
                // status not yet loaded asks to delete, and any other status asks to switch to "6".
                if (!states.isEmpty() && !states.equals("4") && !states.equals("5"))
                    showDialog("确认将该员工设为未入职状态吗？", "6");
                else if (states.equals("4")) //入职-设为离职
                {
                    // Puts the cached name into the panel before showing it; the status itself
                    // changes only when mTvSubmit is pressed.
                    mTvName.setText(name);
                    mPopupWindow.setVisibility(View.VISIBLE);
                } else   //删除员工
                    showDialog("确认删除该员工吗？", "3");
                break;
            case R.id.mTvEntry: //设为入职
                // staff_get_data hides mTvEntry for statuses "4" and "5", so this dialog is
                // offered only for the other statuses.
                showDialog("确认将该员工设为入职状态吗？", "4");
                break;
            case R.id.mTvSubmit:
                List<CategoryEntity> list = mSelectAdapter.getData();
                String categoryId = "";
                int index = 0;
                // Collects the ids of the selected reasons into a comma-terminated string; for
                // example, selecting ids 12 and 15 gives "12,15," with index 2.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        index++;
                        categoryId = categoryId + list.get(i).getId() + ",";
                    }
                }

                // Stops with a toast when nothing is selected, which also keeps the substring
                // below from running on an empty string.
                if (index <= 0) {
                    ToastUtil.showShortToast("您至少要选择一个离职原因");
                    return;
                }

                // Drops the trailing comma, so "12,15," becomes "12,15", then sends the reasons
                // together with status "5".
                categoryId = categoryId.substring(0, categoryId.length() - 1);
                mPresenter.staff_update_data(categoryId, "5", id);
                break;
            case R.id.mIvClose:
                // Closing the panel keeps the reason selections, so reopening it shows them again.
                mPopupWindow.setVisibility(View.GONE);
                break;
            case R.id.mPopupWindow:
                break;
        }
    }

    /**
     * Shows a confirm/cancel dialog. The states parameter shadows the field of the same name and
     * picks what happens on confirm: "3" deletes the member, while "4" and "6" are sent as the new
     * status with no quit reasons.
     */
    private void showDialog(String str, String states) {
        InfoDialog dialog = new InfoDialog(mContext, "", str);
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确定");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Any other code only dismisses the dialog and sends no request.
                switch (states) {
                    case "3"://删除
                        mPresenter.staff_delete_data(id);
                        break;
                    case "4"://设为入职
                        mPresenter.staff_update_data("", states, id);
                        break;
                    case "6"://设为未入职
                        mPresenter.staff_update_data("", states, id);
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void getError(int i) {

    }

    @Override
    public void staff_get_data(StaffBEntity data) {
        // A null response leaves the screen and the cached fields unchanged.
        if (data != null) {
            states = data.getStatus();
            name = data.getName();
            // The quit-reason row and the picture grid are shown only for status "5".
            mLayQuitReson.setVisibility(states.equals("5") ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(states.equals("5") ? View.VISIBLE : View.GONE);
            // Each status sets the status text colour and which of the two action buttons appear.
            // The label given to mTvSet matches the branch onViewClicked takes for that status.
            switch (states) {
                case "4"://已入职
                    mTvStates.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                    mTvEntry.setVisibility(View.GONE);
                    mTvSet.setVisibility(View.VISIBLE);
                    mTvSet.setText("设为离职");
                    break;
                case "5"://已离职
                    mTvStates.setTextColor(mContext.getResources().getColor(R.color.pay));
                    mTvEntry.setVisibility(View.GONE);
                    mTvSet.setVisibility(View.VISIBLE);
                    mTvSet.setText("删除员工");
                    break;
                case "6":
                    mTvStates.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                    mTvEntry.setVisibility(View.VISIBLE);
                    mTvSet.setVisibility(View.GONE);
                    break;
                // "7" and "8" share one colour; any other code falls to the default case, which
                // differs from them only in colour.
                case "7":
                case "8":
                    mTvStates.setTextColor(mContext.getResources().getColor(R.color.c36a5eb));
                    mTvEntry.setVisibility(View.VISIBLE);
                    mTvSet.setVisibility(View.VISIBLE);
                    mTvSet.setText("设为未入职");
                    break;
                default:
                    mTvStates.setTextColor(mContext.getResources().getColor(R.color.c_666));
                    mTvEntry.setVisibility(View.VISIBLE);
                    mTvSet.setVisibility(View.VISIBLE);
                    mTvSet.setText("设为未入职");
                    break;
            }
            //加载个人头像图片
            GlideApp.with(mContext).load(data.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .into(mIvHead);
            mTvUserName.setText(name);
            // Sex, age and phone share one line, separated by two spaces.
            mTvSex.setText(data.getSex() + "  " + data.getAge() + "  " + data.getPhone());
            mTvStates.setText(data.getStatusStr());
            mTvQuitReson.setText(data.getQuitReson());
            mTvFileNo.setText(data.getFileNo());
            mTvTime.setText(data.getEntryTime());
            mTvCompanyName.setText(data.getCompanyName());
            mTvDepartment.setText(data.getDepartment());
            mTvPosition.setText(data.getPosition());
            mTvAddress.setText(data.getAddress());
            mTvCardNo.setText(data.getCardNo());

            // Joins both picture fields and splits them on commas, so "a.jpg" and "b.jpg,c.jpg"
            // give three entries; a field holding several comma-separated URLs yields several
            // entries.
            List<String> list = Arrays.asList((data.getPicUrl1() + "," + data.getPicUrl2()).split(","));
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void staff_delete_data() {
        ToastUtil.showShortToast("删除成功");
        // Result code 1001 tells the calling screen that the member was deleted.
        setResult(1001);
        finish();
    }

    @Override
    public void staff_update_data() {
        // Hides the quit-reason panel in case the update came from it, then reloads so the status,
        // buttons and pictures reflect the change.
        mPopupWindow.setVisibility(View.GONE);
        mPresenter.staff_get_data(id);//员工详情
    }


    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list) {
        // Replaces the reason list, which drops any earlier selections.
        mSelectAdapter.setNewData(list);
    }

    @Override
    public StaffBDetailsContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's subscriptions to this activity's lifecycle through the base class.
        return bindToLifecycle();
    }


    /**
     * The view fields below are assigned by StaffBDetailsActivity_ViewBinding and set back to null
     * by its unbind.
     */
    Toolbar mToolbar;
    TextView mTvTitle;
    ImageView mIvHead;
    TextView mTvUserName;
    TextView mTvSex;
    TextView mTvStates;
    LinearLayout mLayQuitReson;
    TextView mTvQuitReson;
    View mViewQuitReson;
    TextView mTvFileNo;
    TextView mTvTime;
    TextView mTvCompanyName;
    TextView mTvDepartment;
    TextView mTvPosition;
    TextView mTvAddress;
    TextView mTvCardNo;
    RecyclerView mRecyclerView;
    TextView mTvSet;
    TextView mTvEntry;
    /**
     * Overlay panel for picking quit reasons; the mTvSet branch shows it for status "4", and
     * mIvClose or a finished update hides it.
     */
    RelativeLayout mPopupWindow;

    private StaffBDetailsAdapter mAdapter;

    /**
     * Grid inside the panel that holds the reason choices.
     */
    RecyclerView mRecycler;
    TextView mTvName;
    private StaffBSelectAdapter mSelectAdapter;
}
