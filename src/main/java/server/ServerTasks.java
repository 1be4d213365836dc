package server;

import util.ToastUtil;

public final class ServerTasks {

    /** Hides the loading indicator once a reply is in. */
    public static final Runnable DONE = ToastUtil::hideLoading;
}
