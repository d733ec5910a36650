package app.ads.openapp

import ads2.AdResultCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Adapter chuyển đổi AdResultCallback<AppOpenAd> thành AdResultCallback<Unit>.
 *
 * @param listener Callback để xử lý kết quả thành công hoặc thất bại.
 */
internal class AppOpenResultAdapter(private val listener: AdResultCallback<Unit>?) :
    AdResultCallback<AppOpenAd> {
    /**
     * Xử lý kết quả thành công.
     *
     * @param data Đối tượng AppOpenAd được tải thành công.
     */
    override fun onSuccess(data: AppOpenAd) {
        // The loaded ad is dropped; callers learn only that loading succeeded.
        listener?.onSuccess(Unit)
    }

    /**
     * Xử lý kết quả thất bại.
     *
     * @param e Ngoại lệ xảy ra khi quá trình nạp thất bại.
     */
    override fun onFailure(e: Exception) {
        // Errors pass through unchanged; a null listener ignores both outcomes.
        listener?.onFailure(e)
    }
}
