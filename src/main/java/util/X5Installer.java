package util;

import com.bumptech.glide.e_2;

import java.io.File;

/** Where the X5 web kernel is kept once downloaded. */
public final class X5Installer {

    public static File getApkFile() {
        return e_2.b("x5.tbs.apk");
    }
}
