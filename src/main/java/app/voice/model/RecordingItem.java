/*
 * Wraps one recording file, optionally paired with a source file, as a data-binding model for a
 * list row. Click handlers open confirm or input dialogs through the row holder's DialogHost. On
 * confirm they drive the shared EditorViewModel.instance by setting its current item and state, or
 * remove the item through AppState. Renaming moves the file on disk before updating name, which
 * alone decides equals and hashCode.
 */
package app.voice.model;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Observer;

import app.ui.binding.RenameDialogBinding;
import app.editor.AppState;
import app.editor.EditorViewModel;
import app.editor.control.TimeFormatter;
import app.editor.page.ExportPage;
import base.data.ObservableSource;
import base.ui.AppInitializer;
import base.ui.page.DialogResult;
import com.app.voice.editor.dialog.DialogConfig;
import com.app.voice.editor.dialog.InputDialogConfig;
import com.uikit.base.ui.dialog.DialogHandle;
import com.uikit.base.ui.dialog.DialogManager;
import com.uikit.base.ui.list.holder.BindingHolder;
import com.uikit.base.ui.list.holder.DialogHost;

import com.weiw.voicer.R;

import java.io.File;
import java.util.Objects;

public class RecordingItem extends BaseObservable {

    /**
     * Row play flag. 1 counts as playing for rename, delete and play toggling, and 0 and 2 both
     * show the paused icon. Change it through setPlayState so bound views refresh.
     */
    public int playState = 0;
    /**
     * Null when built from a single file, which makes isRecordOnly true and leaves deleteFiles
     * with only file to remove.
     */
    private File sourceFile;
    private File file;
    private long lastModified;
    private String name;

    public RecordingItem(File file) {
        this.file = file;
        this.name = file.getName();
    }

    public RecordingItem(File source, File target) {
        this.sourceFile = source;
        this.file = target;
        this.name = target.getName();
    }

    /**
     * Shows the play-confirmation dialog and returns its result stream for the caller to observe.
     * Show mode -1 is applied when the editor is idle or holds a current item other than the empty
     * item.
     */
    private ObservableSource<DialogResult> buildPlayConfirmDialog(DialogManager dialogs, View view) {
        DialogConfig config = new DialogConfig.Builder()
                .setTitle("\u64ad\u653e\u5f39\u6846")
                .setMessage("\u82e5\u64ad\u653e\u5c06\u8986\u76d6\u5f53\u524d\u6b63\u5728\u64ad\u653e\u6216\u5f55\u97f3\u7684\u58f0\u97f3\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u64ad\u653e\u65b0\u6587\u4ef6\u3002")
                .build();
        DialogHandle pop = dialogs.show(config);
        EditorViewModel editorViewModel = EditorViewModel.instance;
        if (editorViewModel.getState() == R.attr.state_idle || editorViewModel.getCurrentItem() != EditorViewModel.emptyItem)
            pop.setShowMode(-1);

        return pop.result();
    }

    @Bindable
    public String getDisplayName() {
        return this.name;
    }

    public static String getFileName(RecordingItem item) {
        return item.name;
    }

    /**
     * Maps 0 and 2 to the paused attribute and 1 to the playing attribute. Any other value is
     * returned unchanged as the icon id.
     */
    @Bindable
    public int getPlayStateIcon() {
        switch (this.playState) {
            case 2:
            case 0:
                return R.attr.state_paused;
            case 1:
                return R.attr.state_playing;
            default:
                return this.playState;
        }
    }

    @Bindable
    public String getDurationText() {
        long duration = TimeFormatter.getDurationMs(file.length());
        return TimeFormatter.format(duration);
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        // The field is assigned before binding id 21 is raised, so observers read the new state.
        notifyPropertyChanged(21);
    }

    public File getFile() {
        return file;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * With no stored timestamp and a missing file, both sides are 0 and the file reads as
     * unmodified.
     */
    public boolean isFileModified() {
        // True when the file's current timestamp differs from the value stored by setLastModified.
        return file.lastModified() != lastModified;
    }

    /**
     * Moves the file to newName in the same directory. An existing target is refused with a toast
     * and nothing changes. name and file are replaced only after renameTo succeeds, so a failed
     * move leaves the item on the old file.
     */
    private boolean renameFile(String newName) {
        File newFile = new File(file.getParent(), newName);
        if (newFile.exists()) {
            AppInitializer.showToast("\u6587\u4ef6\u5df2\u5b58\u5728");
            return false;
        }
        if (file.renameTo(newFile)) {
            this.name = newName;
            this.file = newFile;
            notifyPropertyChanged(12);
            notifyPropertyChanged(5);
            return true;
        }
        AppInitializer.showToast("\u91cd\u547d\u540d\u5931\u8d25");
        return false;
    }

    public File getSourceFile() {
        return sourceFile;
    }

    public boolean isRecordOnly() {
        return sourceFile == null;
    }

    public void deleteFiles() {
        if (sourceFile != null)
            sourceFile.delete();
        if (file != null)
            file.delete();
    }

    /**
     * Refused with a toast while playState is 1. The observer trims the input and dismisses at
     * once if the name is unchanged. If invokeRename fails, the dialog stays open for another
     * edit.
     */
    public void onRenameClick(final View view, BindingHolder holder) {
        if (playState == 1) {
            AppInitializer.showToast("\u6b63\u5728\u64ad\u653e\u5f55\u97f3\uff0c\u6682\u4e0d\u80fd\u91cd\u547d\u540d\uff5e");
            return;
        }
        final DialogHost host = (DialogHost) holder.getHost();
        final InputDialogConfig config = new InputDialogConfig.Builder()
                .setTitle(R.string.rename)
                .setText(name)
                .build();

        host.getDialogManager().show(config)
                .result()
                .observe(new Observer<DialogResult>() {
                    @Override
                    public void onChanged(DialogResult result) {
                        final String newName = config.getInput().trim();
                        if (!TextUtils.equals(RecordingItem.getFileName(RecordingItem.this), newName)) {
                            Log.e("voice", "rename : " + newName + " to " + RecordingItem.getFileName(RecordingItem.this));
                            if (!invokeRename(RecordingItem.this, newName)) {
                                return;
                            }
                        }
                        result.dismiss();
                    }
                });

        // Runs right after the dialog is shown. The holder's binding must be a
        // RenameDialogBinding, whose name field is enabled and focused.
        RenameDialogBinding binding = (RenameDialogBinding) holder.getBinding();
        binding.nameInput.setEnabled(true);
        binding.nameInput.requestFocus();
    }

    /**
     * Calls the item's private renameFile and passes back its success flag.
     */
    public static boolean invokeRename(RecordingItem item, String name) {
        return item.renameFile(name);
    }

    /**
     * On confirm, a playing item (playState 1) first resets the editor to idle with the empty
     * item, and then AppState.removeRecording drops it. The dialog is dismissed either way.
     */
    public void onDeleteClick(View view, BindingHolder holder) {
        final DialogHost host = (DialogHost) holder.getHost();
        DialogConfig config = new DialogConfig.Builder()
                .setTitle("\u5220\u9664\u786e\u8ba4\u5f39\u6846")
                .setMessage("\u8bf7\u786e\u8ba4\u662f\u5426\u5220\u9664\u3002")
                .setNegativeText("\u53d6\u6d88")
                .setPositiveText("\u5220\u9664")
                .build();
        DialogHandle pop = host.getDialogManager().show(config);
        pop.result()
                .observe(new Observer<DialogResult>() {
                    @Override
                    public void onChanged(DialogResult result) {
                        if (result.isConfirmed()) {
                            if (RecordingItem.this.playState == 1) {
                                EditorViewModel editorViewModel = EditorViewModel.instance;
                                editorViewModel.setState(R.attr.state_idle);
                                editorViewModel.setCurrentItem(EditorViewModel.emptyItem);
                            }
                            AppState.removeRecording(RecordingItem.this);
                        }
                        result.dismiss();
                    }
                });
    }

    /**
     * Any state other than 0 or 2 pauses at once with no dialog; for example, 1 becomes 2 and the
     * editor goes to paused. From 0 or 2, confirming makes this item current before the state is
     * set to playing.
     */
    public void onPlayClick(View view, BindingHolder holder) {
        if (playState != 2 && playState != 0) {
            setPlayState(2);
            EditorViewModel.instance.setState(R.attr.state_paused);
        } else {
            buildPlayConfirmDialog(((DialogHost) holder.getHost()).getDialogManager(), view)
                    .observe(new Observer<DialogResult>() {
                        @Override
                        public void onChanged(DialogResult result) {
                            result.dismiss();
                            if (result.isConfirmed()) {
                                EditorViewModel editorViewModel = EditorViewModel.instance;
                                editorViewModel.setCurrentItem(RecordingItem.this);
                                editorViewModel.setState(R.attr.state_playing);
                            }
                        }
                    });
        }
    }

    /**
     * After confirm, this item becomes current, the editor is paused, and prepareExport runs
     * before ExportPage opens through the same dialog manager.
     */
    public void onStopClick(View view, BindingHolder holder) {
        final DialogHost host = (DialogHost) holder.getHost();
        buildPlayConfirmDialog(host.getDialogManager(), view)
                .observe(new Observer<DialogResult>() {
                    @Override
                    public void onChanged(DialogResult result) {
                        result.dismiss();
                        if (result.isConfirmed()) {
                            EditorViewModel editorViewModel = EditorViewModel.instance;
                            editorViewModel.setCurrentItem(RecordingItem.this);
                            editorViewModel.setState(R.attr.state_paused);
                            editorViewModel.prepareExport();
                            host.getDialogManager().show(new ExportPage());
                        }
                    }
                });
    }

    /**
     * Only name counts, so items whose files share a name in different directories are equal, and
     * a rename changes the hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordingItem item = (RecordingItem) o;
        return Objects.equals(name, item.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
