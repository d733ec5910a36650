/*
 * Data holder that also exposes a read-only store beside its data.
 */
package store

import storage.Store

interface StoreOwner : DataHolder {
    val store : Store
}
