/*
 * Hands a task to the app-wide executor behind App.execute.
 */
package util;

import com.ysc.phone.tv.App;

public final class AsyncUtils {

    public static void execute(Runnable task) {
        App.execute(task);
    }
}
