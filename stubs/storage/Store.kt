// Stand-in for the library's store type that store/StoreOwner owns.
package storage

interface Store
