// Stand-in for Facebook's GraphRequestBatch callbacks as TaskDispatcher 8/9 run them.
package fbcore;

import java.util.ArrayList;

public class RequestBatch {
    public final ArrayList<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onBatchCompleted(RequestBatch batch);
    }

    public interface ProgressCallback extends Callback {
        void onBatchProgress();
    }
}
