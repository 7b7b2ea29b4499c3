package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import stubs.server.MedicalServer.Fail;
import stubs.server.MedicalServer.Reply;
import stubs.server.MedicalServer.Req;

/**
 * The logged-in user's own records under MedicalHistory/*: history titles and their entries with
 * photos, blood-pressure and blood-sugar readings. Every path needs Authorization, and a user
 * sees and changes only their own rows.
 */
final class Records {

    /**
     * The dates a date column takes: the app's 2026-12-5T07:45 (its date picker) and
     * 2026-12-05T07:45, with or without seconds, or a date alone as in fromDate and toDate.
     */
    private static final DateTimeFormatter TAKEN = new DateTimeFormatterBuilder().appendPattern("u-M-d['T'H:m[:s]]")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).toFormatter();
    /** The one form a reading's RecordedDate is answered in. */
    private static final DateTimeFormatter ANSWERED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final MedicalServer server;
    private final Db db;

    Records(MedicalServer server) {
        this.server = server;
        this.db = server.db;
        String[] pressure = {"Systolic", "Diastolic", "Pulse", "RecordedDate"};
        String[] sugar = {"SugarLevel", "MeasureType", "MeasureTypeDescription", "ConfigMeasureTypeId", "RecordedDate"};
        server.on("MedicalHistory/SaveBloodPressureData", r -> save(r, "bloodPressure", "BloodPressureRecordId", pressure, "Blood pressure saved."));
        server.on("MedicalHistory/GetBloodPressureData", r -> readings(r, "bloodPressure"));
        server.on("MedicalHistory/RemoveBloodPressureData", r -> remove(r, "bloodPressure", "BloodPressureRecordId", "Blood pressure record removed."));
        server.on("MedicalHistory/SaveBloodSugarData", r -> save(r, "bloodSugar", "BloodSugarReportId", sugar, "Blood sugar saved."));
        server.on("MedicalHistory/GetBloodSugarData", r -> readings(r, "bloodSugar"));
        server.on("MedicalHistory/RemoveBloodSugarData", r -> remove(r, "bloodSugar", "BloodSugarReportId", "Blood sugar record removed."));
        server.on("MedicalHistory/GetAllMedicalHistoryTitles", this::titles);
        server.on("MedicalHistory/SaveMedicalHistoryTitle", this::saveTitle);
        server.on("MedicalHistory/DeleteMedicalHistoryTitle", this::deleteTitle);
        server.on("MedicalHistory/GetMedicalHistorySuggestions", this::suggestions);
        server.on("MedicalHistory/GetAllMedicalHistory", this::entries);
        server.on("MedicalHistory/SaveMedicalHistory", this::saveEntry);
        server.on("MedicalHistory/DeleteMedicalHistoryDetailItem", r -> {
            drop(owned("historyDetails", "MedicalHistoryDetailId", r.num("MedicalHistoryDetailId"), server.user(r)));
            return new Reply(null, "Medical history deleted.");
        });
        server.on("MedicalHistory/GetImageFile", this::image);
    }

    private static int uid(JsonObject row) {
        return Db.num(row, "UserDetailId");
    }

    /** The user's row with this id, or a refusal when there is none. */
    private JsonObject owned(String table, String key, int id, JsonObject user) throws Fail {
        JsonObject row = db.find(table, key, id);
        Fail.unless(row != null && uid(row) == uid(user), 404, "The record was not found.");
        return row;
    }

    /** Id 0 adds a reading; another id updates the user's reading with that id. */
    private Object save(Req r, String table, String key, String[] fields, String message) throws Fail {
        JsonObject user = server.user(r);
        Fail.unless(!r.str("RecordedDate").trim().isEmpty(), 400, "The date of the reading is required.");
        LocalDateTime recorded = date(r.str("RecordedDate"));
        JsonObject row = r.num(key) > 0 ? owned(table, key, r.num(key), user)
                : db.insert(table, key, Db.obj("UserDetailId", uid(user), "CreatedDate", Db.now()));
        Db.copy(r.obj(), row, fields);
        row.addProperty("RecordedDate", recorded.format(ANSWERED));
        return new Reply(row, message);
    }

    /** The text as a date column reads it, or a refusal. */
    private static LocalDateTime date(String text) throws Fail {
        try {
            return LocalDateTime.parse(text.trim(), TAKEN);
        } catch (DateTimeParseException e) {
            throw new Fail(400, "The date " + text + " could not be read.");
        }
    }

    private static LocalDateTime recorded(JsonObject row) {
        return LocalDateTime.parse(Db.str(row, "RecordedDate"), TAKEN);
    }

    /** The user's readings dated within fromDate..toDate (the day of RecordedDate), newest first. */
    private Object readings(Req r, String table) throws Fail {
        int uid = uid(server.user(r));
        LocalDate from = r.str("fromDate").trim().isEmpty() ? LocalDate.MIN : date(r.str("fromDate")).toLocalDate();
        LocalDate to = r.str("toDate").trim().isEmpty() ? LocalDate.MAX : date(r.str("toDate")).toLocalDate();
        List<JsonObject> rows = db.where(table, o -> {
            LocalDate day = recorded(o).toLocalDate();
            return uid(o) == uid && !day.isBefore(from) && !day.isAfter(to);
        });
        rows.sort(Comparator.comparing(Records::recorded).reversed());
        return Db.page(rows, r.obj());
    }

    private Object remove(Req r, String table, String key, String message) throws Fail {
        JsonObject row = owned(table, key, r.num(key), server.user(r));
        db.table(table).remove(row);
        return new Reply(row, message);
    }

    private JsonObject titleView(JsonObject title) {
        JsonObject view = title.deepCopy();
        int id = Db.num(title, "UserMedicalHistoryId");
        view.addProperty("TotalHistoryRecords", db.count("historyDetails", d -> Db.num(d, "UserMedicalHistoryId") == id));
        return view;
    }

    private Object titles(Req r) throws Fail {
        int uid = uid(server.user(r));
        List<JsonObject> rows = db.where("historyTitles", t -> uid(t) == uid);
        rows.replaceAll(this::titleView);
        return Db.array(rows);
    }

    private Object saveTitle(Req r) throws Fail {
        JsonObject user = server.user(r);
        String name = r.str("MedHistoryTitle").trim();
        Fail.unless(!name.isEmpty(), 400, "A title is required.");
        Fail.unless(db.count("historyTitles", t -> uid(t) == uid(user) && Db.str(t, "MedHistoryTitle").equalsIgnoreCase(name)
                && Db.num(t, "UserMedicalHistoryId") != r.num("UserMedicalHistoryId")) == 0, 409, "This title is already in your list.");
        JsonObject row = r.num("UserMedicalHistoryId") > 0 ? owned("historyTitles", "UserMedicalHistoryId", r.num("UserMedicalHistoryId"), user)
                : db.insert("historyTitles", "UserMedicalHistoryId", Db.obj("ConfigChoiceMedHistoryId", r.num("ConfigChoiceMedHistoryId"),
                "UserDetailId", uid(user), "CreatedDate", Db.now()));
        row.addProperty("MedHistoryTitle", name);
        return new Reply(titleView(row), "Medical title saved.");
    }

    private Object deleteTitle(Req r) throws Fail {
        JsonObject title = owned("historyTitles", "UserMedicalHistoryId", r.num("UserMedicalHistoryId"), server.user(r));
        db.where("historyDetails", d -> Db.num(d, "UserMedicalHistoryId") == Db.num(title, "UserMedicalHistoryId")).forEach(this::drop);
        db.table("historyTitles").remove(title);
        return new Reply(null, "Medical history title deleted.");
    }

    /** The body is the search term alone; the answer lists the matching title choices. */
    private Object suggestions(Req r) throws Fail {
        server.user(r);
        return Db.array(db.where("historyChoices", c -> Db.matches(r.text(), c, "ChoiceCodeDesc", "ChoiceCode")));
    }

    private List<JsonObject> images(JsonObject entry) {
        return db.where("historyImages", i -> Db.num(i, "UserMedicalHistoryDetailId") == Db.num(entry, "MedicalHistoryDetailId"));
    }

    private JsonObject entryView(JsonObject entry) {
        JsonObject view = entry.deepCopy();
        view.add("HistoryImages", Db.array(images(entry)));
        return view;
    }

    /** The entries of one title, newest first, as PaginationResponseModel. */
    private Object entries(Req r) throws Fail {
        JsonObject title = owned("historyTitles", "UserMedicalHistoryId", r.num("UserMedicalHistoryId"), server.user(r));
        List<JsonObject> rows = db.where("historyDetails", d -> Db.num(d, "UserMedicalHistoryId") == Db.num(title, "UserMedicalHistoryId"));
        rows.sort(Comparator.comparingInt((JsonObject d) -> -Db.num(d, "MedicalHistoryDetailId")));
        rows.replaceAll(this::entryView);
        return Db.pageModel(rows, r.obj());
    }

    /** Stores an entry; each image's ImageUrl holds a photo in Base64, kept under a new ImageName. */
    private Object saveEntry(Req r) throws Fail {
        JsonObject user = server.user(r);
        JsonObject title = owned("historyTitles", "UserMedicalHistoryId", r.num("UserMedicalHistoryId"), user);
        JsonElement given = Db.get(r.obj(), "HistoryImages");
        JsonArray photos = given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray();
        Fail.unless(!r.str("Title").trim().isEmpty() || photos.size() > 0, 400, "Write a note or add a photo.");
        byte[][] bytes = new byte[photos.size()][];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = Base64.getMimeDecoder().decode(Db.str(photos.get(i).getAsJsonObject(), "ImageUrl"));
            }
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "An image could not be read.");
        }
        JsonObject entry = db.insert("historyDetails", "MedicalHistoryDetailId", Db.obj("UserMedicalHistoryId", Db.num(title, "UserMedicalHistoryId"),
                "UserDetailId", uid(user), "Title", r.str("Title"), "DateCode", r.str("DateCode"), "CreatedDate", Db.now()));
        for (byte[] photo : bytes) {
            JsonObject image = db.insert("historyImages", "UserMedicalHistoryDetailImageId", Db.obj("UserDetailId", uid(user),
                    "UserMedicalHistoryDetailId", Db.num(entry, "MedicalHistoryDetailId"), "CreatedDate", Db.now()));
            image.addProperty("ImageName", "history_" + Db.num(image, "UserMedicalHistoryDetailImageId") + ".jpg");
            db.images.put(Db.str(image, "ImageName"), photo);
        }
        return new Reply(entryView(entry), "Medical history saved.");
    }

    private void drop(JsonObject entry) {
        for (JsonObject image : images(entry)) {
            db.images.remove(Db.str(image, "ImageName"));
            db.table("historyImages").remove(image);
        }
        db.table("historyDetails").remove(entry);
    }

    /** The photo itself; a refused or unknown one answers an HTTP error. */
    private Object image(Req r) throws Fail {
        JsonObject user;
        try {
            user = server.user(r);
        } catch (Fail f) {
            throw new Fail(401, f.getMessage(), 401);
        }
        String name = r.str("ImageName");
        if (db.count("historyImages", i -> Db.str(i, "ImageName").equals(name) && uid(i) == uid(user)) == 0 || !db.images.containsKey(name)) {
            throw new Fail(404, "The image was not found.", 404);
        }
        return db.images.get(name);
    }
}
