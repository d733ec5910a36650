// Stand-in for Facebook's GraphRequestBatch progress callback as TaskDispatcher 9 calls it: the served OnProgressCallback's onBatchProgress takes the batch and two counts, this one none.
package fbcore;

import com.facebook.GraphRequestBatch;

public class RequestBatch {
    public interface ProgressCallback extends GraphRequestBatch.Callback {
        void onBatchProgress();
    }
}
