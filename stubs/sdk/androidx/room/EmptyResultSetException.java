package androidx.room;

/**
 * Stand-in for androidx.room:room-rxjava2's EmptyResultSetException (see RxRoom): thrown by a generated Single query
 * that finds no row.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
