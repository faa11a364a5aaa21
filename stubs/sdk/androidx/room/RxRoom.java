package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for androidx.room:room-rxjava2's RxRoom (the registry serves no 2.3.x room-rxjava2, and its 2.0.0 lacks
 * createSingle). Only what the app's generated DAO calls.
 */
public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
