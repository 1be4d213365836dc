package admin;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

/** Settings: choice lists, online cast receivers, the files in uploads/file. */
public final class SettingRoutes {

    public static void register(AdminServer s) {
        s.route("/api/setting", (query, form) -> s.read("setting.txt"));
        s.route("/api/cast", (query, form) -> s.read("setting-cast.txt").lines()
                .filter(line -> line.endsWith("|online")).map(line -> line.split("\\|")[0]).collect(Collectors.joining(", ")));
        s.route("/api/files", (query, form) -> Arrays.stream(s.data.resolve("uploads/file").toFile().listFiles(File::isFile))
                .map(File::getName).sorted().collect(Collectors.joining("\n")));
    }
}
