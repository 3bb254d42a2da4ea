package com.solnora.live.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The local database as the app uses it: remarks keyed by the marked customer, the gift table
 * replaced as a whole.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    @Test
    public void remarkIsSavedReplacedAndDeleted() {
        DaoManager.saveRemark(new RemarkBean("c1", "Bob"));
        // A second save for the same marked customer replaces the first, so the count below stays
        // at one.
        DaoManager.saveRemark(new RemarkBean("c1", "Bobby"));

        assertEquals("Bobby", DaoManager.getRemarkName("c1").remark);
        // The database outlives a test in this JVM, so only this customer's rows are counted.
        assertEquals(1, DaoManager.getInstance().getSession().getRemarkBeanDao().queryBuilder()
                .where(RemarkBeanDao.Properties.MarkCustomerId.eq("c1")).count());

        DaoManager.delRemark("c1");
        assertNull(DaoManager.getRemarkName("c1"));
        // An empty id finds nothing and does not throw.
        assertNull(DaoManager.getRemarkName(""));
    }

    @Test
    public void giftTableIsReplacedAndFoundByIdOrUrl() {
        DaoManager.giftUpdate(Arrays.asList(gift("1", "a.png", "a_en.png"), gift("2", "b.png", "b_en.png")));
        // Each update replaces the whole table, so gifts 1 and 2 are gone afterwards.
        DaoManager.giftUpdate(Arrays.asList(gift("3", "c.png", "c_en.png")));

        assertEquals(1, DaoManager.getAllGift().size());
        assertNull(DaoManager.getGift("1"));
        assertEquals("3", DaoManager.getGift("3").giftId);
        // Lookup by URL matches the English image, not giftUrl.
        assertEquals("3", DaoManager.getGiftByUrl("c_en.png").giftId);
    }

    private static AppGiftBean gift(String id, String url, String englishUrl) {
        AppGiftBean bean = new AppGiftBean();
        bean.giftId = id;
        bean.giftUrl = url;
        bean.englishImage = englishUrl;
        // Every field the table needs is filled so that insert succeeds.
        bean.unionGiftId = "u" + id;
        return bean;
    }
}
