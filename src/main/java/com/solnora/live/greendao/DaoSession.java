/*
 * Builds, for each session, one DAO for each of the five entities, reachable by getter or, through
 * the base class, by entity class. The constructor works in a set order. It clones each DaoConfig
 * from the map that DaoMaster passes in and gives the clone the requested identity scope. Then it
 * builds each DAO on its clone and this session, then registers it. The clones stay in fields so
 * clear() can empty exactly the scopes these DAOs use.
 */
package com.solnora.live.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One unit of work over the app database: holds a DAO for each of the five entities, each with its
 * own copy of the master's DaoConfig and the identity scope chosen by DaoMaster.newSession.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction only so clear() can reach each DAO's identity scope; each one is the
     * object its DAO was built on.
     */
    private final DaoConfig appGiftBeanDaoConfig;
    private final DaoConfig authInfoBeanDaoConfig;
    private final DaoConfig remarkBeanDaoConfig;
    private final DaoConfig userIMBeanDaoConfig;
    private final DaoConfig userTypeBeanDaoConfig;

    private final AppGiftBeanDao appGiftBeanDao;
    private final AuthInfoBeanDao authInfoBeanDao;
    private final RemarkBeanDao remarkBeanDao;
    private final UserIMBeanDao userIMBeanDao;
    private final UserTypeBeanDao userTypeBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the five DAO classes, as DaoMaster's constructor
     * registers them; a missing one makes map.get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        appGiftBeanDaoConfig = configFor(daoConfigMap, AppGiftBeanDao.class, type);
        authInfoBeanDaoConfig = configFor(daoConfigMap, AuthInfoBeanDao.class, type);
        remarkBeanDaoConfig = configFor(daoConfigMap, RemarkBeanDao.class, type);
        userIMBeanDaoConfig = configFor(daoConfigMap, UserIMBeanDao.class, type);
        userTypeBeanDaoConfig = configFor(daoConfigMap, UserTypeBeanDao.class, type);

        // The DAOs are built only after every config has its identity scope, since each DAO takes
        // its config as it is handed over.
        appGiftBeanDao = new AppGiftBeanDao(appGiftBeanDaoConfig, this);
        authInfoBeanDao = new AuthInfoBeanDao(authInfoBeanDaoConfig, this);
        remarkBeanDao = new RemarkBeanDao(remarkBeanDaoConfig, this);
        userIMBeanDao = new UserIMBeanDao(userIMBeanDaoConfig, this);
        userTypeBeanDao = new UserTypeBeanDao(userTypeBeanDaoConfig, this);

        // Keyed by entity class, so the base session's generic methods, given an entity or its
        // class, pick the DAO that maps it.
        registerDao(AppGiftBean.class, appGiftBeanDao);
        registerDao(AuthInfoBean.class, authInfoBeanDao);
        registerDao(RemarkBean.class, remarkBeanDao);
        registerDao(UserIMBean.class, userIMBeanDao);
        registerDao(UserTypeBean.class, userTypeBeanDao);
    }

    /** A session-private copy, so clearing one session's identity scope leaves others alone. */
    private static DaoConfig configFor(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /** Empties the identity scopes, so later loads read fresh rows from the database. */
    public void clear() {
        appGiftBeanDaoConfig.clearIdentityScope();
        authInfoBeanDaoConfig.clearIdentityScope();
        remarkBeanDaoConfig.clearIdentityScope();
        userIMBeanDaoConfig.clearIdentityScope();
        userTypeBeanDaoConfig.clearIdentityScope();
    }

    public AppGiftBeanDao getAppGiftBeanDao() {
        return appGiftBeanDao;
    }

    public AuthInfoBeanDao getAuthInfoBeanDao() {
        return authInfoBeanDao;
    }

    public RemarkBeanDao getRemarkBeanDao() {
        return remarkBeanDao;
    }

    public UserIMBeanDao getUserIMBeanDao() {
        return userIMBeanDao;
    }

    public UserTypeBeanDao getUserTypeBeanDao() {
        return userTypeBeanDao;
    }
}
