package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlParser {

    public static String parse(String text) {
        Matcher matcher = Pattern.compile("\\w+://\\S+").matcher(text);
        return matcher.find() ? matcher.group() : text.trim();
    }
}
