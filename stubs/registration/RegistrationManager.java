// Stand-in for a Firebase registration manager that CallbackRunnable 26 refreshes.
package registration;

public class RegistrationManager {
    public boolean refreshing;

    public void refresh(boolean force) {
        refreshing = true;
    }
}
