/*
 * Shows a searchable city list and returns the city the user taps. initData asks the presenter for
 * the list; the reply arrives in address_get_list(SelectCityEntity), which builds the flat list,
 * puts header entries at its front and wires the RecyclerView, adapter and decorations. Typing
 * filters that list by name or pinyin initials. A located city name, from App's callback or a
 * saved value, goes back to the presenter, and its answer updates the adapter's location entry. A
 * tap saves the city to preferences and finishes with result code 1026.
 */
package com.teldatix.job.main.selectCity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.SelectCityEntity;
import com.teldatix.job.main.selectCity.adapter.CityListAdapter;
import com.teldatix.job.main.selectCity.adapter.decoration.DividerItemDecoration;
import com.teldatix.job.main.selectCity.adapter.decoration.SectionItemDecoration;
import com.teldatix.job.main.selectCity.model.CityEntity;
import com.teldatix.job.main.selectCity.view.SideIndexBar;
import com.teldatix.job.utils.LogUtils;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 城市列表
 */
public class SelectCityActivity extends BaseActivity<SelectCityContract.View, SelectCityContract.Presenter> implements SelectCityContract.View, TextWatcher
    , SideIndexBar.OnIndexTouchedChangedListener {

    /**
     * The view fields below are filled by SelectCityActivity_ViewBinding from the layout ids of
     * the same names, and set back to null when it unbinds.
     */
    Toolbar mToolbar;

    EditText mEtSearch;

    ImageView mIvClear;

    RecyclerView mRecyclerView;

    TextView mTvOverlay;

    SideIndexBar mSideIndexBar;

    LinearLayout mLayEmpty;

    /**
     * Holds the header entries first, then every city from the server response.
     */
    private List<CityEntity> mAllCities = new ArrayList<>();
    private List<CityEntity> mHotCities = new ArrayList<>();
    private List<CityEntity> mHistoryCities = new ArrayList<>();
    /**
     * After the list loads, this is the same list object as mAllCities, so filtering always starts
     * from the full list.
     */
    private List<CityEntity> mResults = new ArrayList<>();

    private CityEntity mLocatedCity;
    /**
     * Set to 321 while no city is saved and 132 when a saved city is shown, then handed to the
     * adapter when it is built.
     */
    private int locateState;
    private CityListAdapter mAdapter;

    @Override
    public SelectCityContract.Presenter createPresenter() {
        return new SelectCityPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sa_dialog_city_picker;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        // Every city name App reports is sent to the presenter for lookup, and the answer arrives
        // in address_get_data(AddressEntity).
        App.setmLocationComplete(new App.LocationComplete() {
            @Override
            public void locationSuccess(String city) {
                mPresenter.address_get_data(city);
            }
        });
    }

    @Override
    public SelectCityContract.View createView() {
        return this;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

        mEtSearch.addTextChangedListener(this);
        mSideIndexBar.setOverlayTextView(mTvOverlay).setOnIndexChangedListener(this);
        mIvClear.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Clearing the text runs afterTextChanged with an empty keyword, which hides this
                // button and restores the full list.
                mEtSearch.setText("");
            }
        });
    }

    @Override
    public void initData() {
        // Only the list is requested here; the views that show it are set up when the reply
        // arrives.
        mPresenter.address_get_list();
    }

    /**
     * Joins the asset file's lines with no separator between them; after an IOException it returns
     * whatever was read before the failure.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        //获得assets资源管理器
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            //使用IO流读取json文件内容
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * With no saved city, a placeholder entry is shown with state 321 and, if App already knows a
     * city, a lookup for its id is started. Otherwise the saved name and id are used with state
     * 132.
     */
    private void initLocatedCity() {
        if (TextUtils.isEmpty(PreferencesManager.getInstance().getCity())){
            mLocatedCity = new CityEntity("正在定位", "当前城市");
            locateState = 321;
            if (!TextUtils.isEmpty(App.city)){
                mPresenter.address_get_data(App.city);
            }
        }else{
            mLocatedCity = new CityEntity(PreferencesManager.getInstance().getCity(), "当前城市");
            mLocatedCity.setId(PreferencesManager.getInstance().getCityId());
            locateState = 132;
        }
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Touches on the index bar before the list has loaded are ignored, since the adapter does
        // not exist yet.
        if (mAdapter == null) {
            return;
        }
        mAdapter.scrollToSection(index);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 定位城市回调
     *
     * @param result
     * @param state
     */
    public void locationChanged(CityEntity result, int state) {
        // A lookup that finishes before the adapter exists is dropped.
        if (mAdapter == null) {
            return;
        }
        mAdapter.updateLocateState(result, state);
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Before the list loads, mAdapter is null and typing changes nothing.
        String keyword = editable.toString();
        LogUtils.e("afterTextChanged", keyword);
        if (mAdapter == null) {
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            mIvClear.setVisibility(android.view.View.GONE);
            mLayEmpty.setVisibility(android.view.View.GONE);
            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            mIvClear.setVisibility(android.view.View.VISIBLE);
            List<CityEntity> filterDateList = new ArrayList<>();
            for (int i = 0; i < mResults.size(); i++) {
                CityEntity city = mResults.get(i);
                String name = city.getCategoryName();
                String firstChar = city.getFirstChar();
                String pinyin = getFirstSpell(name);
                // A city matches if its name contains the keyword, if its initials start with the
                // keyword in any case, or if its first character equals the keyword ignoring case.
                // For example, "bj" matches a city named 北京, whose initials are "bj".
                if (name.indexOf(keyword) != -1 || pinyin.startsWith(keyword)
                        || pinyin.toLowerCase().startsWith(keyword) || pinyin.toUpperCase().startsWith(keyword)
                        || firstChar.toLowerCase().equals(keyword) || firstChar.toUpperCase().equals(keyword)) {
                    filterDateList.add(city);
                }
            }

            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(filterDateList);
            // When nothing matches, the empty view is shown and the adapter keeps the rows it
            // already had.
            if (filterDateList.isEmpty()) {
                mLayEmpty.setVisibility(android.view.View.VISIBLE);
            } else {
                mLayEmpty.setVisibility(android.view.View.GONE);
                mAdapter.updateData(filterDateList);
            }
        }
        // The list jumps back to the top after every change to the keyword.
        mRecyclerView.scrollToPosition(0);

    }

    /**
     * Each character above 128 adds the first letter of its first lowercase, toneless pinyin
     * reading, or nothing if pinyin4j has no reading for it. Other characters are kept as they
     * are. The final regex then removes everything that is not a word character, so "北京 1" becomes
     * "bj1".
     */
    public static String getFirstSpell(String chinese){
        StringBuffer pybf = new StringBuffer();  //保存转换成拼音后的字符串
        char[] arr = chinese.toCharArray();      //存储字符串转为字符型的数组
        //设置转换输出的拼音格式
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        //输出小写拼音
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //去掉声调的拼音
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (char cur: arr) {
            if (cur > 128){   //当cur是中文字符的时候
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(cur, defaultFormat);
                    if (temp != null){
                        pybf.append(temp[0].charAt(0));  //只存一个字符
                    }
                }catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {     //ASCII字符
                pybf.append(cur);
            }
        }
        return pybf.toString().replaceAll("\\W", "").trim();
    }


    @Override
    public void address_get_data(AddressEntity data) {
        // The looked-up city, with its server id, replaces the location entry in the adapter,
        // using state 132.
        CityEntity ct = new CityEntity(data.getCityName(), "当前城市");
        ct.setId(data.getCityID());
        locationChanged(ct, 132);
    }

    @Override
    public void address_get_list(SelectCityEntity data) {
        // The lists are cleared first, so a repeated reply does not add duplicates.
        mHotCities.clear();
        mHistoryCities.clear();
        mAllCities.clear();

        for (int i=0; i<data.getHotCity().size(); i++){
            CityEntity ct = data.getHotCity().get(i);
            // Every hot city gets the same first-character label, which puts them all in one
            // group.
            ct.setFirstChar("热门城市");
            mHotCities.add(ct);
        }

        // This must run before mLocatedCity is inserted at index 0; on the first reply the field
        // is still null.
        initLocatedCity();

        for (int i=0; i<data.getDatalist().size(); i++){
            mAllCities.addAll(data.getDatalist().get(i).getFirst_list());
        }

        // The location entry goes at index 0, then a history entry if there is any history, then
        // the hot-cities entry, all ahead of the alphabetical cities.
        mAllCities.add(0, mLocatedCity);
        if (mHistoryCities != null && mHistoryCities.size() > 0) {
            mAllCities.add(1, new CityEntity("上海", "历史选择"));
            mAllCities.add(2, new CityEntity("热门城市", "热门城市"));
        } else {
            mAllCities.add(1, new CityEntity("热门城市", "热门城市"));
        }
        mResults = mAllCities;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The index 0 set here is what afterTextChanged relies on when it casts
        // getItemDecorationAt(0).
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        mAdapter = new CityListAdapter(mContext, mAllCities, mHotCities, mHistoryCities, locateState);
        mAdapter.setClickListener(new CityListAdapter.ClickListener() {
            @Override
            public void onClick(CityEntity city) {
                // Saving the name and id means the next visit takes the saved-city branch of
                // initLocatedCity. The caller gets the extras "id" and "name" with result code
                // 1026.
                Intent intent = new Intent();
                intent.putExtra("id", city.getId());
                intent.putExtra("name", city.getCategoryName());
                PreferencesManager.getInstance().setCity(city.getCategoryName());
                PreferencesManager.getInstance().setCityId(city.getId());

                setResult(1026, intent);
                finish();
            }

            @Override
            public void locate() {
                // The location result comes back through the App callback registered in
                // initImmersionBar.
                App.initLocation();
            }
        });
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Refreshes the location entry only once scrolling stops.
                    case RecyclerView.SCROLL_STATE_IDLE: // 目标是：当view停止滑动的时候更新头部和的定位
                        mAdapter.refreshLocationItem();
                        break;
                }
            }
        });
    }
}
