// Stand-in for an unknown SDK's load request (TaskRunner 24).
package loader;

public class LoadRequest {
    public boolean done;
}
