package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.settings.ActionType;
import app.settings.ConfigStore;
import app.settings.DatabaseAccess;
import app.settings.IconCache;
import app.settings.ItemRepositoryTest;
import app.settings.LoaderParams;
import app.settings.OptionItem;
import app.settings.OptionsAdapter;
import app.settings.OptionsBindings;
import app.settings.OptionFactory;
import app.settings.ProState;
import app.settings.SettingsImpl;
import app.settings.UserResolver;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeOptionsTest {
    @Test
    public void aLongPressOnAHomeShortcutOpensItsSheetWithoutTheProEntryWhileUnpaid() throws Exception {
        HomeActivity home = start(null);
        OptionsAdapter sheet = longPressMail(home);
        assertEquals(List.of(ActionType.EDIT_POP_UP_PROMINENT, ActionType.EDIT_ICON_OR_NAME_PROMINENT, ActionType.APP_INFO,
                ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST, ActionType.LAUNCHER_DIVIDER, ActionType.LAUNCHER_SETTINGS, ActionType.MORE), types(sheet));

        // The floating button's sheet adds its own entries before the launcher's.
        home.floatingButton.performLongClick();
        List<ActionType> fab = types(lastSheet(home));
        assertEquals(List.of(ActionType.NIAGARA_BUTTON_TAP_ACTION, ActionType.NIAGARA_BUTTON_SWIPE_UP_ACTION, ActionType.NIAGARA_BUTTON_ICON_TYPE,
                ActionType.LAUNCHER_DIVIDER, ActionType.LAUNCHER_SETTINGS), fab.subList(fab.size() - 6, fab.size() - 1));
    }

    @Test
    public void withProTheSheetsProEntryOpensThePurchaseScreen() throws Exception {
        OptionsBindings pro = new OptionsBindings();
        pro.store = new SettingsImpl(new ProState(true));
        pro.factory = new OptionFactory();
        HomeActivity home = start(pro);
        OptionsAdapter sheet = longPressMail(home);
        assertEquals(ActionType.LAUNCHER_PRO_SCREEN, types(sheet).get(types(sheet).size() - 2));

        RecyclerView rows = (RecyclerView) ((LinearLayout) home.container.getChildAt(home.container.getChildCount() - 1)).getChildAt(3);
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(types(sheet).size() - 2).performClick();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static HomeActivity start(OptionsBindings bindings) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Database db = Room.inMemoryDatabaseBuilder(context, Database.class).allowMainThreadQueries().build();
        LoaderParams params = new LoaderParams(context, new IconCache(), db, null, null, null, new UserResolver(context));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        controller.get().items = ItemRepositoryTest.repository(context, db, params,
                ItemRepositoryTest.layout(params, 0, "Work", "apps"), new ConfigStore(), new DatabaseAccess());
        controller.get().optionsBindings = bindings;
        HomeActivity home = controller.setup().get();
        for (Job load : home.lifecycleHelper.pendingLoads) {
            while (!load.isCompleted()) {
                Thread.sleep(10);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static OptionsAdapter longPressMail(HomeActivity home) {
        home.workspace.measure(1000, 2000);
        home.workspace.layout(0, 0, 1000, 2000);
        for (int i = 0; i < home.workspace.getChildCount(); i++) {
            View view = home.workspace.getChildAt(i);
            if (view instanceof TextView && "Mail".contentEquals(((TextView) view).getText())) {
                view.performLongClick();
            }
        }
        return lastSheet(home);
    }

    private static OptionsAdapter lastSheet(HomeActivity home) {
        LinearLayout sheet = (LinearLayout) home.container.getChildAt(home.container.getChildCount() - 1);
        return (OptionsAdapter) ((RecyclerView) sheet.getChildAt(3)).getAdapter();
    }

    private static List<ActionType> types(OptionsAdapter sheet) {
        List<ActionType> types = new ArrayList<>();
        for (OptionItem item : sheet.listHolder.items) {
            types.add(item.type);
        }
        return types;
    }
}
