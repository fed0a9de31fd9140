package json;

public class JsonFormatter {
    /**
     * Appends one tab per indent level; an indent of zero or below appends nothing.
     */
    public static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String unescape(String src) {
        StringBuffer tmp = new StringBuffer();
        tmp.ensureCapacity(src.length());
        int lastPos = 0, pos;
        char ch;
        while (lastPos < src.length()) {
            pos = lastPos;
            ch = src.charAt(pos);
            lastPos = pos + 1;
            if (ch == '\\') {
                pos = lastPos;
                ch = src.charAt(pos);
                lastPos = pos + 1;
                if (ch == 'u') {
                    int hex = 0;
                    for (int i = 0; i < 4; i++) {
                        pos = lastPos;
                        ch = src.charAt(pos);
                        lastPos = pos + 1;
                        switch (ch) {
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
                                hex = (hex << 4) + ch - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                hex = (hex << 4) + 10 + ch - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                hex = (hex << 4) + 10 + ch - 'A';
                                break;
                            default:
                                // Any character outside 0-9, a-f and A-F in the four digit
                                // positions aborts the whole call.
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    // Four hex digits give at most 0xFFFF, which fits exactly in one char.
                    tmp.append((char) hex);
                } else {
                    if (ch == 't') {
                        ch = '\t';
                    } else if (ch == 'r') {
                        ch = '\r';
                    } else if (ch == 'n') {
                        ch = '\n';
                    } else if (ch == 'f') {
                        ch = '\f';
                    }
                    tmp.append(ch);
                }
            } else {
                tmp.append(ch);
            }
        }
        return tmp.toString();
    }

    public static String prettyPrint(String json) {
        // Null and empty input both return an empty string instead of throwing.
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        char last = 0;
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            switch (ch) {
                case '{':
                case '[':
                    // The opener stays on the current line, and its contents start on a fresh line
                    // one level deeper.
                    sb.append(ch).append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case ']':
                case '}':
                    // Depth drops before indenting, so the closer lines up with its opener.
                    // Example: {"a":1} becomes {, newline, tab, "a":1, newline, }.
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(ch);
                    break;
                case ',':
                    sb.append(ch);
                    // an escaped comma does not start a new line
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(ch);
            }
            // Records the raw previous character, including characters inside strings; only the
            // comma check reads it.
            last = ch;
        }
        return sb.toString();
    }
}
