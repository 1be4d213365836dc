package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pulls the playable link out of pasted text. */
public final class UrlParser {

    private static final Pattern LINK = Pattern.compile("[a-zA-Z]+://\\S+");

    /** The first link in the text, else the text itself. */
    public static String parse(String text) {
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : text.trim();
    }
}
