/*
 * Push settings screen. It loads a list of PushSettingEntity rows, each with a subcategory, a
 * distance scope and an on/off push flag, and edits them in place. Tapping a row's distance opens
 * a window with five fixed ranges plus a typed value. Tapping its category opens a two-level
 * picker whose root list loads the subcategories of the chosen root. selectPosition remembers
 * which row opened a window, so the choice is written back into that row. Save serializes every
 * row to a JSON array and sends it, and the presenter's success callback closes the screen.
 */
package com.teldatix.job.main.tab5.setting.pushSetting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.PushSettingEntity;
import com.teldatix.job.main.tab2.adapter.PostFootAdapter;
import com.teldatix.job.main.tab2.adapter.PostRootAdapter;
import com.teldatix.job.main.tab5.c.adapter.PushSettingAdapter;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushSettingActivity extends BaseActivity<PushSettingContract.View, PushSettingContract.Presenter> implements PushSettingContract.View, View.OnClickListener {

    /**
     * Row adapter; its data list holds the edits until save and is what gets serialized.
     */
    private PushSettingAdapter mAdapter;
    /**
     * Selected distance option: "1" to "5" for the fixed buttons and "6" for the typed value. It
     * starts at "1" and is not reset when another row opens the window.
     */
    private String type = "1";

    @Override
    public PushSettingContract.View createView() {
        return this;
    }

    @Override
    public PushSettingContract.Presenter createPresenter() {
        return new PushSettingPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_push_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("推送设置");
    }

    /**
     * Left and right lists of the category picker: the root categories, and the subcategories of
     * the selected root.
     */
    private PostRootAdapter rootAdapter;
    private PostFootAdapter footAdapter;

    @Override
    public void initViews() {
        // All three adapters start with null data and are filled later by the presenter callbacks.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PushSettingAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // Clearing the root list lets position_get_list_job fill it, because that callback only
        // fills an empty list.
        mPostRootList.clear();
        mPostFootList.clear();

        root_listview.setLayoutManager(new LinearLayoutManager(mContext));
        rootAdapter = new PostRootAdapter(null);
        root_listview.setAdapter(rootAdapter);
        sub_listview.setLayoutManager(new LinearLayoutManager(mContext));
        footAdapter = new PostFootAdapter(null);
        sub_listview.setAdapter(footAdapter);
    }

    private List<CategoryEntity> mPostRootList = new ArrayList<>();
    private List<CategoryEntity> mPostFootList = new ArrayList<>();

    /**
     * Index of the row that last received a child click; the distance and category windows write
     * into this row. It starts at 0.
     */
    private int selectPosition = 0;
    @Override
    public void initListeners() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PushSettingEntity> temp = adapter.getData();
                selectPosition = position;
                // Each child view of a row acts differently. The distance text opens the scope
                // window. The select icon flips is_push, where "0" becomes "1" and any other value
                // becomes "0". The category name opens the category picker.
                switch (view.getId()){
                    case R.id.mTvDistance:
                        mRlyWindow.setVisibility(View.VISIBLE);
                        break;
                    case R.id.mIvSelect:
                        if(temp.get(position).getIs_push().equals("0"))
                            temp.get(position).setIs_push("1");
                        else
                            temp.get(position).setIs_push("0");
                        // The flip changes only the data, so the whole list is redrawn to show it.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.mTvCategoryName:
                        mRlyPostWindow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        rootAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped root as selected and asks the presenter for its
                // subcategories with p = 1; the reply arrives in position_get_list_subcategory.
                if (view.getId() == R.id.sub_item) {
                    List<CategoryEntity> list = rootAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                        if (i == position) {
                            list.get(i).setSelect(true);
                            mPresenter.position_get_list_subcategory(list.get(i).getId(), 1);
                        }
                    }
                    rootAdapter.notifyDataSetChanged();
                }
            }
        });

        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a subcategory copies its id and name into the row at selectPosition,
                // redraws only that row and closes the picker.
                if (view.getId() == R.id.sub_item) {
                    List<CategoryEntity> list = footAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                        if (i == position) {
                            list.get(i).setSelect(true);

                            PushSettingEntity entity = mAdapter.getItem(selectPosition);
                            entity.setSubCategoryID(list.get(i).getId());
                            entity.setCategoryName(list.get(i).getCategoryName());
                            mAdapter.notifyItemChanged(selectPosition);
                            mRlyPostWindow.setVisibility(View.GONE);
                        }
                    }
                    footAdapter.notifyDataSetChanged();
                }
            }
        });

        // Every edit of the typed distance sets type to "6" before the text changes. changeBg with
        // is6 true leaves none of the five fixed buttons highlighted.
        mEtWindow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                type = "6";
                changeBg(mTv1, true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // Two independent requests: the saved rows, and the root categories for the picker.
        mPresenter.user_get_user_deploy_list();
        // All filter arguments are passed as empty strings.
        mPresenter.position_get_list_job("", "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Any failed request, whichever method it was, shows a toast and empties the row list.
     */
    @Override
    public void getError(int method) {
        ToastUtil.showShortToast("获取数据失败");
        mAdapter.setNewData(null);
    }

    @Override
    public void user_get_user_deploy_list(BaseListEntity entity) {
        // entity.getData() must be non-null; a null or empty datalist clears the adapter.
        List<PushSettingEntity> data = entity.getData().getDatalist();
        if (data != null && data.size() > 0) {
            mAdapter.setNewData(data);
        }else {
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void position_get_list_job(PostEntity entity) {
        // Roots are filled only once; replies after the list is filled are ignored. The first root
        // is selected and its subcategories are requested, so the picker opens with a right-hand
        // list. The position list must be non-empty, because get(0) is read.
        if (entity != null && mPostRootList.size() <= 0) {
            mPostRootList.addAll(entity.getPosition());
            mPostRootList.get(0).setSelect(true);
            rootAdapter.setNewData(mPostRootList);
            mPresenter.position_get_list_subcategory(mPostRootList.get(0).getId(), 1);
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> footlist, int p) {
        // Only replies tagged p == 1 update the picker; any other p is ignored.
        if (p == 1) {
            mPostFootList = footlist;

            if (footAdapter != null)
                footAdapter.setNewData(footlist);
        }
    }

    /**
     * Called once the settings were saved; it closes the screen.
     */
    @Override
    public void user_get_user_deploy_action() {
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    Toolbar mToolbar;
    TextView mTvTitle;
    RelativeLayout mRlyWindow;
    TextView mTv1;
    TextView mTv2;
    TextView mTv3;
    TextView mTv4;
    TextView mTv5;
    EditText mEtWindow;
    RelativeLayout mRlyPostWindow;
    RecyclerView root_listview;
    RecyclerView sub_listview;
    RecyclerView mRecyclerView;

    /**
     * Dispatches by view id: the five scope buttons, the scope submit, the two close icons and the
     * save button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each fixed button sets type and highlights itself alone.
            case R.id.mTv1:
                type = "1";
                changeBg(mTv1, false);
                break;
            case R.id.mTv2:
                type = "2";
                changeBg(mTv2, false);
                break;
            case R.id.mTv3:
                type = "3";
                changeBg(mTv3, false);
                break;
            case R.id.mTv4:
                type = "4";
                changeBg(mTv4, false);
                break;
            case R.id.mTv5:
                type = "5";
                changeBg(mTv5, false);
                break;
            case R.id.mTvSubmit:
                // Maps type to a scope string. "1" to "5" give 5km, 10km, 20km, 50km and 100km.
                // "6" appends "km" to the trimmed text, so " 30 " gives "30km" and an empty field
                // gives "km". Any other type leaves scope empty.
                String scope = "";
                if (type.equals("1"))
                    scope = "5km";
                else if (type.equals("2"))
                    scope = "10km";
                else if (type.equals("3"))
                    scope = "20km";
                else if (type.equals("4"))
                    scope = "50km";
                else if (type.equals("5"))
                    scope = "100km";
                else if (type.equals("6"))
                    scope = mEtWindow.getText().toString().trim() + "km";

                // The scope goes into the row that opened the window, and only that row is
                // redrawn.
                mAdapter.getItem(selectPosition).setScope(scope);
                mAdapter.notifyItemChanged(selectPosition);
                mRlyWindow.setVisibility(View.GONE);
                break;
            case R.id.mIvClosePriceWindow:
                mRlyWindow.setVisibility(View.GONE);
                break;
            case R.id.mTvSaveSetting:
                // Each row becomes an object with subCategoryID, scope and is_push. If a put
                // throws, that row is left out and the remaining rows are still sent.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("subCategoryID", mAdapter.getData().get(i).getSubCategoryID());
                        jsonObject.put("scope", mAdapter.getData().get(i).getScope());
                        jsonObject.put("is_push", mAdapter.getData().get(i).getIs_push());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String data = jsonArray.toString();
                mPresenter.user_get_user_deploy_action(data);
                break;
            case R.id.mIvClosePostWindow:
                mRlyPostWindow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resets all five fixed buttons to grey text and the grey outline. Unless is6 is true, it then
     * paints v with white text and the button background; with is6 true no button stays
     * highlighted.
     */
    private void changeBg(TextView v, boolean is6) {
        mTv1.setTextColor(getResources().getColor(R.color.c_666));
        mTv2.setTextColor(getResources().getColor(R.color.c_666));
        mTv3.setTextColor(getResources().getColor(R.color.c_666));
        mTv4.setTextColor(getResources().getColor(R.color.c_666));
        mTv5.setTextColor(getResources().getColor(R.color.c_666));

        mTv1.setBackgroundResource(R.drawable.grayline_bg);
        mTv2.setBackgroundResource(R.drawable.grayline_bg);
        mTv3.setBackgroundResource(R.drawable.grayline_bg);
        mTv4.setBackgroundResource(R.drawable.grayline_bg);
        mTv5.setBackgroundResource(R.drawable.grayline_bg);
        if (!is6) {
            v.setTextColor(getResources().getColor(R.color.white));
            v.setBackgroundResource(R.drawable.button_bg);
        }
    }
}
