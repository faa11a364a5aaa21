/*
 * Checks the browsing-record DAO against an in-memory copy of the app's database: records are kept
 * per user, listed newest first, counted, found by SKU, deleted one at a time and cleared for
 * every user. Each test gets a fresh database that is closed afterwards. skusOf turns the LiveData
 * query into a plain list by observing it and draining the main looper.
 */
package app.mine.tracks.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.dravoza.bosunmall.repository.BosunMallDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The browsing-record store: the app's Room database with its generated DAO, in memory. */
@RunWith(RobolectricTestRunner.class)
public class TrackDaoTest {
    private BosunMallDatabase db;
    private TrackDao dao;

    @Before
    public void open() {
        // Main-thread queries are allowed and queries run on the calling thread, so Rx results and
        // LiveData updates finish inside the test without other threads.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BosunMallDatabase.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
        dao = db.getBrowsingRecordDao();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Title and price are fixed filler; only the user, SKU and visit time vary, and the expected
     * list order follows visit time.
     */
    private static BrowsingRecord record(String userId, long skuId, long visitTime) {
        BrowsingRecord record = new BrowsingRecord();
        record.setUserId(userId);
        record.setSkuId(skuId);
        record.setSkuTitle("sku " + skuId);
        record.setSkuRetailPrice(9.9);
        record.setVisitTime(new Date(visitTime));
        return record;
    }

    private List<Long> skusOf(String userId) {
        List<Long> skus = new ArrayList<>();
        // The observer refills the same list on each emission, so the list holds the latest
        // result.
        dao.queryByUser(userId).observeForever(records -> {
            skus.clear();
            for (BrowsingRecord r : records) {
                skus.add(r.getSkuId());
            }
        });
        // LiveData delivers on the main looper, so draining it lets the observer run before the
        // list is returned.
        ShadowLooper.idleMainLooper();
        return skus;
    }

    @Test
    public void recordsAreKeptPerUserNewestFirstAndCanBeDeletedAndCleared() {
        dao.insert(record("u1", 101, 1000)).blockingAwait();
        dao.insert(record("u1", 102, 2000)).blockingAwait();
        dao.insert(record("u2", 201, 3000)).blockingAwait();

        // Newest first: 102 was visited at 2000 and 101 at 1000, and u2's record 201 is left out.
        assertEquals(List.of(102L, 101L), skusOf("u1"));
        assertEquals(2, (int) dao.countByUser("u1").blockingGet());
        BrowsingRecord found = dao.findBySku("u1", 101).blockingGet();
        // The record found is the one visited at 1000, so findBySku matched both the user and the
        // SKU.
        assertEquals(1000L, found.getVisitTime().getTime());

        // Deleting the record read back leaves only 102 for u1.
        dao.delete(found).blockingAwait();
        assertEquals(List.of(102L), skusOf("u1"));

        // Both counts being zero afterwards shows clearAll empties the store for every user, not
        // just one.
        dao.clearAll().blockingAwait();
        assertEquals(0, (int) dao.countByUser("u1").blockingGet());
        assertEquals(0, (int) dao.countByUser("u2").blockingGet());
    }
}
