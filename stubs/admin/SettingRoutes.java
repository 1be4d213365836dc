package admin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Settings: choice lists, online cast receivers, the files in uploads/file. */
public final class SettingRoutes {

    public static void register(AdminServer s) {
        s.route("/api/setting", (query, form) -> s.read("setting.txt"));
        s.route("/api/cast", (query, form) -> s.read("setting-cast.txt").lines()
                .filter(line -> line.endsWith("|online")).map(line -> line.split("\\|")[0]).collect(Collectors.joining(", ")));
        s.route("/api/files", (query, form) -> {
            try (Stream<Path> files = Files.list(s.data.resolve("uploads/file"))) {
                return files.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted().collect(Collectors.joining("\n"));
            }
        });
    }
}
