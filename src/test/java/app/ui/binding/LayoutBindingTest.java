/*
 * Inflates every layout listed in the generated data-binding mapper under the app theme, and
 * checks that each one yields a binding that runs its pending bindings and binds back to its own
 * root view.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bs.cvoice.DataBinderMapperImpl;
import com.weiw.voicer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Map<String, Integer> layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys;
        // Pins the mapper at 22 layouts, so adding or removing a data-binding layout means
        // updating this count.
        assertEquals(22, layouts.size());
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), null, false);
            assertNotNull(layout.getKey(), binding);
            binding.executePendingBindings();
            // Binding an already bound root returns the binding attached to it, so getting the
            // same object back shows that inflation attached it.
            assertEquals(layout.getKey(), binding, DataBindingUtil.bind(binding.getRoot()));
        }
    }
}
