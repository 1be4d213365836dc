package crash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.CrashActivity;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    CrashActivity activity;

    @Before
    public void crash() {
        // The library ends the process after a crash and a restart: here that throws instead.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) {}
            @Override public void checkExit(int status) { throw new SecurityException(); }
        });
        // A fresh process on a device: this test's app installs the handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        App app = (App) RuntimeEnvironment.getApplication();
        app.onCreate();
        exits(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
    }

    @After
    public void restore() {
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    static void exits(Runnable run) {
        try {
            run.run();
        } catch (SecurityException e) {
            return;
        }
        fail("process not ended");
    }

    @Test
    public void restartStartsLauncher() {
        assertTrue(activity.binding.details.getText().toString().contains("boom"));
        exits(activity.binding.restart::performClick);
        assertFalse(activity.binding.restart.isEnabled() || activity.binding.close.isEnabled());
        assertEquals("com.ysc.phone.tv.ui.activity.HomeActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeEndsApp() {
        exits(activity.binding.close::performClick);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
