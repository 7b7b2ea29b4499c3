/*
 * Registers handlers on the given server for drug, disease, nutrition, job vacancy, emergency and
 * version paths, each reading or changing the in-memory Db tables. The list handlers filter rows
 * by a search text matched ignoring case, sort them, reshape some rows, and return the page that
 * the request's offset and limit select. The writing handlers (apply, raise, support) check
 * required fields and refuse with 400, 404 or 409, then insert rows under the next free id and
 * reply with a message. A vacancy or emergency counts as open by comparing its formatted date
 * string with the current time. Emergencies go out with FToken blanked.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

import stubs.server.MedicalServer.Fail;
import stubs.server.MedicalServer.Reply;
import stubs.server.MedicalServer.Req;

/**
 * Reference data and public notices: the drug catalogue (Medicine/GetDrugGeneric, GetDrugBrands,
 * GetDrugInfo), diseases, nutrition, job vacancies and applications, emergency requests and
 * their supports, and the app's version number (ConfigChoice/GetVersionCode).
 */
final class Catalog {

    private final Db db;

    Catalog(MedicalServer server) {
        this.db = server.db;
        server.on("Medicine/GetDrugGeneric", this::generics);
        server.on("Medicine/GetDrugBrands", this::brands);
        server.on("Medicine/GetDrugInfo", r -> db.need("drugGenerics", "DrugGenericId", Db.num(db.need("drugBrands", "DrugBrandId", r.id(),
                "The drug was not found."), "DrugGenericId"), "No information is available for this drug."));
        server.on("Disease/GetAllDiseases", this::diseases);
        server.on("Disease/GetDiseaseById", this::disease);
        server.on("Nutrition/getAllFoodType", r -> Db.array(db.table("foodTypes")));
        server.on("Nutrition/GetAllNutritions", this::nutritions);
        server.on("JobVacancy/GetActiveJobVacancy", this::vacancies);
        server.on("JobVacancy/ApplyToJobVacancy", this::apply);
        server.on("Emergency/GetAllEmergencyRequests", this::emergencies);
        server.on("Emergency/EmergencyRequest", this::raise);
        server.on("Emergency/SupportEmergencyRequest", this::support);
        server.on("ConfigChoice/GetVersionCode", this::version);
    }

    /** DrugGenericBrandModel: the generics whose name matches, each with its DrugBrands. */
    private Object generics(Req r) {
        List<JsonObject> rows = db.where("drugGenerics", g -> Db.matches(r.str("search"), g, "GenericName"));
        rows.sort(Db.byText("GenericName"));
        rows.replaceAll(g -> {
            JsonObject v = new JsonObject();
            Db.copy(g, v, "DrugGenericId", "GenericName");
            List<JsonObject> brands = db.where("drugBrands", b -> Db.num(b, "DrugGenericId") == Db.num(g, "DrugGenericId"));
            brands.replaceAll(b -> Orgs.brandView(db, b));
            v.add("DrugBrands", Db.array(brands));
            return v;
        });
        return Db.page(rows, r.obj());
    }

    /** DrugBrandSpModel: the brands whose brand, generic or company name matches. */
    private Object brands(Req r) {
        List<JsonObject> rows = db.where("drugBrands", b -> true);
        rows.replaceAll(b -> Orgs.brandView(db, b));
        rows.removeIf(b -> !Db.matches(r.str("search"), b, "BrandName", "GenericName", "CompanyName"));
        rows.sort(Db.byText("BrandName"));
        return Db.page(rows, r.obj());
    }

    /** DiseaseSpModel (without the long sections), as PaginationResponseModel. */
    private Object diseases(Req r) {
        List<JsonObject> rows = db.where("diseases", d -> Db.matches(r.str("search"), d, "Title", "Description"));
        rows.sort(Db.byText("Title"));
        rows.replaceAll(d -> {
            JsonObject v = new JsonObject();
            Db.copy(d, v, "DiseaseId", "Title", "Description", "CreatedDate");
            return v;
        });
        return Db.pageModel(rows, r.obj());
    }

    /** DiseaseModel with RelatedVideos. An id below 1 (the corona sheet asks -1) means the Featured one. */
    private Object disease(Req r) throws Fail {
        int id = r.id();
        return db.table("diseases").stream().filter(d -> id > 0 ? Db.num(d, "DiseaseId") == id : Db.bool(d, "Featured")).findFirst()
                .orElseThrow(() -> new Fail(404, "The disease was not found."));
    }

    /** NutritionSpModel of one food type (foodTypeId below 1: all), as PaginationResponseModel. */
    private Object nutritions(Req r) {
        int type = r.num("foodTypeId");
        boolean activeOnly = Db.get(r.obj(), "active") == null || Db.bool(r.obj(), "active");
        List<JsonObject> rows = db.where("nutritions", n -> (type <= 0 || Db.num(n, "FoodTypeId") == type)
                && (!activeOnly || Db.bool(n, "IsActive")) && Db.matches(r.str("search"), n, "Title"));
        rows.sort(Db.byText("Title"));
        return Db.pageModel(rows, r.obj());
    }

    private static boolean open(JsonObject vacancy) {
        return Db.bool(vacancy, "IsActive") && Db.str(vacancy, "ApplyBefore").compareTo(Db.now()) >= 0;
    }

    /** JobVacancySpModel: open vacancies (active, ApplyBefore not passed), newest first. */
    private Object vacancies(Req r) {
        List<JsonObject> rows = db.where("jobVacancies", v -> open(v)
                && Db.matches(r.str("search"), v, "Title", "MedicalOrgName", "Address", "JobDescription"));
        rows.sort(Db.byText("CreatedDate").reversed());
        return Db.page(rows, r.obj());
    }

    private Object apply(Req r) throws Fail {
        JsonObject vacancy = db.find("jobVacancies", "JobVacancyId", r.num("JobVacancyId"));
        Fail.unless(vacancy != null && open(vacancy), 404, "This vacancy is no longer open.");
        String email = r.str("UserEmailId").trim();
        Fail.unless(email.contains("@") && !r.str("UserDisplayName").trim().isEmpty() && !r.str("UserPhoneNo").trim().isEmpty(),
                400, "Name, email and phone number are required.");
        Fail.unless(db.count("jobApplications", a -> Db.num(a, "JobVacancyId") == r.num("JobVacancyId")
                && Db.str(a, "UserEmailId").equalsIgnoreCase(email)) == 0, 409, "You have already applied for this vacancy.");
        JsonObject application = db.insert("jobApplications", "JobApplicationId", Db.obj("AppliedDate", Db.now()));
        Db.copy(r.obj(), application, "JobVacancyId", "UserEmailId", "UserPhoneNo", "UserDisplayName", "ResumePath");
        return new Reply(application, "Your application has been submitted.");
    }

    /** The request as lists show it: the poster's device token (FToken) stays in the server. */
    private static JsonObject notice(JsonObject e) {
        JsonObject v = e.deepCopy();
        v.addProperty("FToken", "");
        return v;
    }

    /** Unexpired requests, newest first; emergencyTypeId n > 0 keeps those of emergencyTypes[n-1]. */
    private Object emergencies(Req r) {
        int type = r.num("emergencyTypeId");
        JsonElement types = db.settings.get("emergencyTypes");
        String wanted = type > 0 && types != null && type <= types.getAsJsonArray().size() ? types.getAsJsonArray().get(type - 1).getAsString() : null;
        List<JsonObject> rows = db.where("emergencies", e -> Db.str(e, "ExpiringDate").compareTo(Db.now()) > 0
                && (wanted == null || wanted.equalsIgnoreCase(Db.str(e, "RequestType"))));
        rows.sort(Db.byText("PostedOn").reversed());
        rows.replaceAll(Catalog::notice);
        return Db.page(rows, r.obj());
    }

    /** Stores a request, posted now and expiring after settings.emergencyHours. */
    private Object raise(Req r) throws Fail {
        Fail.unless(!r.str("Title").trim().isEmpty() && !r.str("Description").trim().isEmpty() && !r.str("PhoneNo").trim().isEmpty(),
                400, "Title, description and phone number are required.");
        long hours = Db.num(db.settings, "emergencyHours") > 0 ? Db.num(db.settings, "emergencyHours") : 24;
        JsonObject e = db.insert("emergencies", "EmergencyMsgId", Db.obj("TotalSupports", 0, "PostedOn", Db.now(),
                "ExpiringDate", Db.format(new Date(System.currentTimeMillis() + hours * 3_600_000L)),
                "DisplayName", r.str("DisplayName").trim().isEmpty() ? "Anonymous" : r.str("DisplayName").trim(),
                "RequestType", r.str("RequestType").trim().isEmpty() ? "Urgent" : r.str("RequestType").trim()));
        Db.copy(r.obj(), e, "Title", "Description", "CurrentLocation", "RegionName", "PhoneNo", "Lattitude", "Longitude", "UserDetailId", "FToken");
        return new Reply(notice(e), "Your request has been posted.");
    }

    /** Stores one support of an open request and counts it in TotalSupports. */
    private Object support(Req r) throws Fail {
        JsonObject e = db.find("emergencies", "EmergencyMsgId", r.num("EmergencyMsgId"));
        Fail.unless(e != null && Db.str(e, "ExpiringDate").compareTo(Db.now()) > 0, 404, "This request is no longer open.");
        db.insert("supports", "SupportId", Db.obj("EmergencyMsgId", r.num("EmergencyMsgId"), "SupportedOn", Db.now()));
        e.addProperty("TotalSupports", Db.num(e, "TotalSupports") + 1);
        return new Reply(notice(e), "Thank you for your support.");
    }

    /** The body is the app's name ("Medical"); the answer is its current version number. */
    private Object version(Req r) throws Fail {
        JsonObject versions = db.settings.getAsJsonObject("versions");
        Fail.unless(versions != null && versions.has(r.text()), 404, "Unknown application: " + r.text());
        return versions.get(r.text()).getAsString();
    }
}
