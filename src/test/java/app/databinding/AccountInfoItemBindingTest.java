package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo.AccountInfoItem;

/**
 * An account info row: its layout inflated and bound to an item as AccountInfoAdapter binds a row.
 * The binding is made from the inflated layout by the Impl's own constructor (the path the data
 * binding mapper takes once the layout's root tag is matched).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountInfoItemBindingTest {
    @Test
    public void rowShowsTheItemsLabelAndValue() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(LayoutIds.account_info_item, null, false);
        AccountInfoItemBinding binding = new AccountInfoItemBindingImpl(null, root);

        binding.setItem(new AccountInfoItem("equity", "Equity", "1,250.00 USD", "Your equity", 3));
        binding.executePendingBindings();

        assertSame(root, binding.container);
        assertEquals(ViewIds.hint_icon, binding.hintIcon.getId());
        assertEquals("Equity", binding.label.getText().toString());
        assertEquals("1,250.00 USD", binding.value.getText().toString());
    }
}
