// Stand-in name for Facebook's FacebookException (TaskDispatcher 7).
package fbcore;

public class SdkException extends RuntimeException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
