/*
 * Builds a POST Graph request that uploads an image to me/staging_resources, with the image as the
 * single "file" parameter. The Uri's scheme decides how the bytes are supplied. A file Uri with a
 * path is opened as a read-only descriptor, and a content Uri is wrapped as it is. Any other Uri
 * throws FacebookException.
 */
package sharing

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.FacebookException
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

object StagingResourceRequest {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun buildStagingRequest(
        token: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback,
    ): GraphRequest {
        val method = HttpMethod.POST
        val path = imageUri.path
        // The scheme check ignores case, so FILE matches. A file Uri whose path is null skips this
        // branch, fails the content check, and throws.
        return when {
            "file".equals(imageUri.scheme, ignoreCase = true) && path != null -> {
                // The file is opened here, so a missing file throws FileNotFoundException before
                // any request is built.
                val fd = ParcelFileDescriptor
                    .open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val resource = GraphRequest.ParcelableResourceWithMimeType(fd, null)
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)
                GraphRequest(token, "me/staging_resources", parameters, method, callback)
            }
            "content".equals(imageUri.scheme, ignoreCase = true) -> {
                // Only the Uri is wrapped, so nothing is opened while the request is built.
                val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri, null)
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)
                GraphRequest(token, "me/staging_resources", parameters, method, callback)
            }
            else -> throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }
}
