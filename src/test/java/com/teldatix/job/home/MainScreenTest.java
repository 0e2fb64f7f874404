/*
 * Drives the main screen after logging in as a person (account type "1") or a company ("2"), using
 * logIn, newAccount, settle, click, text, waitUntil and server inherited through AppTest. Each
 * test first or only checks one behaviour: the bottom strip's titles, pager positions and page
 * classes; back pressed twice to finish; the 社保查询 overlay filled from the user record the server
 * holds; the home toolbar's faded background beside opaque backgrounds on other screens; and an
 * expired token leading to the login screen and a cleared local token.
 */
package com.teldatix.job.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab1.HomeFragment;
import com.teldatix.job.main.tab1.secondHand.addSecondHand.AddSecondHandActivity;
import com.teldatix.job.main.tab2.post.PostFragment;
import com.teldatix.job.main.tab2.resume.ResumeFragment;
import com.teldatix.job.main.tab3.JobPostFragment;
import com.teldatix.job.main.tab3.PunchCardFragment;
import com.teldatix.job.main.tab4.MessageFragment;
import com.teldatix.job.main.tab5.b.MineBFragment;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.widget.pageNavigationView.NoTouchViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import com.teldatix.job.main.user.findpass.FindPassActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/** The main screen: the five tabs of each user type, back twice to exit, the social-security overlay. */
public class MainScreenTest extends HomeTestBase {

    /**
     * Treats the first child of the navigation view as the strip and every child of it as a
     * BaseTabItem; any other child type makes the cast throw.
     */
    private static List<BaseTabItem> tabs(MainActivity main) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mPageNavigationView)).getChildAt(0);
        List<BaseTabItem> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add((BaseTabItem) strip.getChildAt(i));
        }
        return tabs;
    }

    /** Taps every tab and checks the page it shows. */
    private static void checkTabs(MainActivity main, List<String> titles, List<Class<?>> pages) throws Exception {
        List<BaseTabItem> tabs = tabs(main);
        NoTouchViewPager pager = main.findViewById(R.id.mNoTouchViewPager);
        // Walks from the last tab to the first, so each tap, including the final one back to the
        // first tab, moves the pager away from the page it was on; going forward, the first tap
        // would hit the page already shown.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            assertEquals(titles.get(i), tabs.get(i).getTitle());
            tabs.get(i).performClick();
            // Lets the pager switch pages before its current item is read.
            settle();
            assertEquals(i, pager.getCurrentItem());
            // Only the class of the adapter's item at i is compared, so the check does not depend
            // on which fragment instance is attached.
            Object page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages.get(i), page.getClass());
        }
        // Catches a strip with fewer tabs than titles, which the loop would pass; a strip with
        // more tabs already fails in titles.get.
        assertEquals(titles.size(), tabs.size());
    }

    @Test
    public void aPersonSeesThePersonTabsAndExitsWithBackTwice() throws Exception {
        MainActivity main = logIn(newAccount("1"));
        checkTabs(main, Arrays.asList("首页", "职位", "打卡", "消息", "我的"), Arrays.<Class<?>>asList(HomeFragment.class,
                PostFragment.class, PunchCardFragment.class, MessageFragment.class, MineCFragment.class));

        // The same key-down event is dispatched twice: the first shows the 再按一次退出 toast and leaves
        // the activity open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        // The second press, sent at once and completed by this key-up, must leave the activity
        // finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aCompanySeesTheCompanyTabsAndItsSocialSecurityOverlay() throws Exception {
        // Account type "2" is the userType that post() gives companies.
        MainActivity main = logIn(newAccount("2"));
        checkTabs(main, Arrays.asList("首页", "简历", "发职位", "消息", "我的"), Arrays.<Class<?>>asList(HomeFragment.class,
                ResumeFragment.class, JobPostFragment.class, MessageFragment.class, MineBFragment.class));

        // 社保查询 in the home header shows the name and phone the server holds for the account
        View header = row((RecyclerView) fragment(main, HomeFragment.class).getView().findViewById(R.id.mRecyclerView), 0);
        // For a company the header's first menu row is hidden.
        assertEquals(View.GONE, header.findViewById(R.id.mLayMenus1).getVisibility());
        press(header.findViewById(R.id.mLayMenu7));
        // The overlay is a view inside the main layout, not a PopupWindow, so it is looked up by
        // id rather than through popup().
        View overlay = main.findViewById(R.id.popupwindow);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The expected phone comes from the server's user whose user_token equals the token the
        // app stored, tying the overlay to the logged-in account; a missing phone becomes the text
        // "null".
        String phone = String.valueOf(server.store.find("users", "user_token",
                com.teldatix.job.utils.PreferencesManager.getInstance().getToken()).get("phone"));
        assertEquals(phone, ((TextView) overlay.findViewById(R.id.mTvPhone)).getText().toString());
        // Only the name's prefix is fixed by the test.
        assertTrue(((TextView) overlay.findViewById(R.id.mTvName)).getText().toString().startsWith("测试公司"));
        // Tapping anywhere on the overlay hides it again.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void theHomeToolbarsFadeLeavesOtherWhiteCardsAndTitleBarsOpaque() throws Exception {
        MainActivity main = logIn(newAccount("1"));
        homeHeader(main); // the feed lays out, and its scroll listener sets the toolbar background's alpha
        // At the top of the feed the toolbar background is fully transparent.
        assertEquals(0, fragment(main, HomeFragment.class).getView().findViewById(R.id.mToolbar).getBackground().getAlpha());

        // Built directly, without the main screen, after the home toolbar went to alpha 0; the
        // full ARGB values are compared, so a faded background would differ in its top byte (FF
        // here).
        AddSecondHandActivity add = org.robolectric.Robolectric.buildActivity(AddSecondHandActivity.class).setup().get();
        click(add, R.id.mTvPrice);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) ((ViewGroup) add.findViewById(R.id.mRlyPriceWindow)).getChildAt(0).getBackground()).getColor());
        FindPassActivity findPass = org.robolectric.Robolectric.buildActivity(FindPassActivity.class).setup().get();
        assertEquals(0xFF2498F2, ((ColorDrawable) findPass.findViewById(R.id.mToolbar).getBackground()).getColor());
    }

    @Test
    public void aLostLoginSendsToTheLoginScreen() throws Exception {
        MainActivity main = logIn(newAccount("1"));
        View header = homeHeader(main);
        // Changing the server's copy of the token means the next request with the app's token
        // matches no user.
        server.store.find("users", "user_token", com.teldatix.job.utils.PreferencesManager.getInstance().getToken())
                .put("user_token", "expired");
        // A header tap that needs the server.
        press(header.findViewById(R.id.mRlyRight));
        // Other screens may be started first, so the wait drains every started intent until one
        // targets LoginActivity; intents with no component are skipped.
        waitUntil("the login screen", () -> {
            for (android.content.Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        // The app also clears its stored token.
        assertEquals("", com.teldatix.job.utils.PreferencesManager.getInstance().getToken());
    }
}
