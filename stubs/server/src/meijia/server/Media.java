// Backend stand-in (stubs/server): the app's real backend can't be had, so this small JDK-only
// server answers its paths. This file: multipart/form-data parsing, image size sniffing and
// plain one-colour PNGs for example pictures that the data file names without bytes.
package meijia.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * multipart takes the boundary from the Content-Type and cuts the body between successive
 * "--boundary" markers, stopping at the closing "--boundary--". It drops the line break before
 * each marker, splits headers from content at the first blank line, and keeps only parts that have
 * a name. size reads width and height from the PNG header, the GIF screen size or the first JPEG
 * frame segment, giving {0, 0} for unknown or cut-short data. mime checks the same leading bytes
 * before falling back to the file extension. png builds rows of RGB pixels, compresses them with
 * Deflater and writes them as IHDR, IDAT and IEND chunks with a CRC on each.
 */
final class Media {
    private Media() {}

    /** One part of a multipart body: a text field when filename is null, else a file. */
    static final class Part {
        String name, filename, contentType;
        byte[] body;
        String text() { return new String(body, StandardCharsets.UTF_8); }
    }

    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = unquote(p.substring(9));
        }
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sep = 4;
            if (headEnd < 0 || headEnd > end) { headEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start); sep = 2; }
            if (headEnd >= 0 && headEnd <= end) {
                Part part = new Part();
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r?\n")) {
                    String low = line.toLowerCase();
                    if (low.startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.filename = param(line, "filename");
                    } else if (low.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                int from = headEnd + sep;
                part.body = new byte[Math.max(0, end - from)];
                System.arraycopy(body, from, part.body, 0, part.body.length);
                if (part.name != null) parts.add(part);
            }
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) return unquote(p.substring(eq + 1).trim());
        }
        return null;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** {width, height} of a PNG, GIF or JPEG, or {0, 0} when unknown. */
    static int[] size(byte[] b) {
        try {
            if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                return new int[] {ByteBuffer.wrap(b, 16, 4).getInt(), ByteBuffer.wrap(b, 20, 4).getInt()};
            if (b.length > 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F')
                return new int[] {(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8};
            if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
                int i = 2;
                while (i + 9 < b.length) {
                    if ((b[i] & 0xff) != 0xFF) { i++; continue; }
                    int marker = b[i + 1] & 0xff;
                    int len = (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
                    if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC)
                        return new int[] {(b[i + 7] & 0xff) << 8 | (b[i + 8] & 0xff), (b[i + 5] & 0xff) << 8 | (b[i + 6] & 0xff)};
                    i += 2 + len;
                }
            }
        } catch (RuntimeException ignored) {
        }
        return new int[] {0, 0};
    }

    static String mime(String filename, byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        String f = filename == null ? "" : filename.toLowerCase();
        if (f.endsWith(".pdf")) return "application/pdf";
        if (f.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    /** A plain RGB PNG of one colour ("#RRGGBB"). */
    static byte[] png(int w, int h, String color) {
        int rgb = 0x9F9F9F;
        try { if (color != null) rgb = Integer.parseInt(color.replace("#", ""), 16); } catch (NumberFormatException ignored) { }
        w = Math.max(1, w); h = Math.max(1, h);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
