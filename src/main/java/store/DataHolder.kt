/*
 * Contract for any object that exposes one read-only data value.
 */
package store

import data.Data

interface DataHolder {
    val data: Data
}
