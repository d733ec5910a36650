package app.analytics.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every bucket is indexed by bucket type and then by sequence.  That is, for every bucket type,
 * there is a sequence map.  If we store into an existing and matching bucket, the two buckets
 * are merged.  In the case of entries present in both buckets, the latest seen will be
 * the one the we ultimately store.
 */
public final class ReportStore {
    //For every bucket, we have an index by sequence. The key here is bucket/sequence
    public HashMap queue;
    //We ultimately deal with buckets that are flattened.  This is storage for flattened buckets.
    public HashMap stored;
    /**
     * Holds the same entries as stored, but reset empties it while stored is kept.
     */
    public HashMap snapshot;

    public ReportStore() {
        // reset fills queue and snapshot for every type; stored is made only here, so reset never
        // clears it.
        synchronized (this) {
            reset();

            stored = new HashMap();
            //load our expected buckets.
            for (BucketType bucketType : BucketType.all()) {
                stored.put(bucketType, new HashMap());
            }
        }
    }

    /**
     * Collects all buckets held in the given queue.
     */
    public final synchronized List<ReportBucket> collect(Map<BucketType, SparseArray<ReportBucket>> queue) {
        // Types come in HashMap order; within a type, SparseArray gives buckets in ascending
        // sequence order.
        List<ReportBucket> reportBuckets = new ArrayList();
        for (SparseArray<ReportBucket> byTypeQueue : queue.values()) {
            for (int i = 0; i < byTypeQueue.size(); i++) {
                reportBuckets.add(byTypeQueue.valueAt(i));
            }
        }
        return reportBuckets;
    }

    /**
     * Merges the buckets into the queue and saves their entries.
     *
     * @param buckets buckets to store
     */
    public final synchronized void storeAll(List<ReportBucket> buckets) {
        // A null or empty list leaves the store unchanged.
        if (buckets != null && buckets.isEmpty() == false) {
            //collect the buckets into the queue
            mergeIntoQueue(buckets, this.queue);
            // Merging first matters: mergeFrom adds the older bucket's extra keys to the new one,
            // so saveEntries stores those keys too.
            saveEntries(buckets);
        }
    }

    public final synchronized void mergeIntoQueue(List<ReportBucket> buckets, Map<BucketType, SparseArray<ReportBucket>> queue) {
        //collect the buckets into the queue.
        for (ReportBucket aBucket : buckets) {
            int sequence = aBucket.sequence;
            BucketType type = aBucket.type;
            // Works on the map passed in, which need not be this.queue.
            SparseArray<ReportBucket> byTypeQueue = queue.get(type);
            //create a queue by type if we don't already have one
            if (byTypeQueue ==null) {
                byTypeQueue = new SparseArray<>();
                queue.put(type, byTypeQueue);
            }

            ReportBucket existing = byTypeQueue.get(sequence);
            if (existing != null) {
                //merge the newly seen bucket with the existing bucket
                aBucket.mergeFrom(existing);
            }
            //store everything into the queue
            byTypeQueue.put(sequence, aBucket);
        }
    }
    /**
     * Saves the entries of every bucket into the stored and snapshot maps.
     *
     * @param buckets buckets to save
     */
    public final synchronized void saveEntries(List<ReportBucket> buckets) {
        for (ReportBucket aBucket : buckets) {
            BucketType bucketType = aBucket.type;
            // Types not created in the constructor get their maps here on first use.
            HashMap storedEntries = (HashMap) stored.get(bucketType);
            //create if we don't have
            if (storedEntries == null) {
                storedEntries = new HashMap();
                stored.put(bucketType, storedEntries);
            }
            HashMap snapshotEntries = (HashMap) snapshot.get(bucketType);
            if (snapshotEntries == null) {
                snapshotEntries = new HashMap();
                snapshot.put(bucketType, snapshotEntries);
            }
            Iterator iterator = aBucket.entries.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry) iterator.next();
                String key = entry.getKey();
                EntryValue bucketEntry = (EntryValue) entry.getValue();

                // Save value
                storedEntries.put(key, bucketEntry);
                snapshotEntries.put(key, bucketEntry);
            }
        }
    }

    /**
     * @return the bucket types that have queued buckets.
     */
    public final synchronized List<BucketType> typesWithEvents() {
        List<BucketType> typesWithEvents = new ArrayList();
        // reset puts an empty SparseArray for every type, so the size check keeps only types with
        // queued buckets.
        for (Map.Entry<BucketType,SparseArray<ReportBucket>> entry : (Set<Map.Entry<BucketType, SparseArray<ReportBucket>>>) queue.entrySet()) {
            if (entry.getValue().size() > 0) {
                typesWithEvents.add(entry.getKey());
            }
        }
        return typesWithEvents;

    }

    /**
     * Counts buckets, not entries; buckets sharing type and sequence were merged and count once.
     */
    public final synchronized int countEvents() {
        int eventCount = 0;
        Iterator iterator = this.queue.values().iterator();

        while(iterator.hasNext()) {
            SparseArray<ReportBucket> eventMap = (SparseArray)iterator.next();
            eventCount += eventMap.size();
        }

        return eventCount;
    }

    /**
     * Drops queued buckets and snapshot entries for all types; stored is untouched.
     */
    public final synchronized void reset() {
        //initialize the queues
        this.queue = new HashMap<>();
        this.snapshot = new HashMap<>();
        for (BucketType type : BucketType.all()) {
            queue.put(type, new SparseArray<>());
            snapshot.put(type, new HashMap());
        }
    }
}
