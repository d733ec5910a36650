// Stand-in for an unknown SDK engine's listener (TaskRunner 22/23).
package engine;

public interface EngineListener {
    void onEvent(EngineEvent event);
}
