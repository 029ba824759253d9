// Stand-in for the app's backend, which cannot be had: dates, amounts and tiny PNG images.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Util {

    /** The app's server date format (utils/DateUtils.kt), e.g. 2024-03-15T21:05:00+0100. */
    static final DateTimeFormatter API = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    /** Dates the app shows as sent (history, game details, live posts), e.g. Mar 15, 2024 9:05 PM. */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM dd, yyyy h:mm a", Locale.US);

    private Util() {
    }

    static OffsetDateTime at(long millis) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    static String api(long millis) {
        return API.format(at(millis));
    }

    static String api(OffsetDateTime time) {
        return time == null ? "" : API.format(time);
    }

    static String shown(OffsetDateTime time) {
        return time == null ? "" : SHOWN.format(time);
    }

    /** The time of an API date, or null for blank or other text. */
    static OffsetDateTime parseApi(String text) {
        try {
            return text == null || text.isBlank() ? null : OffsetDateTime.parse(text.trim(), API);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The same instant at a UTC offset given in seconds (the app's tz_offset). */
    static OffsetDateTime local(OffsetDateTime time, String tzOffsetSeconds) {
        Double s = number(tzOffsetSeconds);
        return s == null ? time : time.withOffsetSameInstant(ZoneOffset.ofTotalSeconds(s.intValue()));
    }

    /** A number sent as text, or null. */
    static Double number(String text) {
        try {
            return text == null || text.isBlank() ? null : Double.valueOf(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount as text: 120, -35.5, 12.25. */
    static String num(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return String.format(Locale.US, "%.2f", value).replaceAll("0$", "");
    }

    /** Hours and minutes of a duration, e.g. 5h 30m. */
    static String duration(long millis) {
        long minutes = millis / 60000;
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    /** A one-colour w x h PNG, the colour picked from the name. */
    static byte[] png(String name, int w, int h) {
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
