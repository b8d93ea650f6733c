package base.ui.page;

/** Whether all permissions of a request were granted. */
public class PermissionResult {
    private final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
