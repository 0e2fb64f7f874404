/*
 * Exercises the company side of the résumé tab against the server. It covers searching a person's
 * résumé by a unique name, the actions on its detail page (interview invitation, phone call, chat,
 * complaint, download, remarks) and the list's distance sort. It also covers the list's education,
 * experience and city filters. Each test creates its own accounts and adds a nanoTime suffix to
 * names, so a search matches only that test's data. The helpers openResume and myJobs wait for
 * loading before they return, and the city test restores shared preferences in a finally block.
 */
package com.teldatix.job.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.teldatix.job.App;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.main.tab2.adapter.PersonalResumeAdapter;
import com.teldatix.job.main.tab2.adapter.ResumeRemarksAdapter;
import com.teldatix.job.main.tab2.lookRemarks.LookRemarksActivity;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab2.resume.ResumeFragment;
import com.teldatix.job.main.tab2.resumeComplaint.ResumeComplaintActivity;
import com.teldatix.job.main.tab2.resumeDetails.ResumeDetailsActivity;
import com.teldatix.job.main.tab2.resumeRemarks.ResumeRemarksActivity;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.tab5.c.adapter.MyPostAdapter;
import com.teldatix.job.main.tab5.c.myPost.MyPostActivity;
import com.teldatix.job.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** A company's resumes: search, the details and what can be done there, interview remarks. */
public class ResumesTest extends JobsTest {

    /** From the main screen: searches the person by name in the 简历 tab and opens the resume. */
    static ResumeDetailsActivity openResume(MainActivity main, String name) throws Exception {
        // Page index 1 is the résumé tab. The wait accepts only a single row whose real name
        // equals the searched name, which relies on the name being unique.
        main.selectPage(1);
        View v = fragment(main, ResumeFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        PersonalResumeAdapter adapter = (PersonalResumeAdapter) list.getAdapter();
        JobPostsTest.search(v, name);
        waitUntil("the resume", () -> adapter.getData().size() == 1 && adapter.getData().get(0).getRealName().equals(name));
        tapRow(list, 0, R.id.mLayout);
        ResumeDetailsActivity details = startedActivity(ResumeDetailsActivity.class);
        // Returns only after the detail page has handed a URL to its WebView, so the page is set
        // up before callers tap its buttons.
        waitUntil("the resume page", () -> shadowOf((android.webkit.WebView) details.findViewById(R.id.mWebView)).getLastLoadedUrl() != null);
        return details;
    }

    @Test
    public void aCompanySearchesResumesInvitesChatsAndComplains() throws Exception {
        String name = "赵" + System.nanoTime() % 100000;
        String personAccount = person(name);
        String companyAccount = newAccount("2");
        String title = "装配工" + System.nanoTime() % 100000;
        postJob(token(companyAccount), title, "440100");
        ResumeDetailsActivity details = openResume(enter(companyAccount), name);

        // invite to an interview: the checks, then sent
        tap(details, R.id.mTvInvite);
        // The send button checks its fields one at a time, in order: job, then time, then address.
        // Each missing field stops the send with its own toast, so this sequence fills them in
        // that order.
        tap(details, R.id.mTvSend);
        assertEquals("请选择邀请的职位", toast());
        tap(details, R.id.mTvSelectPost);
        waitUntil("the company's jobs", () -> inDialog(title, View.class) != null);
        tapInDialog(title);
        tap(details, R.id.mTvSend);
        assertEquals("请选择时间", toast());
        tap(details, R.id.mTvSelectTime);
        tapInDialog("确定");
        tap(details, R.id.mTvSend);
        assertEquals("请输入地址", toast());
        View root = details.getWindow().getDecorView();
        type(root, R.id.mEtAddress, "天河路1号");
        type(root, R.id.mEtName, "王经理");
        type(root, R.id.mEtPhone, "13700000000");
        tap(details, R.id.mTvSend);
        waitUntil("sent", () -> "发送成功".equals(toast()));
        // The invitation is checked on the server from the person's side: the first entry of the
        // person's job list must carry the chosen title and the contact typed on the form.
        JsonObject invite = call("User/get_list_myjob", token(personAccount)).getAsJsonArray("datalist").get(0).getAsJsonObject();
        assertEquals(title, invite.get("title").getAsString());
        assertEquals("王经理", invite.get("linkMan").getAsString());
        assertEquals("13700000000", invite.get("linkPhone").getAsString());

        // call, chat
        tap(details, R.id.mTvPhone);
        tapInDialog("呼叫");
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        tap(details, R.id.mTvCommunication);
        Intent chat = nextStarted(FriendChatActivity.class);
        // The chat is keyed by the person's numeric user id, passed as the bundle's type_id.
        assertEquals(Integer.parseInt(userId(personAccount)), chat.getBundleExtra("bundle").getInt("type_id"));

        // complain, with a picture
        tap(details, R.id.mTvComplaint);
        ResumeComplaintActivity complaint = startedActivity(ResumeComplaintActivity.class);
        waitUntil("the complaint types", () -> !text(complaint, R.id.mSpinner).isEmpty());
        tap(complaint, R.id.mBtnSubmit);
        assertEquals("举报内容不能为空", toast());
        RecyclerView pictures = complaint.findViewById(R.id.mRecyclerView);
        // Row 0 of the picture grid is the add tile. After one picture is added the grid holds two
        // items, the picture plus the tile.
        addPicture(complaint, row(pictures, 0));
        waitUntil("the picture", () -> pictures.getAdapter().getItemCount() == 2);
        type(complaint.getWindow().getDecorView(), R.id.mEtContent, "简历信息虚假");
        tap(complaint, R.id.mBtnSubmit);
        waitUntil("the complaint sent", () -> complaint.isFinishing());
        assertEquals("投诉成功", toast());

        // the person's 我的求职 (badges on the dashboard): the invitation under 邀面试, not under 已投递
        MainActivity main = enter(personAccount);
        main.selectPage(4);
        MineCFragment mine = fragment(main, MineCFragment.class);
        waitUntil("the invitation's badge", () -> mine.getView().findViewById(R.id.mMessage2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.getView().findViewById(R.id.mMessage1).getVisibility());
        tap(mine.getView().findViewById(R.id.mFly2));
        MyPostActivity jobs = startedActivity(MyPostActivity.class);
        MyPostAdapter invited = myJobs(jobs, 2);
        waitUntil("the invitation", () -> invited.getData().size() == 1);
        assertEquals(title, invited.getData().get(0).getTitle());
        MyPostAdapter sent = myJobs(jobs, 1);
        // settle lets pending work finish first, so the empty 已投递 list is a real result and not a
        // list that hasn't loaded yet.
        settle();
        assertEquals(0, sent.getData().size());
        // nor does 职位详情 count the invitation among those who applied
        PostDetailsActivity post = JobPostsTest.openPost(main, title);
        assertEquals("(0人投递)", text(post.getWindow().getDecorView(), R.id.mTvDelivery));
    }

    /** Taps the entry of that name in a filter pop-up's list. */
    @SuppressWarnings("unchecked")
    static void pick(int listId, String name) throws Exception {
        // The filter pop-ups keep their entries in different lists (sub_listview for education,
        // mRecyclerView for experience), so the caller passes the list id.
        RecyclerView list = popup().getContentView().findViewById(listId);
        List<CategoryEntity> entries = ((BaseQuickAdapter<CategoryEntity, ?>) list.getAdapter()).getData();
        // Linear scan by category name. The first match is tapped, and a name absent from the list
        // fails the test with an AssertionError.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getCategoryName().equals(name)) {
                tapRow(list, i, R.id.sub_item);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Collects the real names in adapter order, so comparing against a list checks both which
     * résumés are shown and their order.
     */
    static List<String> names(PersonalResumeAdapter adapter) {
        List<String> n = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) n.add(adapter.getData().get(i).getRealName());
        return n;
    }

    @Test
    public void aCompanyFiltersAndSortsResumes() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        // 周 lives at 天河, where the company is; 吴 at 越秀
        call("User/data_my_info", token(person("周" + n)), "lat", "23.1246", "lng", "113.3612");
        String other = person("吴" + n);
        call("User/data_my_info", token(other), "degree", "500105", "workExp", "393305", "lat", "23.1290", "lng", "113.2668");
        App.lat = "23.1246";
        App.lng = "113.3612";
        MainActivity main = enter(newAccount("2"));
        main.selectPage(1);
        View v = fragment(main, ResumeFragment.class).getView();
        // Resetting the static fields to empty also keeps them from carrying this place into later
        // tests.
        App.lat = ""; // the list took the place when it was made
        App.lng = "";
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        PersonalResumeAdapter adapter = (PersonalResumeAdapter) list.getAdapter();
        JobPostsTest.search(v, n);
        waitUntil("both resumes", () -> adapter.getData().size() == 2);
        // In the default order the farther résumé (9.7公里) is row 0, so the near-to-far sort below
        // visibly changes the order.
        assertEquals("9.7公里", text(row(list, 0), R.id.mTvDistance));
        assertEquals("0.0公里", text(row(list, 1), R.id.mTvDistance));

        // 排序: near to far, then far to near
        tap(v.findViewById(R.id.mLaySort));
        // The sort pop-up is read by position: row 1 gives near to far and row 2 far to near, as
        // the following waits confirm.
        tapRow(popup().getContentView().findViewById(R.id.sub_listview), 1, R.id.sub_item);
        waitUntil("the nearest first", () -> names(adapter).equals(Arrays.asList("周" + n, "吴" + n)));
        tap(v.findViewById(R.id.mLaySort));
        tapRow(popup().getContentView().findViewById(R.id.sub_listview), 2, R.id.sub_item);
        waitUntil("the farthest first", () -> names(adapter).equals(Arrays.asList("吴" + n, "周" + n)));
        assertEquals("按距离从远到近", text(v, R.id.mTvSort));

        tap(v.findViewById(R.id.mLayEducation));
        // Only 周 matches 本科. Picking 不限 afterwards drops the filter, and the label returns to its
        // default 学历.
        pick(R.id.sub_listview, "本科");
        waitUntil("the 本科 resume", () -> names(adapter).equals(Arrays.asList("周" + n)));
        assertEquals("本科", text(v, R.id.mTvEducation));
        tap(v.findViewById(R.id.mLayEducation));
        pick(R.id.sub_listview, "不限");
        waitUntil("both resumes", () -> adapter.getData().size() == 2);
        assertEquals("学历", text(v, R.id.mTvEducation));

        tap(v.findViewById(R.id.mLayExperience));
        // Only 吴's experience value matches 5-10年. Picking 不限 then restores both résumés and the
        // label 经验.
        pick(R.id.mRecyclerView, "5-10年");
        waitUntil("the 5-10年 resume", () -> names(adapter).equals(Arrays.asList("吴" + n)));
        assertEquals("5-10年", text(v, R.id.mTvExperience));
        tap(v.findViewById(R.id.mLayExperience));
        pick(R.id.mRecyclerView, "不限");
        waitUntil("both resumes", () -> adapter.getData().size() == 2);
        assertEquals("经验", text(v, R.id.mTvExperience));
    }

    @Test
    public void theResumeListFollowsTheCityPickedOnIt() throws Exception {
        String n = String.valueOf(System.nanoTime() % 100000);
        person("郑" + n); // 广州
        // 王's city is changed on the server, so the search shows both résumés until the city
        // filter narrows the list.
        call("User/data_my_info", token(person("王" + n)), "cityID", "440300");
        MainActivity main = enter(newAccount("2"));
        main.selectPage(1);
        View v = fragment(main, ResumeFragment.class).getView();
        PersonalResumeAdapter adapter = (PersonalResumeAdapter) ((RecyclerView) v.findViewById(R.id.mRecyclerView)).getAdapter();
        JobPostsTest.search(v, n);
        waitUntil("both resumes", () -> adapter.getData().size() == 2);
        // The finally block blanks the city id and name in PreferencesManager even when an
        // assertion fails, so the pick made here doesn't carry into later tests.
        try {
            // 城市: 广州市, back on the list: the Guangzhou resume alone
            JobPostsTest.pickCity(main, v, "广州");
            waitUntil("Guangzhou's resume", () -> names(adapter).equals(Arrays.asList("郑" + n)));
            assertEquals("广州市", text(v, R.id.mTvSelectCity));
        } finally {
            PreferencesManager.getInstance().setCityId("");
            PreferencesManager.getInstance().setCity("");
        }
    }

    /** The list of a tab of 我的求职 (0 all, 1 sent, 2 invited, 3 hired), shown. */
    static MyPostAdapter myJobs(MyPostActivity jobs, int tab) {
        // Selecting the tab and idling the main looper lets the pager create that page's fragment
        // before it is looked up.
        android.support.v4.view.ViewPager pager = jobs.findViewById(R.id.mViewPager);
        pager.setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tag follows the android:switcher:<pager id>:<position> format that
        // FragmentPagerAdapter gives its pages; for tab 2 of a pager with id 7 it is
        // android:switcher:7:2. If no such fragment exists, f is null and the next line throws.
        android.support.v4.app.Fragment f = jobs.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        return (MyPostAdapter) ((RecyclerView) f.getView().findViewById(R.id.mRecyclerView)).getAdapter();
    }

    @Test
    public void aCompanyDownloadsAResume() throws Exception {
        String name = "孙" + System.nanoTime() % 100000;
        String personAccount = person(name);
        ResumeDetailsActivity details = openResume(enter(newAccount("2")), name);
        // without storage permission the tap only asks for it
        tap(details, R.id.mTvDownResume);
        // settle runs first, so a missing confirm dialog means none was opened, not one that
        // hasn't appeared yet.
        settle();
        assertTrue(inDialog("确定下载该简历吗？", View.class) == null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(details, R.id.mTvDownResume);
        tapInDialog("确定");
        waitUntil("the download", () -> toast() != null && toast().startsWith("下载完成"));
        // The saved path is the storage root plus teldatix/<name>简历.doc, which the File below
        // rebuilds to read the download back.
        assertEquals("下载完成，保存在：/sdcard/teldatix/" + name + "简历.doc", toast());
        File saved = new File(Environment.getExternalStorageDirectory(), "teldatix/" + name + "简历.doc");
        String served;
        // The \\A delimiter matches only at the start of input, so s.next() returns the whole
        // served page as one token. The downloaded file must then equal it exactly once decoded as
        // UTF-8.
        try (Scanner s = new Scanner(new URL(System.getProperty("api.host") + "/h5/resume/" + userId(personAccount)).openStream(),
                "UTF-8").useDelimiter("\\A")) {
            served = s.next();
        }
        assertTrue(served.contains(name));
        assertEquals(served, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void interviewRemarksAddDeleteAndThePersonReadsThem() throws Exception {
        String name = "钱" + System.nanoTime() % 100000;
        String personAccount = person(name);
        String companyAccount = newAccount("2");
        String title = "包装工" + System.nanoTime() % 100000;
        postJob(token(companyAccount), title, "440100");
        ResumeDetailsActivity details = openResume(enter(companyAccount), name);
        tap(details, R.id.mTvRemarks);
        ResumeRemarksActivity remarks = startedActivity(ResumeRemarksActivity.class);
        RecyclerView list = remarks.findViewById(R.id.mRecyclerView);
        ResumeRemarksAdapter adapter = (ResumeRemarksAdapter) list.getAdapter();
        // Row 0 of the remarks list is a header holding the form, not a remark. The adapter's data
        // holds only remarks, so the first remark is list row 1 but data index 0.
        View head = row(list, 0);
        waitUntil("the header", () -> text(head, R.id.mTvName).equals(name) && !text(head, R.id.mSpinner).isEmpty());

        tap(head.findViewById(R.id.mBtnSubmit));
        assertEquals("请输入备注内容", toast());
        type(head, R.id.mEtRemarks, "迟到");
        tap(head.findViewById(R.id.mBtnSubmit));
        waitUntil("the remark listed", () -> adapter.getData().size() == 1);
        tapRow(list, 1, R.id.mTvDelete);
        tapInDialog("确定");
        waitUntil("the remark removed", () -> adapter.getData().isEmpty());

        type(head, R.id.mEtRemarks, "沟通能力好");
        // The second radio button makes the saved remark's advice 待定. The remark's wave must match
        // what the header's spinner shows.
        tap(head.findViewById(R.id.mRBtnTwo));
        tap(head.findViewById(R.id.mBtnSubmit));
        waitUntil("the remark listed", () -> adapter.getData().size() == 1);
        assertEquals("提交成功", toast());
        assertEquals("待定", adapter.getData().get(0).getAdvice());
        assertEquals(text(head, R.id.mSpinner), adapter.getData().get(0).getWaveIDStr());

        // the person reads the remarks on the resume, from the chat with the company
        PostDetailsActivity post = JobPostsTest.openPost(enter(personAccount), title);
        tap(post, R.id.mTvCommunication);
        FriendChatActivity chat = startedActivity(FriendChatActivity.class);
        // A one-element array lets the lambda hand the intent out, since captured locals must be
        // effectively final.
        Intent[] open = new Intent[1];
        // Each poll taps the remark button again and takes the newly started intent, until one
        // carries a non-empty resumeID. A tap made before the chat has that id therefore doesn't
        // end the wait.
        waitUntil("the chat's resume", () -> {
            tap(chat, R.id.mTvRemark);
            open[0] = nextStarted(LookRemarksActivity.class);
            return !open[0].getBundleExtra("bundle").getString("resumeID", "").isEmpty();
        });
        // Only the intent was captured, so the screen is built from it with Robolectric and run
        // through its setup lifecycle.
        LookRemarksActivity look = org.robolectric.Robolectric.buildActivity(LookRemarksActivity.class, open[0]).setup().get();
        ResumeRemarksAdapter read = (ResumeRemarksAdapter) ((RecyclerView) look.findViewById(R.id.mRecyclerView)).getAdapter();
        waitUntil("the remark", () -> read.getData().size() == 1);
        assertEquals("沟通能力好", read.getData().get(0).getRemark());
    }
}
