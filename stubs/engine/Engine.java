// Stand-in for an unknown SDK engine whose events TaskRunner 22 delivers.
package engine;

public class Engine {
    public EngineListener listener;

    public static final class Tasks {
        private Tasks() {
        }

        public static void deliver(Engine engine, EngineEvent event) {
            if (engine.listener != null) {
                engine.listener.onEvent(event);
            }
        }
    }
}
