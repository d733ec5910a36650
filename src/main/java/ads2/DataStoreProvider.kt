package ads2

import android.content.Context

/**
 * Built with the ads manager's context; holds nothing the ad layer reads yet.
 */
class DataStoreProvider(context: Context)
