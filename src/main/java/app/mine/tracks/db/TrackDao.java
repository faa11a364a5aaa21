package app.mine.tracks.db;

import androidx.lifecycle.LiveData;

import d.a.b_2;
import d.a.n_2;

import java.util.List;

public interface TrackDao {
    b_2 insert(BrowsingRecord record);

    b_2 delete(BrowsingRecord record);

    b_2 update(BrowsingRecord record);

    LiveData<List<BrowsingRecord>> queryByUser(String userId);

    b_2 clearAll();

    n_2<Integer> countByUser(String userId);

    n_2<BrowsingRecord> findBySku(String userId, long skuId);
}
