/*
 * Screen for creating or editing a delivery address: it reads an optional id and title from the
 * launching intent, asks the presenter to load an existing address when the id is non-empty, and
 * fills the form from the result. A region picker sets the province, city and district ids and
 * names, and a toggle tracks the default flag. Submit validates the fields in order and sends
 * everything to the presenter. On success the activity returns result code 306 to its caller and
 * closes.
 */
package com.teldatix.job.main.tab5.c.address.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.cityPicker.CityPickerView;
import com.teldatix.job.widget.cityPicker.OnCityItemClickListener;
import com.teldatix.job.widget.cityPicker.bean.CityBean;
import com.teldatix.job.widget.cityPicker.bean.DistrictBean;
import com.teldatix.job.widget.cityPicker.bean.ProvinceBean;
import com.teldatix.job.widget.cityPicker.utils.CityConfig;

import io.reactivex.ObservableTransformer;

public class AddressDetailsActivity extends BaseActivity<AddressDetailsContract.View, AddressDetailsContract.Presenter> implements AddressDetailsContract.View, View.OnClickListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mEtRealName)
    EditText mEtRealName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mTvProvince)
    TextView mTvProvince;
    @BindView(R.id.mIvSelect)
    ImageView mIvSelect;

    /**
     * Empty means a new address; any other value is the id of the address being edited, and it is
     * sent back on submit.
     */
    private String id = "";
    /**
     * These three ids are what the server receives; they come from the picker or from the loaded
     * address, whichever set them last.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    /**
     * The names are only used to build the "province-city-district" text shown in mTvProvince.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    /**
     * Starts as true, so a new address is sent as default ("1") unless the user toggles it; false
     * is sent as "2".
     */
    private boolean isdefault = true;

    @Override
    public AddressDetailsContract.Presenter createPresenter() {
        return new AddressDetailsPresenter(mContext);
    }

    @Override
    public AddressDetailsContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar font is turned off and the toolbar is used as the title bar; the back
        // icon simply finishes the screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_address_details;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra yields null, which is replaced with "" so the isEmpty checks here and in
        // submit cannot throw.
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }
        if (!id.isEmpty()) {
            mPresenter.orderaddress_get_data(id);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action so it does not cover the picker or stay open
        // after submit.
        hideSoftKeyBoard();
        switch (v.getId()) {
            case R.id.mTvProvince:
                selectCity();
                break;
            case R.id.mLaySelect:
                // The icon is picked from the value before the flip: when isdefault is true, the
                // icon shows "not selected" and isdefault becomes false.
                mIvSelect.setImageResource(isdefault ? R.mipmap.icon_no_select : R.mipmap.icon_selected);
                isdefault = !isdefault;
                break;
            case R.id.mBtnSubmit:
                submit();
                break;
        }
    }

    /**
     * The picker is a shared singleton, so its config and listener are set again on every open,
     * replacing whatever an earlier call left.
     */
    private void selectCity() {
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        CityPickerView.getInstance().setConfig(cityConfig);

        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A null level keeps that level's earlier id and name, so the text still shows the
                // previous value, for example "A-B-C" stays "A-B-C" if only the city is null.
                if (province != null) {
                    province_id = province.getId();
                    provinceName = province.getName();
                }
                if (city != null) {
                    cityName = city.getName();
                    city_id = city.getId();
                }
                if (district != null) {
                    area_id = district.getId();
                    areaName = district.getName();
                }
                mTvProvince.setText(provinceName + "-" + cityName + "-" + areaName);
            }

            @Override
            public void onCancel() {
            }
        });
        CityPickerView.getInstance().showCityPicker(this);

    }

    /**
     * Checks run in order and the first failure shows a short toast and stops, so nothing is sent
     * until every field passes.
     */
    private void submit() {
        String name = mEtRealName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String areas = mTvProvince.getText().toString();
        String address = mEtAddress.getText().toString();

        if (name.isEmpty()) {
            ToastUtil.showShortToast("请输入姓名");
            return;
        }
        // The phone must start with "1" and be exactly 11 characters; a 10-character value
        // starting with "1", or an 11-character one starting with "2", is rejected.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showShortToast("请输入正确的手机号码");
            return;
        }
        // This checks the displayed region text, not the ids, so text filled from a loaded address
        // passes without opening the picker.
        if (areas.isEmpty()) {
            ToastUtil.showShortToast("请选择地区");
            return;
        }
        if (address.isEmpty()) {
            ToastUtil.showShortToast("请输入详细地址");
            return;
        }
        // A new address sends an empty id; an edited one sends the id it was opened with.
        if (id.isEmpty()) {
            mPresenter.orderaddress_create_data("", name, phone, province_id, city_id, area_id, address, isdefault ? "1" : "2");
        } else {
            mPresenter.orderaddress_create_data(id, name, phone, province_id, city_id, area_id, address, isdefault ? "1" : "2");
        }
    }

    @Override
    public void orderaddress_create_data() {
        // The launching intent is handed back unchanged together with result code 306.
        setResult(306, getIntent());
        finish();
    }

    @Override
    public void orderaddress_get_data(AddressEntity data) {
        // Storing the loaded ids and names means resubmitting without using the picker sends the
        // same region ids back.
        if (data != null) {
            provinceName = data.getProvince();
            cityName = data.getCity();
            areaName = data.getArea();

            province_id = data.getProvince_id();
            city_id = data.getCity_id();
            area_id = data.getArea_id();

            mEtRealName.setText(data.getName());
            mEtPhone.setText(data.getPhone());
            mTvProvince.setText(data.getAddress_text());
            mEtAddress.setText(data.getAddress());

            // Only "1" counts as default; any other value shows the "not selected" icon.
            isdefault = data.getIs_default().equals("1");
            mIvSelect.setImageResource(isdefault ? R.mipmap.icon_selected : R.mipmap.icon_no_select);
        }
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
