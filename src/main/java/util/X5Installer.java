/*
 * Gives the cached file named x5.tbs.apk through HttpCallback.cacheFile.
 */
package util;

import com.bumptech.glide.HttpCallback;

import java.io.File;

public final class X5Installer {

    public static File getApkFile() {
        return HttpCallback.cacheFile("x5.tbs.apk");
    }
}
