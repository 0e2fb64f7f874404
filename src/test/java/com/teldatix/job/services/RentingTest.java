/*
 * Drives the renting screens end to end under Robolectric against the stubs server from Services.
 * Each test logs in a fresh account, taps through real activities, and checks both the toasts and
 * the rows the server stored. Started screens are picked up with startedActivity or built from the
 * captured intent. Results such as map places, videos and city choices are fed back through
 * receiveResult, and waitUntil holds each step until the asynchronous answers arrive. fillRental
 * and tapRow are shared with the second-hand tests, while titles and text read back list and label
 * contents.
 */
package com.teldatix.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab1.renting.RentingActivity;
import com.teldatix.job.main.tab1.renting.addrenting.AddRentingActivity;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab5.c.myIssue.MyIssueActivity;
import com.teldatix.job.main.tab5.c.myIssue.RentingFragment;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.entity.RentingEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.web.NoTitleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Renting: real-name verification, publishing a rental, finding it with the filters, editing it. */
public class RentingTest extends Services {

    /**
     * An unverified account is sent from the list to the verification form. Once verified, it
     * publishes a rental with a photo and a 10 s video and finds it again through the filter
     * panel.
     */
    @Test
    public void aPersonVerifiesPublishesARentalAndFindsIt() throws Exception {
        grantPhotos();
        String me = newAccount("1");
        MainActivity main = logIn(me);
        RentingActivity renting = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        // The status is loaded asynchronously into the screen's field, so the add tap waits for
        // it. With "3" the tap shows a dialog whose 知道了 closes the list and opens the verification
        // form.
        waitUntil("the verification status", () -> "3".equals(field(renting, "verified")));
        click(renting, R.id.mIvAddRenting);
        tapInDialog("知道了");
        assertTrue(renting.isFinishing());

        AttestationActivity attest = startedActivity(AttestationActivity.class);
        type(attest, R.id.mEtName, "李四");
        type(attest, R.id.mEtIdCard, "330203199001011234");
        click(attest, R.id.mLayBoy);
        // This is counted before picking so that the wait below can require exactly three new
        // files on the stubs server, one per ID photo view.
        int before = uploads();
        for (int id : new int[]{R.id.mIvIdCardPic, R.id.mIvIdCardPic1, R.id.mIvIdCardPic2}) {
            click(attest, id);
            pickPhoto(attest, photo());
        }
        // Each pick uploads asynchronously, and the submit waits for all three, since the form
        // checks its photos before sending.
        waitUntil("the three photos uploaded", () -> uploads() == before + 3);
        settle();
        click(attest, R.id.mTvSubmit);
        waitUntil("the verification sent", () -> attest.isFinishing());
        assertEquals("提交认证成功 请等待后台审核", ShadowToast.getTextOfLatestToast());
        // The stored user now carries the typed name, which shows that the form reached the server
        // and not only the toast.
        assertEquals("李四", user(me).get("realName"));

        RentingActivity again = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        // A fresh list screen reloads the status, now "1". The add button then opens the rental
        // form directly, with no dialog in between.
        waitUntil("the verification status", () -> "1".equals(field(again, "verified")));
        click(again, R.id.mIvAddRenting);
        AddRentingActivity add = startedActivity(AddRentingActivity.class);
        // The four labels come from the server, and fillRental taps the first one, so the form
        // must have them first.
        waitUntil("the labels", () -> count(add, R.id.mRecyclerViewLabel) == 4);
        fillRental(add);
        RecyclerView pics = list(add, R.id.mRecyclerPic);
        // The last row of the picture list is the add tile; after fillRental's photo, tapping it
        // offers the video choice.
        row(pics, pics.getAdapter().getItemCount() - 1).performClick();
        tapInDialog("选择视频");
        // The video picker is answered with a 10000 ms clip. The form uploads it and keeps the
        // returned URL in its video_url field, which the wait reads.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Videos.video(10000)));
        waitUntil("the 10 s video uploaded", () -> field(add, "video_url").toString().endsWith(".mp4"));
        click(add, R.id.mTvSubmit);
        waitUntil("the rental published", () -> add.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Publishing also starts the my-posts screen; started consumes that intent and checks its
        // class.
        started(MyIssueActivity.class);
        // The row is looked up by the account's userID; get(0) relies on this fresh account having
        // posted one rental.
        Map<String, Object> rental = server.store.where("renting", "userID", user(me).get("userID")).get(0);
        assertEquals("2室1厅1卫", rental.get("layout"));
        assertEquals("宁波市", rental.get("city"));
        assertTrue(rental.get("pic_url").toString().startsWith("http"));
        assertTrue(rental.get("video_url").toString().endsWith(".mp4"));

        // Browsing: the filter panel (2室, 精装修) finds it.
        RentingActivity browse = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        click(browse, R.id.mLayScreen);
        // Row 1 is taken in both grids, and the count of 1 below shows that only this rental
        // passes both filters.
        tapRow(browse, R.id.mLayoutRecyclerView, 1);
        tapRow(browse, R.id.mRenvontRecyclerView, 1);
        click(browse, R.id.mTvSubmit);
        waitUntil("the rental found", () -> count(browse, R.id.mRecyclerView) == 1);
        row(list(browse, R.id.mRecyclerView), 0).findViewById(R.id.mLayout).performClick();
        // Tapping the row opens the H5 detail page, whose URL must carry the stored row's id
        // followed by a query string.
        assertTrue(startedActivity(NoTitleWebViewActivity.class).getIntent().getStringExtra("url")
                .contains("/h5/renting/" + rental.get("id") + "?"));
    }

    /**
     * A rental created through the API is refreshed once from the my-posts list. A second refresh
     * the same day is refused, and then the rental is edited with a new rent.
     */
    @Test
    public void aRentalIsRefreshedOnceADayAndEdited() throws Exception {
        String me = newAccount("1");
        // The account is marked verified straight in the store before the API call, with no
        // verification form.
        user(me).put("verified", "1");
        // call posts the fields as this user and returns the answer's data; its id is kept so the
        // row can be looked up after editing.
        String id = call(me, "renting/create_data", "title", "旧标题", "contents", "采光好", "pic_url", "http://127.0.0.1/a.jpg",
                "rental_type", "整租", "province", "浙江省", "city", "宁波市", "area", "海曙区", "address", "中山西路1号",
                "position", "鼓楼", "layout", "2室1厅1卫", "built_up", "80", "renovation", "精装修", "rental", "2500",
                "check_time", "2030-01-01", "label", "近地铁,").get("id").getAsString();
        logIn(me);
        MyIssueActivity issues = Robolectric.buildActivity(MyIssueActivity.class).setup().get();
        // The activity is built directly, and its first fragment is cast to the renting list whose
        // rows are tapped.
        RentingFragment mine = (RentingFragment) issues.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rentals = (RecyclerView) mine.getView().findViewById(R.id.mRecyclerView);
        waitUntil("my rental", () -> ((BaseQuickAdapter<?, ?>) rentals.getAdapter()).getData().size() == 1);
        row(rentals, 0).findViewById(R.id.mTvRefresh).performClick();
        // The first refresh is done once the row's is_refresh reads "0"; only after that is the
        // second tap expected to be refused.
        waitUntil("the rental refreshed", () -> "0".equals(((RentingEntity) ((BaseQuickAdapter<?, ?>) rentals.getAdapter()).getData().get(0)).getIs_refresh()));
        row(rentals, 0).findViewById(R.id.mTvRefresh).performClick();
        assertEquals("每天只能刷新一次，请明天再试", ShadowToast.getTextOfLatestToast());

        row(rentals, 0).findViewById(R.id.mTvEdit).performClick();
        // Edit starts the form for a result from the fragment's activity, and building
        // AddRentingActivity with that captured intent hands it the rental to load.
        AddRentingActivity edit = Robolectric.buildActivity(AddRentingActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivityForResult().intent).setup().get();
        waitUntil("the rental loaded", () -> "旧标题".equals(text(edit, R.id.mEtTitle)));
        assertEquals("2室1厅1卫", text(edit, R.id.mTvHouseType));
        type(edit, R.id.mEtRental, "2800");
        // mLayAgent toggles the guarantee tick, and the submit only goes through with it ticked,
        // as the last test shows.
        click(edit, R.id.mLayAgent);
        click(edit, R.id.mTvSubmit);
        waitUntil("the change sent", () -> edit.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2800", server.store.find("renting", "id", id).get("rental"));
        // The label is untouched by the edit and comes back as created, trailing comma included.
        assertEquals("近地铁,", server.store.find("renting", "id", id).get("label"));
    }

    /**
     * A rental posted in the default city shows on the list, and the city screen finds cities by
     * name and by the letters nb. The area popup then lists the city's districts and filters by
     * one of them.
     */
    @Test
    public void theListsCityIsFoundOnTheCityScreenWithItsDistricts() throws Exception {
        // The nanoTime suffix makes the title unlikely to repeat across runs on the shared store,
        // so contains and equals below match this rental.
        String title = "江北两室" + System.nanoTime() % 100000;
        call(newAccount("1"), "renting/create_data", "title", title, "contents", "采光好", "pic_url", "http://127.0.0.1/a.jpg",
                "rental_type", "整租", "province", "浙江省", "city", "宁波市", "area", "江北区", "address", "人民路1号",
                "layout", "2室1厅1卫", "built_up", "80", "renovation", "精装修", "rental", "2500", "label", "近地铁,");
        MainActivity main = logIn(newAccount("1"));
        RentingActivity renting = fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        // The list opens on 宁波 with no choice made, so the rental posted in 宁波市 is expected among
        // its titles.
        assertEquals("宁波", text(renting, R.id.mTvSelectCity));
        waitUntil("宁波's rentals", () -> titles(renting).contains(title));

        // the city screen has the cities of the region picker: 苏州 and 南京 are found, 宁波 chosen
        click(renting, R.id.mTvSelectCity);
        // The intent is captured once and reused, because receiveResult below must get the same
        // intent the list started, with request code 1026.
        Intent open = shadowOf(renting).getNextStartedActivityForResult().intent;
        SelectCityActivity pick = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        RecyclerView cities = list(pick, R.id.mRecyclerView);
        waitUntil("the cities", () -> cities.getAdapter() != null);
        EditText search = pick.findViewById(R.id.mEtSearch);
        for (String city : new String[]{"苏州", "南京", "nb"}) {
            search.setText(city);
            // After each query the empty view must stay hidden; the query passed as the message
            // tells which one failed.
            assertEquals(city, View.GONE, pick.findViewById(R.id.mLayEmpty).getVisibility());
        }
        // The search box still holds the last query, so row 0 is the result filtered by nb.
        assertEquals("宁波市", text(row(cities, 0), R.id.cp_list_item_name));
        row(cities, 0).findViewById(R.id.cp_list_item_name).performClick();
        assertTrue(pick.isFinishing());
        // The choice is saved in the preferences as well as returned in the result intent.
        assertEquals("330200", PreferencesManager.getInstance().getCityId());
        shadowOf(renting).receiveResult(open, 1026, shadowOf(pick).getResultIntent());
        assertEquals("宁波市", text(renting, R.id.mTvSelectCity));

        // back on the list, 区域 offers the city's districts: 江北区 finds its rental
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(renting);
        // Resuming after the pause puts the list through a return to the front after the city
        // change, before its area popup is opened.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(renting);
        settle();
        click(renting, R.id.mLayArea);
        // The area picker is a popup window, not a dialog, so it is found through the
        // application's latest popup.
        RecyclerView areas = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) names.add(text(row(areas, i), R.id.mTvType));
        // Position 0 is 不限, which puts 江北区 at position 2, the row tapped next.
        assertEquals(Arrays.asList("不限", "海曙区", "江北区", "鄞州区"), names);
        row(areas, 2).findViewById(R.id.sub_item).performClick();
        waitUntil("江北's rental", () -> titles(renting).equals(Arrays.asList(title)));
        assertEquals("江北区", text(renting.findViewById(R.id.mLayArea), R.id.mTvArea));
    }

    /**
     * Returns the titles in adapter order, read from the adapter's data rather than its views, so
     * rows not laid out are included.
     */
    static List<String> titles(RentingActivity renting) {
        List<String> t = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list(renting, R.id.mRecyclerView).getAdapter()).getData()) {
            t.add(((RentingEntity) o).getTitle());
        }
        return t;
    }

    /**
     * The cast fails if the id does not name a TextView under the given view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Each form refuses to submit with a toast for the first missing or wrong field, checked one
     * field at a time. Then a token replaced on the server sends the next screen to login.
     */
    @Test
    public void theFormsSayWhatIsMissingAndALostLoginSendsToLogin() throws Exception {
        grantPhotos();
        String me = newAccount("1");
        MainActivity main = logIn(me);
        // The extra carries the status "3" that the list holds before verification in the first
        // test.
        AttestationActivity attest = Robolectric.buildActivity(AttestationActivity.class,
                new Intent().putExtra("verified", "3")).setup().get();
        click(attest, R.id.mTvSubmit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(attest, R.id.mEtName, "李四");
        // This number has seventeen characters, one short of the full number typed next, so the
        // name check passes and the ID check is reached.
        type(attest, R.id.mEtIdCard, "33020319900101123");
        click(attest, R.id.mTvSubmit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(attest, R.id.mEtIdCard, "330203199001011234");
        click(attest, R.id.mTvSubmit);
        // With the name and ID valid, the next check is the photos, and none are picked here.
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());

        AddRentingActivity add = Robolectric.buildActivity(AddRentingActivity.class).setup().get();
        waitUntil("the labels", () -> count(add, R.id.mRecyclerViewLabel) == 4);
        click(add, R.id.mTvSubmit);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        fillRental(add);
        // fillRental ticked the guarantee; this tap unticks it to reach that check, and the next
        // click ticks it again.
        click(add, R.id.mLayAgent);
        click(add, R.id.mTvSubmit);
        assertEquals("请先勾选房源保证", ShadowToast.getTextOfLatestToast());
        click(add, R.id.mLayAgent);
        // Tapping the first label again deselects the one fillRental chose, leaving none.
        tapRow(add, R.id.mRecyclerViewLabel, 0);
        click(add, R.id.mTvSubmit);
        assertEquals("请选择房屋标签", ShadowToast.getTextOfLatestToast());

        // The app still sends its old token, so the list's request with the replaced stored token
        // is expected to lead to the login screen.
        user(me).put("user_token", "elsewhere");
        fromHome(main, R.id.mLayMenu9, RentingActivity.class);
        waitUntil("the login screen", () -> {
            // peek leaves the intent in place, so the polling can look at it again on every pass.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /** Fills the rental form: type, texts, map place, region, layout, decoration, date, guarantee, label, photo. */
    static void fillRental(AddRentingActivity add) throws Exception {
        click(add, R.id.mTvSelect2);
        type(add, R.id.mEtTitle, "地铁口两室");
        type(add, R.id.mEtContents, "采光好");
        click(add, R.id.mTvPosition);
        // The map place screen is answered with request code 1001 and a name with its coordinates
        // as strings.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 1001,
                new Intent().putExtra("name", "鼓楼").putExtra("latitude", "29.87").putExtra("longitude", "121.55"));
        click(add, R.id.mTvAddress);
        // The region dialog has one list per level, with position 2 of the first and position 1 of
        // the second; the first test sees this stored as 宁波市.
        tapInDialogList(0, 2);
        tapInDialogList(1, 1);
        tapInDialog("确定");
        type(add, R.id.mEtAddress, "中山西路1号");
        click(add, R.id.mTvHouseType);
        // Three wheels at 1 each give the layout that the first test sees stored as 2室1厅1卫.
        turnWheels(1, 1, 1);
        tapInDialog("确定");
        type(add, R.id.mEtBuilt_up, "80");
        click(add, R.id.mTvFitment);
        turnWheels(2);
        tapInDialog("确定");
        type(add, R.id.mEtRental, "2500");
        click(add, R.id.mTvCheck_time);
        // The date dialog is confirmed with its preset date.
        tapInDialog("确定");
        // This ticks the guarantee, since the submit refuses without it.
        click(add, R.id.mLayAgent);
        tapRow(add, R.id.mRecyclerViewLabel, 0);
        RecyclerView pics = list(add, R.id.mRecyclerPic);
        // The last row is the add tile, and pickPhoto answers the sheet's 相册 and then the image
        // grid.
        row(pics, pics.getAdapter().getItemCount() - 1).performClick();
        pickPhoto(add, photo());
    }

    /** Taps the choice at a position of a grid of choices (its sub_item). */
    static void tapRow(android.app.Activity a, int list, int position) {
        // Grids whose rows wrap a sub_item take the click there; otherwise the row itself is
        // clicked.
        View v = row(list(a, list), position);
        View item = v.findViewById(R.id.sub_item);
        (item != null ? item : v).performClick();
    }
}
