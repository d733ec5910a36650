// Stand-in for an unknown SDK's loader that TaskRunner 24 completes a request on.
package loader;

public class Loader {
    public LoadRequest current;

    public static void complete(Loader loader, LoadRequest request) {
        request.done = true;
        if (loader.current == request) {
            loader.current = null;
        }
    }
}
