/*
 * Opens the app database "app_db" through MyOpenHelper and keeps one DaoMaster and DaoSession in a
 * lazily created static instance, which every helper reaches through getInstance. The helpers
 * insert or replace rows, look them up by a customer or gift field, or delete them through the
 * session's DAOs; most lookups return null for a null or empty id without querying. Because each
 * helper calls getInstance itself, init only opens the database early, and reInit drops the cached
 * instance so the next access opens a new helper and session.
 */
package com.solnora.live.greendao;

import android.text.TextUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util.AppGlobals;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DaoManager {
    /**
     * Cached shared instance; set by getInstance and cleared by reInit.
     */
    private static DaoManager mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public DaoManager() {
        // Opens a writable database at construction, so AppGlobals.getContext must return a usable
        // context before the first getInstance call.
        DatabaseOpenHelper mHelper = new MyOpenHelper(AppGlobals.getContext(), "app_db");
        mDaoMaster = new DaoMaster(mHelper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    public static void init() {
        getInstance();
    }

    public static void reInit() {
        // Clearing first forces getInstance to build a new DaoManager with a fresh helper and
        // session; DAOs obtained earlier still belong to the old session.
        mInstance = null;
        getInstance();
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new DaoManager();
        }
        return mInstance;
    }

    public AuthInfoBean getUserAuth(String id) {
        // unique() returns null when no row matches; since CUSTOMER_ID is the primary key, at most
        // one row can match.
        if (!TextUtils.isEmpty(id)) {
            return DaoManager.getInstance().getSession().getAuthInfoBeanDao()
                    .queryBuilder().where(AuthInfoBeanDao.Properties.CustomerId.eq(id)).unique();
        }
        return null;
    }

    public void saveAuthInfo(AuthInfoBean bean) {
        // Replaces any existing row with the same customerId, inside a transaction.
        DaoManager.getInstance().getSession().getAuthInfoBeanDao()
                .insertOrReplaceInTx(bean);
    }

    public void saveAuthInfo(List<AuthInfoBean> list) {
        DaoManager.getInstance().getSession().getAuthInfoBeanDao()
                .insertOrReplaceInTx(list);
    }

    public void saveUserType(UserTypeBean bean) {
        DaoManager.getInstance().getSession().getUserTypeBeanDao()
                .insertOrReplaceInTx(bean);
    }

    public UserTypeBean getUserType(String id) {
        if (!TextUtils.isEmpty(id)) {
            return DaoManager.getInstance().getSession().getUserTypeBeanDao()
                    .queryBuilder().where(UserTypeBeanDao.Properties.CustomerId.eq(id)).unique();
        }
        return null;
    }

    public static void saveRemark(RemarkBean bean) {
        DaoManager.getInstance().getSession().getRemarkBeanDao()
                .insertOrReplaceInTx(bean);
    }

    public static void saveRemark(List<RemarkBean> list) {
        DaoManager.getInstance().getSession().getRemarkBeanDao()
                .insertOrReplaceInTx(list);
    }

    public static RemarkBean getRemarkName(String id) {
        if (!TextUtils.isEmpty(id)) {
            return DaoManager.getInstance().getSession().getRemarkBeanDao()
                    .queryBuilder().where(RemarkBeanDao.Properties.MarkCustomerId.eq(id)).unique();
        }
        return null;
    }

    public static void delRemark(String id) {
        DaoManager.getInstance().getSession().getRemarkBeanDao().deleteByKey(id);
    }

    public static void delAllRemark() {
        DaoManager.getInstance().getSession().getRemarkBeanDao().deleteAll();
    }

    public static void userUpdate(List<UserIMBean> list) {
        // A null list is ignored; a non-null list is written as given, with no per-bean id check.
        if (null != list) {
            DaoManager.getInstance().getSession().getUserIMBeanDao().insertOrReplaceInTx(list);
        }
    }

    public static void userUpdate(UserIMBean bean) {
        // Unlike the list version, a bean without a customerId is skipped instead of being
        // written.
        if (null != bean && !TextUtils.isEmpty(bean.customerId)) {
            DaoManager.getInstance().getSession().getUserIMBeanDao().insertOrReplace(bean);
        }
    }

    public static void giftUpdate(List<AppGiftBean> list) {
        if (null != list) {
            // Clears the table before inserting, so afterwards it holds only the given list; an
            // empty list leaves it empty and a null list keeps the old rows. The delete runs
            // outside the insert's transaction, so if the insert fails the table stays empty.
            DaoManager.getInstance().getSession().getAppGiftBeanDao().deleteAll();
            DaoManager.getInstance().getSession().getAppGiftBeanDao().insertOrReplaceInTx(list);
        }
    }

    public static UserIMBean getUser(String customerId) {
        return TextUtils.isEmpty(customerId) ? null
                : DaoManager.getInstance().getSession().getUserIMBeanDao()
                .queryBuilder().where(UserIMBeanDao.Properties.CustomerId.eq(customerId)).unique();
    }

    public static List<UserIMBean> getAllUser() {
        // Returns every stored row, or an empty list when there are none.
        return DaoManager.getInstance().getSession().getUserIMBeanDao()
                .queryBuilder().build().list();
    }


    public static List<AppGiftBean> getAllGift() {
        return DaoManager.getInstance().getSession().getAppGiftBeanDao()
                .queryBuilder().build().list();
    }

    public static AppGiftBean getGift(String giftId) {
        // GIFT_ID is the primary key, so unique() sees at most one match.
        return TextUtils.isEmpty(giftId) ? null
                : DaoManager.getInstance().getSession().getAppGiftBeanDao()
                .queryBuilder().where(AppGiftBeanDao.Properties.GiftId.eq(giftId)).unique();
    }

    public static AppGiftBean getGiftByUrl(String giftUrl) {
        if (TextUtils.isEmpty(giftUrl)) {
            return null;
        }
        // Matches either the regular or the English image URL
        QueryBuilder<AppGiftBean> queryBuilder = DaoManager.getInstance().getSession().getAppGiftBeanDao()
                .queryBuilder();
        // Matches a row whose giftUrl or englishImage equals the argument; if two different gifts
        // match, for example one by giftUrl and another by englishImage, unique() throws instead
        // of choosing one.
        return queryBuilder.where(
                        queryBuilder.or(AppGiftBeanDao.Properties.GiftUrl.eq(giftUrl),
                                AppGiftBeanDao.Properties.EnglishImage.eq(giftUrl)))
                .unique();
    }

    public static AppGiftBean getGiftByUid(String unionGiftId) {
        // UNION_GIFT_ID has no uniqueness constraint in the table, so unique() throws if two
        // stored gifts share the value.
        return TextUtils.isEmpty(unionGiftId) ? null
                : DaoManager.getInstance().getSession().getAppGiftBeanDao()
                .queryBuilder().where(AppGiftBeanDao.Properties.UnionGiftId.eq(unionGiftId)).unique();
    }

}
