/*
 * Each construction overwrites the static field with the given context's application context.
 */
package agent;

import android.content.Context;

/**
 * The application context, kept where the analytics agent reads it.
 */
public final class AgentContext {
    public static Context context;

    public AgentContext(Context context) {
        AgentContext.context = context.getApplicationContext();
    }
}
