/*
 * Resolves Android layout resource ids and root-view tags to the generated ViewDataBinding for
 * each layout. A static SparseIntArray turns a resource id into a local index from 1 to 22.
 * getDataBinder switches on that index and checks the root view's tag string before constructing
 * the binding. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads variable names from VariableNames. Every
 * table is filled in a static initializer when its class loads.
 */
package com.bs.cvoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityDocumentBinding;
import app.ui.binding.ActivityFeedbackBinding;
import app.ui.binding.ActivityFloatWindowSettingsBinding;
import app.ui.binding.ActivityMineBinding;
import app.ui.binding.ActivityTitleBinding;
import app.ui.binding.ActivityVipBinding;
import app.ui.binding.DialogEditBinding;
import app.ui.binding.DialogNormalLayoutBinding;
import app.ui.binding.DialogPayPlatformBinding;
import app.ui.binding.DialogSendOtherBinding;
import app.ui.binding.DialogSimpleBinding;
import app.ui.binding.ItemImportBinding;
import app.ui.binding.ItemSelectImageBinding;
import app.ui.binding.ItemSoundBackgroundBinding;
import app.ui.binding.ItemSoundTypeBinding;
import app.ui.binding.ItemVoicePackageItemBinding;
import app.ui.binding.VoiceActivityBinding;
import app.ui.binding.VoiceItemBinding;
import app.ui.binding.ViewBoundWindowVoiceItemBinding;
import app.ui.binding.WindowDebugBinding;
import app.ui.binding.WindowProgressBinding;
import app.ui.binding.WindowVoiceBinding;

import com.weiw.voicer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes used as switch cases. They start at 1 because SparseIntArray.get returns 0 for
     * a missing key, and getDataBinder treats 0 as "not one of these layouts"; a constant of 0
     * could never be told apart from a miss.
     */
    private static final int LAYOUT_ACTIVITY_DOCUMENT = 1;

    private static final int LAYOUT_ACTIVITY_FEEDBACK = 2;

    private static final int LAYOUT_ACTIVITY_FLOAT_WINDOW_SETTINGS = 3;

    private static final int LAYOUT_ACTIVITY_MAIN = 4;

    private static final int LAYOUT_ACTIVITY_MINE = 5;

    private static final int LAYOUT_ACTIVITY_TITLE = 6;

    private static final int LAYOUT_ACTIVITY_VIP = 7;

    private static final int LAYOUT_DIALOG_EDIT = 8;

    private static final int LAYOUT_DIALOG_NORMAL_LAYOUT = 9;

    private static final int LAYOUT_DIALOG_PAY_PLATFORM = 10;

    private static final int LAYOUT_DIALOG_SEND_OTHER = 11;

    private static final int LAYOUT_DIALOG_SIMPLE = 12;

    private static final int LAYOUT_ITEMIMPORT = 13;

    private static final int LAYOUT_ITEMSELECTIMAGE = 14;

    private static final int LAYOUT_ITEMSOUNDBACKGROUND = 15;

    private static final int LAYOUT_ITEMSOUNDTYPE = 16;

    /**
     * Its case builds VoiceItemBinding, not a class named after this layout.
     */
    private static final int LAYOUT_ITEMSOUNDTYPECHECKED = 17;

    private static final int LAYOUT_ITEMVOICEPACKAGEITEM = 18;

    private static final int LAYOUT_VIEWBOUNDWINDOWVOICEITEM = 19;

    private static final int LAYOUT_WINDOWDEBUG = 20;

    private static final int LAYOUT_WINDOWPROGRESS = 21;

    private static final int LAYOUT_WINDOWVOICE = 22;

    /**
     * Capacity 22 matches the 22 put calls below, so filling the array never grows it.
     */
    private static final SparseIntArray LAYOUT_IDS_BY_ID = new SparseIntArray(22);

    static {
        // Resource ids are large, arbitrary ints, so a sorted sparse array (binary-searched on
        // get) maps them to the small indexes instead of a plain array.
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_document, LAYOUT_ACTIVITY_DOCUMENT);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_feedback, LAYOUT_ACTIVITY_FEEDBACK);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_float_window_settings, LAYOUT_ACTIVITY_FLOAT_WINDOW_SETTINGS);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_mine, LAYOUT_ACTIVITY_MINE);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_title, LAYOUT_ACTIVITY_TITLE);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.activity_vip, LAYOUT_ACTIVITY_VIP);
        // R here is the imported com.weiw.voicer.R, the same class the neighbouring lines name in
        // full.
        LAYOUT_IDS_BY_ID.put(R.layout.dialog_edit, LAYOUT_DIALOG_EDIT);
        LAYOUT_IDS_BY_ID.put(R.layout.dialog_normal_layout, LAYOUT_DIALOG_NORMAL_LAYOUT);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.dialog_pay_platform, LAYOUT_DIALOG_PAY_PLATFORM);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.dialog_send_other, LAYOUT_DIALOG_SEND_OTHER);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.dialog_simple, LAYOUT_DIALOG_SIMPLE);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.item_import, LAYOUT_ITEMIMPORT);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.item_select_image, LAYOUT_ITEMSELECTIMAGE);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.item_sound_background, LAYOUT_ITEMSOUNDBACKGROUND);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.item_sound_type, LAYOUT_ITEMSOUNDTYPE);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.item_sound_type_checked, LAYOUT_ITEMSOUNDTYPECHECKED);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.item_voice_package_item, LAYOUT_ITEMVOICEPACKAGEITEM);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.view_bound_window_voice_item, LAYOUT_VIEWBOUNDWINDOWVOICEITEM);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.window_debug, LAYOUT_WINDOWDEBUG);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.window_progress, LAYOUT_WINDOWPROGRESS);
        LAYOUT_IDS_BY_ID.put(com.weiw.voicer.R.layout.window_voice, LAYOUT_WINDOWVOICE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 for the two mappers added below: the androidx base-adapters mapper and the
        // one in com.zero.common. Each call creates new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zero.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the name up by the integer variable id that VariableNames uses as its key.
     */
    @Override
    public String convertBrIdToString(int variableId) {
        // SparseArray.get gives null for any id outside 0 to 22.
        return VariableNames.NAMES_BY_ID.get(variableId);
    }

    /**
     * Builds the binding for a single root view. Example: layoutId = R.layout.dialog_edit gives
     * index 8, so the tag must equal "layout/dialog_edit_0", or IllegalArgumentException is
     * thrown. A layoutId that is not in the table gives 0, and the method returns null without
     * reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS_BY_ID.get(layoutId);
        // Index 0 means the id was not found; such ids skip straight to the final return null.
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch, so any known layout whose root has no tag
            // throws RuntimeException, whatever its index.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on a fixed string with the tag as the argument. A tag that is
            // not a String therefore fails the match and reaches the throw instead of causing a
            // cast error.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITY_DOCUMENT: {
                    if ("layout/activity_document_0".equals(tag)) {
                        return new ActivityDocumentBinding(bindingComponent, view);
                    }
                    // The message includes the received tag, so a mismatch shows what the view
                    // actually carried.
                    throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_FEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_FLOAT_WINDOW_SETTINGS: {
                    if ("layout/activity_float_window_settings_0".equals(tag)) {
                        return new ActivityFloatWindowSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_float_window_settings is invalid. Received: " + tag);
                }
                // activity_main builds VoiceActivityBinding, not a class named after the layout.
                case LAYOUT_ACTIVITY_MAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new VoiceActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MINE: {
                    if ("layout/activity_mine_0".equals(tag)) {
                        return new ActivityMineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_TITLE: {
                    if ("layout/activity_title_0".equals(tag)) {
                        return new ActivityTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_title is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_VIP: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_EDIT: {
                    if ("layout/dialog_edit_0".equals(tag)) {
                        return new DialogEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_NORMAL_LAYOUT: {
                    if ("layout/dialog_normal_layout_0".equals(tag)) {
                        return new DialogNormalLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_normal_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_PAY_PLATFORM: {
                    if ("layout/dialog_pay_platform_0".equals(tag)) {
                        return new DialogPayPlatformBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay_platform is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_SEND_OTHER: {
                    if ("layout/dialog_send_other_0".equals(tag)) {
                        return new DialogSendOtherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_send_other is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_SIMPLE: {
                    if ("layout/dialog_simple_0".equals(tag)) {
                        return new DialogSimpleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMIMPORT: {
                    if ("layout/item_import_0".equals(tag)) {
                        return new ItemImportBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_import is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSELECTIMAGE: {
                    if ("layout/item_select_image_0".equals(tag)) {
                        return new ItemSelectImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSOUNDBACKGROUND: {
                    if ("layout/item_sound_background_0".equals(tag)) {
                        return new ItemSoundBackgroundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sound_background is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSOUNDTYPE: {
                    if ("layout/item_sound_type_0".equals(tag)) {
                        return new ItemSoundTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sound_type is invalid. Received: " + tag);
                }
                // item_sound_type_checked builds VoiceItemBinding.
                case LAYOUT_ITEMSOUNDTYPECHECKED: {
                    if ("layout/item_sound_type_checked_0".equals(tag)) {
                        return new VoiceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sound_type_checked is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMVOICEPACKAGEITEM: {
                    if ("layout/item_voice_package_item_0".equals(tag)) {
                        return new ItemVoicePackageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_voice_package_item is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWBOUNDWINDOWVOICEITEM: {
                    if ("layout/view_bound_window_voice_item_0".equals(tag)) {
                        return new ViewBoundWindowVoiceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bound_window_voice_item is invalid. Received: " + tag);
                }
                case LAYOUT_WINDOWDEBUG: {
                    if ("layout/window_debug_0".equals(tag)) {
                        return new WindowDebugBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for window_debug is invalid. Received: " + tag);
                }
                case LAYOUT_WINDOWPROGRESS: {
                    if ("layout/window_progress_0".equals(tag)) {
                        return new WindowProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for window_progress is invalid. Received: " + tag);
                }
                case LAYOUT_WINDOWVOICE: {
                    if ("layout/window_voice_0".equals(tag)) {
                        return new WindowVoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for window_voice is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is missing from LAYOUT_IDS_BY_ID, since the table holds only
        // indexes 1 to 22 and each of those 22 cases either returns or throws.
        return null;
    }

    /**
     * Multi-root variant that never constructs a binding. For a known layout it requires the first
     * view to carry a tag and throws RuntimeException otherwise; every other path returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before views[0] is read, so a null or empty array cannot cause an index or
        // null-pointer error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS_BY_ID.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder. Example: "layout/window_voice_0" gives
     * R.layout.window_voice, while a null or unknown tag gives 0, the same "not found" value used
     * elsewhere in this class.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key makes get return null, which is mapped to 0 here rather than unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds names keyed by binding variable id. Id 0 is "_all", and ids 1 to 22 run in
     * alphabetical order of name.
     */
    public static class VariableNames {
        /**
         * Capacity 23 covers ids 0 through 22 without growth.
         */
        public static final SparseArray<String> NAMES_BY_ID = new SparseArray<String>(23);

        static {
            NAMES_BY_ID.put(0, "_all");
            NAMES_BY_ID.put(1, "backgroundVolume");
            NAMES_BY_ID.put(2, "collapse");
            NAMES_BY_ID.put(3, "data");
            NAMES_BY_ID.put(4, "enableFloatWindow");
            NAMES_BY_ID.put(5, "fileLength");
            NAMES_BY_ID.put(6, "floatWindowStateDescription");
            NAMES_BY_ID.put(7, "holder");
            NAMES_BY_ID.put(8, "leftRecordTime");
            NAMES_BY_ID.put(9, "max");
            NAMES_BY_ID.put(10, "mode");
            NAMES_BY_ID.put(11, "model");
            NAMES_BY_ID.put(12, "name");
            NAMES_BY_ID.put(13, "progress");
            NAMES_BY_ID.put(14, "rightRecordTime");
            NAMES_BY_ID.put(15, "settings");
            NAMES_BY_ID.put(16, "showText");
            NAMES_BY_ID.put(17, "speed");
            NAMES_BY_ID.put(18, "state");
            NAMES_BY_ID.put(19, "stateDescription");
            NAMES_BY_ID.put(20, "viewModel");
            NAMES_BY_ID.put(21, "voiceState");
            NAMES_BY_ID.put(22, "voiceVolume");
        }

        /**
         * The private constructor keeps this a holder of static data only.
         */
        private VariableNames() {}
    }

    /**
     * Tag-string to resource-id table read by getLayoutId. Its keys are the same strings that
     * getDataBinder compares against, so a tag accepted there resolves here to the same layout.
     */
    public static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 22 becomes a 32-slot table with a resize threshold of 24, so the
         * 22 puts below cause no rehash.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            sKeys.put("layout/activity_document_0", com.weiw.voicer.R.layout.activity_document);
            sKeys.put("layout/activity_feedback_0", com.weiw.voicer.R.layout.activity_feedback);
            sKeys.put("layout/activity_float_window_settings_0", com.weiw.voicer.R.layout.activity_float_window_settings);
            sKeys.put("layout/activity_main_0", com.weiw.voicer.R.layout.activity_main);
            sKeys.put("layout/activity_mine_0", com.weiw.voicer.R.layout.activity_mine);
            sKeys.put("layout/activity_title_0", com.weiw.voicer.R.layout.activity_title);
            sKeys.put("layout/activity_vip_0", com.weiw.voicer.R.layout.activity_vip);
            sKeys.put("layout/dialog_edit_0", R.layout.dialog_edit);
            sKeys.put("layout/dialog_normal_layout_0", R.layout.dialog_normal_layout);
            sKeys.put("layout/dialog_pay_platform_0", com.weiw.voicer.R.layout.dialog_pay_platform);
            sKeys.put("layout/dialog_send_other_0", com.weiw.voicer.R.layout.dialog_send_other);
            sKeys.put("layout/dialog_simple_0", com.weiw.voicer.R.layout.dialog_simple);
            sKeys.put("layout/item_import_0", com.weiw.voicer.R.layout.item_import);
            sKeys.put("layout/item_select_image_0", com.weiw.voicer.R.layout.item_select_image);
            sKeys.put("layout/item_sound_background_0", com.weiw.voicer.R.layout.item_sound_background);
            sKeys.put("layout/item_sound_type_0", com.weiw.voicer.R.layout.item_sound_type);
            sKeys.put("layout/item_sound_type_checked_0", com.weiw.voicer.R.layout.item_sound_type_checked);
            sKeys.put("layout/item_voice_package_item_0", com.weiw.voicer.R.layout.item_voice_package_item);
            sKeys.put("layout/view_bound_window_voice_item_0", com.weiw.voicer.R.layout.view_bound_window_voice_item);
            sKeys.put("layout/window_debug_0", com.weiw.voicer.R.layout.window_debug);
            sKeys.put("layout/window_progress_0", com.weiw.voicer.R.layout.window_progress);
            sKeys.put("layout/window_voice_0", com.weiw.voicer.R.layout.window_voice);
        }

        /**
         * The private constructor keeps this a holder of static data only.
         */
        private InnerLayoutIdLookup() {}
    }
}
