/*
 * Groups string-keyed entries under a bucket type and a sequence number. Equality and hash use
 * only type and sequence, not count or entries. Ordering puts PRIMARY buckets before other types
 * and otherwise sorts by sequence.
 */
package app.analytics.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ReportBucket implements Comparable {
    public BucketType type;
    public int count;
    public int sequence;
    public HashMap entries;

    public ReportBucket(BucketType type) {
        this.entries = new HashMap();
        this.type = type;
    }

    /**
     * Only keys this bucket does not already have are copied, so on a clash this bucket's own
     * value is kept.
     */
    public final void mergeFrom(@NonNull ReportBucket from) {
        Iterator iterator = from.entries.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            if (!this.entries.containsKey(key)) {
                this.entries.put(key, (EntryValue)entry.getValue());
            }
        }

    }

    public final int compareTo(@NonNull Object o) {
        ReportBucket other = (ReportBucket)o;
        // Example: a PRIMARY bucket against another type gives -1. Two buckets of the same type
        // with sequences 5 and 3 give 2, which sorts the sequence-3 bucket first.
        return this.type != other.type ? this.type == BucketType.PRIMARY ? -1 : 1 : this.sequence - other.sequence;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ReportBucket)) {
            return false;
        } else {
            ReportBucket other = (ReportBucket)o;
            return this.type == other.type && this.sequence == other.sequence;
        }
    }

    public final int hashCode() {
        return this.type.hashCode() * 31 + this.sequence;
    }

    public final String toString() {
        return this.type + ":" + this.sequence + ":" + this.count;
    }
}
