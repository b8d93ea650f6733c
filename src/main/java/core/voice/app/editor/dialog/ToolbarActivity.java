package core.voice.app.editor.dialog;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityTitleBinding;
import com.weiw.voicer.R;

/**
 * Activity with a title bar (activity_title) whose back text finishes it; the page layout goes
 * under the bar.
 */
public class ToolbarActivity extends BaseActivity {
    private ActivityTitleBinding titleBinding;

    public ViewDataBinding bindLayout(int layoutId) {
        titleBinding = (ActivityTitleBinding) DataBindingUtil.setContentView(this, R.layout.activity_title);
        titleBinding.backText.setOnClickListener(v -> finish());
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, titleBinding.contentLayout, true);
    }

    public void setToolbarTitle(String title) {
        if (titleBinding != null) {
            titleBinding.titleText.setText(title);
        }
    }
}
