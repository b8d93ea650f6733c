/*
 * An activity that keeps one page object per page class and runs the runtime permission flow for
 * PermissionRequest objects. obtainViewModel creates each page once, attaches it to this activity
 * and calls its onCreate. requestPermission either posts a result at once or stores the request
 * under a request code. onRequestPermissionsResult later looks the request up by that code,
 * removes it and posts whether every permission was granted.
 */
package core.voice.app.editor.dialog;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import app.editor.page.PermissionRequest;
import base.ui.page.BasePage;
import base.ui.page.PermissionResult;

/**
 * Activity that owns one page model per class and answers the pages' permission requests.
 */
public class BaseActivity extends AppCompatActivity {
    private final Map<Class<?>, BasePage> pages = new HashMap<>();
    private final SparseArray<PermissionRequest> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    /**
     * The first call for a class builds it with its no-argument constructor, caches it, then calls
     * attach before onCreate; later calls return the cached page, and a class that can't be built
     * throws.
     */
    public <T extends BasePage> T obtainViewModel(Class<T> cls) {
        BasePage page = pages.get(cls);
        if (page == null) {
            try {
                page = cls.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + cls.getName(), e);
            }
            pages.put(cls, page);
            page.attach(this);
            page.onCreate();
        }
        return cls.cast(page);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Posts the result at once when every permission is held, else asks the user. */
    public void requestPermission(PermissionRequest request) {
        // Every listed permission must already be held; an empty list counts as granted.
        boolean granted = true;
        for (String p : request.getPermissions()) {
            granted &= ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            request.permissionResult().postValue(new PermissionResult(true));
            return;
        }
        // Keeps codes between 0 and 255, so they wrap: the 256th request gets 256 & 0xff = 0.
        int code = nextRequestCode++ & 0xff;
        pending.put(code, request);
        ActivityCompat.requestPermissions(this, request.getPermissions(), code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes this activity never stored, or has already answered, are ignored.
        PermissionRequest request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result array, as with an interrupted request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        request.permissionResult().postValue(new PermissionResult(granted));
    }
}
