package ads2;

/**
 * This class helps wait until no entries are open before running a fixed action.
 */
public class IdleGate {

    private int depth = 0;
    private Runnable pendingAction;

    public IdleGate() {
        depth = 0;
    }

    /** Opens one more entry; balanced by {@link #exit()}. */
    public synchronized void enter() {
        ++depth;
    }

    /** Leaves one entry and runs the pending action if no entries remain open. */
    public synchronized void exit() {
        --depth;

        runIfIdle();
    }

    /** Sets the action to run once no entries are open; runs it right away if none are. */
    public synchronized void setPendingAction(Runnable action) {
        pendingAction = action;

        runIfIdle();
    }

    private void runIfIdle() {
        if (depth <= 0 && pendingAction != null) {
            pendingAction.run();
        }
    }
}
