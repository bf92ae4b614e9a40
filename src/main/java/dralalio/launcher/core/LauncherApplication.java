package dralalio.launcher.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.settings.ActionRegistry;
import app.settings.DialogAction;
import app.settings.DialogActions;
import app.settings.FlowStep;
import app.settings.ModuleFactoriesKt;
import app.settings.PromptBuilder;
import app.settings.RuleDefinition;
import app.settings.ServiceModule;
import app.settings.SetupTask;
import java.util.Arrays;
import kotlin.Unit;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.dsl.ModuleDSLKt;

/**
 * The application class named by the manifest. It starts Koin with the code's own modules.
 */
public class LauncherApplication extends Application {
    /**
     * True when the installed build is debuggable.
     */
    public static boolean isDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        // Masking with FLAG_DEBUGGABLE tests only that bit of the installed package's flags.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // A new application replaces the Koin of the previous one.
        GlobalContext.INSTANCE.stopKoin();
        // The Android context is given first, so definitions can resolve the application context.
        GlobalContext.INSTANCE.startKoin(app -> {
            KoinExtKt.androidContext(app, this);
            // Each module wraps one definition set. The last one also hands this application to
            // its definitions.
            app.modules(Arrays.asList(
                    ModuleDSLKt.module(false, m -> {
                        DialogActions.ACTION_5.invoke(new ActionRegistry(m));
                        return Unit.INSTANCE;
                    }),
                    ModuleDSLKt.module(false, m -> {
                        DialogAction.ICON_ELEVEN.invoke(new RuleDefinition(m));
                        return Unit.INSTANCE;
                    }),
                    ModuleDSLKt.module(false, m -> {
                        FlowStep.STEP_ALLOW.invoke(new PromptBuilder(m));
                        return Unit.INSTANCE;
                    }),
                    ModuleDSLKt.module(false, m -> {
                        SetupTask.MODULE_DEFINITIONS.invoke(new ServiceModule(m));
                        return Unit.INSTANCE;
                    }),
                    ModuleDSLKt.module(false, m -> {
                        ModuleFactoriesKt.handOn(new ActionRegistry(m), this);
                        return Unit.INSTANCE;
                    })));
            return Unit.INSTANCE;
        });
    }
}
