// Stand-in for an unknown SDK engine's event (TaskRunner 22).
package engine;

public class EngineEvent {
}
