// Stand-in for fragment's FragmentStrictMode policy (TaskDispatcher 0 calls the policy's violation listener).
package app.dispatch;

public final class StrictModeRules {
    private StrictModeRules() {
    }

    public static final class Policy {
        public final ViolationListener listener;

        public Policy(ViolationListener listener) {
            this.listener = listener;
        }
    }

    public interface ViolationListener {
        void onViolation();
    }
}
