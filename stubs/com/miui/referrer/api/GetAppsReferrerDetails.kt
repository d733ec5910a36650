// Stand-in for the store install-referrer details that AppsFlyer reads (never handed out: the client never connects).
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String
)
