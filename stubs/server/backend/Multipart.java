// Part of the backend replacement: reads a multipart/form-data body into text fields and files.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static void parse(byte[] raw, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2; // past the boundary and its CRLF
            int next = indexOf(raw, sep, start);
            if (next < 0 || start >= raw.length) {
                break;
            }
            byte[] part = Arrays.copyOfRange(raw, start, next - 2); // drop the CRLF before the boundary
            int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, headEnd + 4, part.length);
            Matcher name = NAME.matcher(head);
            Matcher file = FILE.matcher(head);
            String key = name.find() ? name.group(1) : "";
            if (file.find()) {
                files.put(key.isEmpty() ? file.group(1) : key + "/" + file.group(1), content);
            } else {
                fields.put(key, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
