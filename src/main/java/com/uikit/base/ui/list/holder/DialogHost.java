package com.uikit.base.ui.list.holder;

import com.uikit.base.ui.dialog.DialogManager;

/** Something that can show dialogs. */
public interface DialogHost {
    DialogManager getDialogManager();
}
