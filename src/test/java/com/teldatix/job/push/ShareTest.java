/*
 * Checks that sharing a job post ends in the share answer's toast. A post is put into the store,
 * the logged-in person searches for it on the post tab, opens its details from the list, then
 * picks WeChat in the share popup; the popup closes and the toast arrives later.
 */
package com.teldatix.job.push;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.AppTest;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.main.tab2.post.PostFragment;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.widget.pageNavigationView.NoTouchViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Sharing a job post: the share SDK answers, and the app tells it. */
public class ShareTest extends AppTest {

    @Test
    public void sharingAPostShowsTheShareAnswer() throws Exception {
        // The post goes straight into the store with the title the search types.
        Map<String, Object> job = new HashMap<>();
        job.put("title", "分享测试岗位");
        job.put("jobStatus", "0");
        job.put("recommendOffer", "0");
        server.store.insert("positions", job);
        MainActivity main = logIn(newAccount("1"));
        ((NoTouchViewPager) main.findViewById(R.id.mNoTouchViewPager)).setCurrentItem(1);
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostFragment) {
                tab = f.getView();
            }
        }
        // The user searches for the post.
        EditText search = tab.findViewById(R.id.mEtSearch);
        search.setText("分享测试岗位");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        waitUntil("the job post", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The list is measured and laid out by hand at 720 by 2000, so position 0 has a view
        // holder; without layout findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mLayout).performClick();
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, Started.intent()).setup().get();
        // The delivery label ending in "人投递)" marks the details as loaded.
        waitUntil("the post", () -> text(details, R.id.mTvDelivery).endsWith("人投递)"));

        click(details, R.id.mIvShare);
        assertEquals(View.VISIBLE, details.findViewById(R.id.popupWindow).getVisibility());
        click(details, R.id.mTvWeChat);
        // Choosing WeChat hides the popup at once; the share answer comes after.
        assertEquals(View.GONE, details.findViewById(R.id.popupWindow).getVisibility());
        waitUntil("the share answer", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
