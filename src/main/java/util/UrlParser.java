package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlParser {

    private static final Pattern LINK = Pattern.compile("[a-zA-Z]+://\\S+");

    public static String parse(String text) {
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : text.trim();
    }
}
