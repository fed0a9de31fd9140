package com.cyrofen.base.retrofit;

public class LogJsonUtil {

    /**
     * Example: {"a":1,"b":[2]} becomes "{", tab "a":1",", tab "b":[", two tabs "2", tab "]", then
     * "}", each on its own line. Null or empty input returns an empty string.
     */
    public static String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // last holds the character before current so that a comma following a backslash can stay
        // on its line; both start as the null character.
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < json.length(); i++) {
            last = current;
            current = json.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Decrements before indenting so the closing bracket lines up with its opener;
                    // an extra closer makes indent negative, and addIndentBlank then adds no tabs.
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash is appended without a line break or
                    // indentation.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * 按层级添加制表符缩进
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Copies plain characters of str and replaces each backslash escape in one left-to-right pass;
     * a null str fails at length().
     */
    public static String decodeUnicode(String str) {
        int len = str.length();
        int i = 0;
        StringBuffer outStr = new StringBuffer(len);
        while (i < len) {
            //因为要根据下标对字符串进行了拼接，所以每次循环的时候就进1
            char aChar = str.charAt(i++);
            if (aChar == '\\') {
                // Consumes the character after the backslash; a backslash as the last character
                // makes charAt throw StringIndexOutOfBoundsException.
                aChar = str.charAt(i++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        // 因为每次取下标为i的字符，所以每循环一次，就需要进行i+=1
                        aChar = str.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // A non-hex character among the four aborts the whole decode
                                // rather than being copied.
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outStr.append((char) value);
                } else {
                    // t, r, n and f map to control characters; any other escaped character, such
                    // as a quote or a second backslash, is kept without its backslash.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outStr.append(aChar);
                }
            } else {
                outStr.append(aChar);
            }
        }
        return outStr.toString();
    }
}
