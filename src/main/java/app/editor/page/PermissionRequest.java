/*
 * Holds the permission names to ask for and the ObservableSource that delivers the answer. The
 * holder reads getPermissions and observes permissionResult.
 */
package app.editor.page;

import base.data.ObservableSource;
import base.ui.page.PermissionResult;

/**
 * Runtime permissions to ask for; the answer is posted to permissionResult().
 */
public class PermissionRequest {
    private final String[] permissions;
    private final ObservableSource<PermissionResult> result = new ObservableSource<>();

    public PermissionRequest(String... permissions) {
        // The varargs array itself is kept, not a copy.
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public ObservableSource<PermissionResult> permissionResult() {
        return result;
    }
}
