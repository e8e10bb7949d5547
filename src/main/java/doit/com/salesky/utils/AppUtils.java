/*
 * Holds one Gson instance set up with adapters that turn Date and Joda DateTime values into and
 * out of a single text pattern, and wraps it for single objects and for arrays returned as lists.
 * Both read paths share readText, so a JSON null and an empty string both become a null date.
 * showMessageDialog puts its three texts into an AlertDialogFragment's arguments and shows it with
 * the tag "DialogAlert".
 */
package doit.com.salesky.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import doit.com.salesky.dialog.AlertDialogFragment;

/** JSON helpers and the message dialog shared by the app: the server writes dates as "yyyy-MM-dd HH:mm:ss" ("" for none). */
public class AppUtils {

    /**
     * Joda formatters are immutable and thread-safe, so one instance serves every read and write.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    // The Date's milliseconds are printed in the formatter's default time zone,
                    // and a null date is written as JSON null.
                    out.value(value == null ? null : DATE_FORMAT.print(value.getTime()));
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    String text = readText(in);
                    // Parsing yields a DateTime in the default zone, which is then converted to a
                    // Date; text that doesn't fit the pattern makes parseDateTime throw.
                    return text == null ? null : DATE_FORMAT.parseDateTime(text).toDate();
                }
            })
            .registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
                @Override
                public void write(JsonWriter out, DateTime value) throws IOException {
                    out.value(value == null ? null : DATE_FORMAT.print(value));
                }

                @Override
                public DateTime read(JsonReader in) throws IOException {
                    String text = readText(in);
                    return text == null ? null : DATE_FORMAT.parseDateTime(text);
                }
            })
            .create();

    /** Gson that reads and writes Date and Joda DateTime as "yyyy-MM-dd HH:mm:ss"; null or "" is no date. */
    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON array as a list, e.g. parseJsonArray(json, Contact[].class). */
    public static <T> ArrayList<T> parseJsonArray(String json, Class<T[]> arrayType) {
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList that callers
        // can grow or shrink.
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json, arrayType)));
    }

    /** Shows the title, message and one button in an AlertDialogFragment. */
    public static void showMessageDialog(FragmentManager manager, String title, String message, String button) {
        Bundle args = new Bundle();
        args.putString("DIALOG_ALERT_TITLE_TAG", title);
        args.putString("DIALOG_ALERT_CONTENT_TAG", message);
        args.putString("DIALOG_ALERT_BTTEXT_TAG", button);
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(args);
        dialog.show(manager, "DialogAlert");
    }

    private static String readText(JsonReader in) throws IOException {
        // The null token has to be consumed, or the reader stays on it and the next read fails.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // An empty string counts as no date, the same as JSON null.
        return text.isEmpty() ? null : text;
    }
}
