/*
 * Robolectric test of the crash path. After the app's onCreate sets up the uncaught-exception
 * handler, a thrown exception should start CrashActivity. That screen's details must show the
 * build version and the exception message, and its restart button must start HomeActivity. Process
 * exit is turned into a SecurityException, so each step that would exit shows up as an expected
 * throw.
 */
package crash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ysc.phone.tv.ui.activity.*;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @After
    public void restore() {
        // Puts back the JVM-wide security manager and default handler so later tests in the same
        // process are not affected.
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void crashOpensScreenAndRestartStartsLauncher() {
        // The library ends the process: here that throws instead.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission lets the test keep setting handlers and the security
            // manager. Only exit is blocked.
            @Override public void checkPermission(Permission permission) {}
            @Override public void checkExit(int status) { throw new SecurityException(); }
        });
        // Cleared before onCreate so the handler read below can only be the one the app installs.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        assertThrows(SecurityException.class, () -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        // (?s) lets .* match across line breaks in the multi-line report.
        assertTrue(activity.binding.details.getText().toString().matches("(?s).*Build version: 1.0.*boom.*"));
        // Restart also exits, so the click throws, but the launcher start has been recorded by
        // then, as the next check shows.
        assertThrows(SecurityException.class, activity.binding.restart::performClick);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
