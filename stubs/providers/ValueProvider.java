// Stand-in for Firebase's inject.Provider as TaskDispatcher 15 names it.
package providers;

public interface ValueProvider {
    Object get();
}
