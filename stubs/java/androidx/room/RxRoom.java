// Stands for androidx.room:room-rxjava2 2.3.0 (not served; its served 2.0.0 lacks createSingle and 2.8.x needs
// room-runtime 2.8): only RxRoom.createSingle, which the checked-in generated DAOs call. Runs the query when subscribed;
// a failing query (or a null result) ends the Single with an error, as in Room.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> emitter.onSuccess(callable.call()));
    }
}
