package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExceptionUtilsTest {
    @Test
    public void logExceptionLogsTheTraceAndReportsANonFatal() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        int reportsBefore = crashlytics.getNonFatalReports().size();
        IllegalStateException error = new IllegalStateException("widget host lost");

        ExceptionUtils.logException(error);

        boolean traceLogged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            traceLogged |= item.type == Log.ERROR
                    && item.msg.contains("java.lang.IllegalStateException: widget host lost")
                    && item.msg.contains("at app.settings.ExceptionUtilsTest.logExceptionLogsTheTraceAndReportsANonFatal");
        }
        assertTrue(traceLogged);
        List<FirebaseCrashlytics.NonFatalReport> reports = crashlytics.getNonFatalReports();
        assertEquals(reportsBefore + 1, reports.size());
        assertSame(error, reports.get(reports.size() - 1).throwable);
    }
}
