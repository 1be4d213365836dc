package util;

import com.bumptech.glide.e_2;

import java.io.File;

public final class X5Installer {

    public static File getApkFile() {
        return e_2.b("x5.tbs.apk");
    }
}
