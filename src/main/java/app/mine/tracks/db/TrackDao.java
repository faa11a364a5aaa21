/*
 * Declares the browsing-record storage operations. Writes and clearAll return Completable,
 * single-value lookups return Single, and the per-user list returns LiveData that refreshes when
 * the table changes.
 */
package app.mine.tracks.db;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface TrackDao {
    Completable insert(BrowsingRecord record);

    Completable delete(BrowsingRecord record);

    Completable update(BrowsingRecord record);

    LiveData<List<BrowsingRecord>> queryByUser(String userId);

    Completable clearAll();

    Single<Integer> countByUser(String userId);

    Single<BrowsingRecord> findBySku(String userId, long skuId);

    /**
     * Alias for findBySku, with the same arguments and the same error when no row matches.
     */
    default Single<BrowsingRecord> findRecord(String userId, long skuId) {
        return findBySku(userId, skuId);
    }
}
