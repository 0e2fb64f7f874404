package com.teldatix.job.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.teldatix.job.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link (title, description, thumbnail) to one platform through Umeng. Success,
 * failure and cancel are told with a toast.
 */
public class ShareHelper {

    /**
     * @param context the showing Activity (Umeng opens the platform from it)
     * @param img     URL of the thumbnail; empty for none
     */
    public static void openShare(Context context, SHARE_MEDIA platform, String title, String url, String content, String img) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        if (!TextUtils.isEmpty(img)) {
            web.setThumb(new UMImage(context, img));
        }
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.showShortToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.showShortToast("分享失败" + (t != null && t.getMessage() != null ? "：" + t.getMessage() : ""));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.showShortToast("分享已取消");
                    }
                })
                .share();
    }
}
