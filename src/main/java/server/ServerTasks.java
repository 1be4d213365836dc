/*
 * Holds a shared task that hides the loading dialog when run.
 */
package server;

import util.ToastUtil;

public final class ServerTasks {

    public static final Runnable DONE = ToastUtil::hideLoading;
}
