package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeCardClickTest {
    @Test
    public void aCardActionGoesToTheFiltersElseTheItemsIntentIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(app, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", open).build();
        ShortcutItem item = new ShortcutItem(reply, open);
        List<String> offered = new ArrayList<>();
        PlaylistStore filters = new PlaylistStore();
        filters.state.items.add((button, text) -> offered.add("first"));
        filters.state.items.add((button, text) -> offered.add("last"));
        CardHost card = new CardHost();
        View view = new View(app);

        // The card shows the item's action: the last filter takes it, the first is not asked.
        card.actionButton = new ActionButton(reply);
        new ClickHandler(new ShortcutConfig(0), filters, card, item, 0).onClick(view);
        assertEquals(List.of("last"), offered);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Another action: the item's intent is sent.
        card.actionButton = new ActionButton(new Notification.Action.Builder(null, "Mark read", open).build());
        new ClickHandler(new ShortcutConfig(0), filters, card, item, 0).onClick(view);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of("last"), offered);
    }
}
