package admin;

import java.io.File;
import java.util.stream.Collectors;

/** Admin stub (stand-in): the online cast receivers and the files to download. */
public final class SettingRoutes {

    public static void register(AdminServer s) {
        s.route("/api/cast", (query, form) -> s.read("setting-cast.txt").lines()
                .filter(line -> line.endsWith("|online")).map(line -> line.split("\\|")[0]).collect(Collectors.joining(", ")));
        s.route("/api/files", (query, form) -> String.join("\n",
                s.data.resolve("uploads/file").toFile().list((folder, name) -> new File(folder, name).isFile())));
    }
}
