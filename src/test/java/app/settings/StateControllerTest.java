package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StateControllerTest {
    static final class ListState extends AbstractStateController {
        ListState(Handler2 scope) {
            super(scope, new StateKey() {}, new int[0], 0);
        }
    }

    @Test
    public void activeControllerPublishesItemsAndFocusLossHidesKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationNotice registry = new LocationNotice();
        ControllerState state = new ControllerState();
        List<Object> events = new ArrayList<>();
        BadgeQueryHandler badges = new BadgeQueryHandler();
        HostImpl host = new HostImpl();
        Handler2 scope = new Handler2(LazyKt.lazyOf(registry), LazyKt.lazyOf(state), activity,
                activity.getSharedPreferences("state", Context.MODE_PRIVATE), events::add, badges, host, null,
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        ListState controller = new ListState(scope);

        controller.register();
        registry.pendingController = controller;
        controller.currentItems = Arrays.asList("a", "b");
        controller.attach();
        assertEquals(Arrays.asList("a", "b"), state.valueHolder.getValue());
        assertSame(controller, state.owner);
        assertEquals(Arrays.asList(controller), events);

        controller.cancelScope();
        assertFalse(JobKt.isActive(controller.scope.getCoroutineContext()));
        assertTrue(host.controllers.isEmpty() && badges.controllers.isEmpty());

        EditText field = new EditText(activity);
        activity.setContentView(field);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(field, 0);
        assertTrue(Shadows.shadowOf(imm).isSoftInputVisible());
        new FocusChangeHandler(1, new Host(new InputWidgetState(activity))).onFocusChange(field, false);
        assertFalse(Shadows.shadowOf(imm).isSoftInputVisible());
    }
}
