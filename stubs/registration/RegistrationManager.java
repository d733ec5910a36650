// Stand-in for a Firebase registration manager that g_2 26 refreshes.
package registration;

public class RegistrationManager {
    public boolean refreshing;

    public void refresh(boolean force) {
        refreshing = true;
    }
}
