package dralalio.launcher.ui;

/** The screen that explains the app's use of a permission; its dialog's button closes it. */
public class PermissionUsageActivity extends BaseActivity {
}
