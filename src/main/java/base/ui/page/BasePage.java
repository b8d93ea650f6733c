/*
 * Page model tied to a BaseActivity through attach, which must run before any other call because
 * every method reaches the host. The lifecycle comes straight from the host, so observers
 * registered on the page stop with the activity. The loading dialog and the DialogManager are
 * created on first use and reused afterwards, and permission requests are handed to the host.
 */
package base.ui.page;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.editor.page.PermissionRequest;
import com.app.voice.editor.dialog.DialogConfig;
import com.uikit.base.ui.dialog.DialogHandle;
import com.uikit.base.ui.dialog.DialogManager;
import com.uikit.base.ui.list.holder.DialogHost;
import core.voice.app.editor.dialog.BaseActivity;

/**
 * A page model made by BaseActivity.obtainViewModel: it lives with its activity (same lifecycle)
 * and shows dialogs, loading and permission requests over it.
 */
public class BasePage extends BaseObservable implements LifecycleOwner, DialogHost {
    private BaseActivity host;
    private DialogManager dialogManager;
    private ProgressDialog loading;

    /** Called once by obtainViewModel, before onCreate. */
    public void attach(BaseActivity host) {
        this.host = host;
    }

    public void onCreate() {
    }

    public BaseActivity getHostActivity() {
        return host;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return host.getLifecycle();
    }

    public void showLoading(String message) {
        if (loading == null) {
            // Created once and kept non-cancelable so that back does not hide it; later calls only
            // change the message.
            loading = new ProgressDialog(host);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        // Skips showing on a finishing activity, and never shows an already visible dialog a
        // second time.
        if (!loading.isShowing() && !host.isFinishing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public DialogHandle showDialog(DialogConfig config) {
        return getDialogManager().show(config);
    }

    @Override
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(host);
        }
        return dialogManager;
    }

    public PermissionRequest requestPermission(PermissionRequest request) {
        // Returns the same request, so the caller can keep working with it after handing it to the
        // host.
        host.requestPermission(request);
        return request;
    }
}
