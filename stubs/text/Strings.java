// Stand-in for the shrinker's shared string-building helpers that library copies (app/util, app/analytics/core) call.
package text;

public final class Strings {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(StringBuilder builder, String... parts) {
        return appendAll(builder, parts);
    }

    /** The directory of a session's files under the SDK context's files directory. */
    public static StringBuilder directoryFor(String sessionId) {
        return new StringBuilder(agent.AgentContext.context.getFilesDir().getPath())
                .append(java.io.File.separator).append(".sessions").append(java.io.File.separator).append(sessionId);
    }
}
