package com.teldatix.job.gen;

import android.content.Context;

import com.teldatix.job.App;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO 数据库，首次使用时打开
 */
public class GreenDaoManager {
    private static final String DB_NAME = "job.db";
    private static GreenDaoManager mInstance;
    private DaoMaster mDaoMaster;
    private Context mContext;

    private GreenDaoManager() {
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    private synchronized DaoMaster getDaoMaster() {
        // 应用上下文变了（新的 Application）时重新打开
        if (mDaoMaster == null || mContext != App.getContext()) {
            mContext = App.getContext();
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * 每次返回新的 DaoSession. No identity scope: a DAO kept for long (SQLiteUtils) reads the rows
     * as other sessions last wrote them, not its own cached copies.
     */
    public DaoSession getNewSession() {
        return getDaoMaster().newSession(IdentityScopeType.None);
    }
}
