package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.MedicalServer.Fail;
import stubs.server.MedicalServer.Reply;
import stubs.server.MedicalServer.Req;

/**
 * Organisations (MedicalOrg/*, FutsalOrg/*) with their services (Facilities/*), doctors
 * (MedicalDoctor/*), stocked medicines (Medicine/GetAllMedicineOrgDetail, GetAllDrugs,
 * LinkUnlinkMedicine) and reviews (OrgReview/*). An org's OrganizationId equals its MedicalOrgId.
 * Changes need the Authorization of that org's administrator (a user with its MedicalOrgId).
 */
final class Orgs {

    private static final String[] TYPES = {"Hospital", "Clinic", "Diagnosis", "Pharmacy", "Lab"};
    private final MedicalServer server;
    private final Db db;

    Orgs(MedicalServer server) {
        this.server = server;
        this.db = server.db;
        server.on("MedicalOrg/GetMedicalByDistrict", r -> districts());
        server.on("MedicalOrg/GetAllMedicalInDistrict", this::inDistrict);
        server.on("MedicalOrg/GetMedicalSearch", r -> orgPage(r, o -> Db.matches(r.str("search"), o, "Title", "Address", "District", "MedicalType")));
        server.on("FutsalOrg/GetFutsalSearchList", r -> orgPage(r, o -> Db.matches(r.str("query"), o, "Title", "Address", "District")));
        server.on("FutsalOrg/UpdateOrgView", this::countView);
        server.on("MedicalOrg/GetMedicalSuggestions", this::suggestions);
        server.on("MedicalOrg/GetMedicineAvailableInMedical", this::withMedicine);
        server.on("MedicalOrg/GetServicesAvailableInMedical", r -> orgPage(r, o -> Db.ints(o, "FacilityIds").contains(r.num("searchId"))));
        server.on("MedicalOrg/GetDoctorAvailableInMedical", r -> orgPage(r, o -> hasDoctor(o, r.num("searchId"))));
        server.on("MedicalOrg/SaveMedicalOrgComponent", this::saveComponent);
        server.on("Facilities/GetAllMedicalServicesInDistrict", r -> Db.page(services(r, true), r.obj()));
        server.on("Facilities/GetMedicalServices", r -> Db.page(services(r, r.num("districtId") > 0), r.obj()));
        server.on("Facilities/GetPopularMedicalServices", r -> popular());
        server.on("Facilities/GetMappedFacilities", r -> view(db.need("orgs", "MedicalOrgId", r.id(), "The organization was not found."))
                .get("FacilitiesList"));
        server.on("MedicalDoctor/GetAllMappedMedicalDoctors", this::orgDoctors);
        server.on("MedicalDoctor/GetAllDoctorsSpecializationInDistrict", r -> Db.page(specializations(r, true), r.obj()));
        server.on("MedicalDoctor/GetDoctorsSpecialization", r -> Db.page(specializations(r, r.num("districtId") > 0), r.obj()));
        server.on("MedicalDoctor/SaveMedicalOrgDoctor", this::saveDoctor);
        server.on("MedicalDoctor/DeleteMedicalOrgDoctor", this::deleteDoctor);
        server.on("Medicine/GetAllMedicineOrgDetail", r -> Db.pageModel(stock(r.num("medOrgId"), r.str("medName"), true), r.obj()));
        server.on("Medicine/GetAllDrugs", r -> {
            server.user(r);
            return Db.page(stock(r.num("medOrgId"), r.str("medName"), false), r.obj());
        });
        server.on("Medicine/LinkUnlinkMedicine", this::linkUnlink);
        server.on("OrgReview/GetOrgReviews", this::reviews);
        server.on("OrgReview/SaveOrgReview", this::saveReview);
    }

    // ---- organisations

    /** MedicalOrgInfoSpModel: the org with FacilitiesList and its doctor and medicine counts. */
    private JsonObject view(JsonObject org) {
        JsonObject v = org.deepCopy();
        int id = Db.num(org, "MedicalOrgId");
        JsonArray facilities = new JsonArray();
        for (int fid : Db.ints(org, "FacilityIds")) {
            facilities.add(Db.obj("OrgFacilitiesId", id * 1000 + fid, "OrganizationId", id, "FacilitiesId", fid,
                    "Description", Db.str(db.find("facilities", "FacilitiesId", fid), "FacilityName"), "OrganizationName", Db.str(org, "Title")));
        }
        v.add("FacilitiesList", facilities);
        v.remove("FacilityIds");
        int doctors = db.count("doctors", d -> Db.num(d, "MedicalOrgId") == id);
        v.addProperty("DoctorsCount", doctors);
        v.addProperty("IsDoctorsAvailable", doctors > 0);
        v.addProperty("MedicineCount", db.count("orgDrugs", d -> Db.num(d, "MedicalOrgId") == id));
        return v;
    }

    /** The orgs of the district (0 or less: all) that pass the test, by title. */
    private List<JsonObject> orgs(int districtId, Predicate<JsonObject> test) {
        List<JsonObject> rows = db.where("orgs", o -> (districtId <= 0 || Db.num(o, "ConfigDistrictId") == districtId) && test.test(o));
        rows.sort(Db.byText("Title"));
        rows.replaceAll(this::view);
        return rows;
    }

    private Object orgPage(Req r, Predicate<JsonObject> test) {
        return Db.page(orgs(r.num("districtId"), test), r.obj());
    }

    private Object districts() {
        List<JsonObject> rows = db.where("districts", d -> true);
        rows.replaceAll(d -> {
            JsonObject v = d.deepCopy();
            v.addProperty("FutsalCount", db.count("orgs", o -> Db.num(o, "ConfigDistrictId") == Db.num(d, "ConfigDistrictId")));
            // The app reads a district's province from Value (MedicalOrgByDistrictSpModel.getProvinceId).
            v.addProperty("Value", String.valueOf(Db.num(d, "provinceId")));
            return v;
        });
        return Db.array(rows);
    }

    /**
     * The map's list: orgs of one type (medicalType names a FacilityType; anything else: all
     * types) in the district, or with isNearBy those within settings.nearByKm, nearest first.
     */
    private Object inDistrict(Req r) {
        String type = r.str("medicalType").trim();
        Predicate<JsonObject> ofType = o -> !List.of(TYPES).contains(type) || type.equals(Db.str(o, "MedicalType"));
        double lat = Db.dbl(r.obj(), "lat");
        double lon = Db.dbl(r.obj(), "lon");
        if (!Db.bool(r.obj(), "isNearBy") || (lat == 0 && lon == 0)) {
            return orgPage(r, ofType);
        }
        double km = Db.dbl(db.settings, "nearByKm") > 0 ? Db.dbl(db.settings, "nearByKm") : 25;
        List<JsonObject> rows = orgs(0, o -> ofType.test(o) && distance(o, lat, lon) <= km);
        rows.sort(Comparator.comparingDouble(o -> distance(o, lat, lon)));
        return Db.page(rows, r.obj());
    }

    /** Great-circle distance in km. */
    private static double distance(JsonObject org, double lat, double lon) {
        double lat2 = Db.dbl(org, "LatLocation");
        double dLon = Math.toRadians(Db.dbl(org, "LonLocation") - lon);
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private Object countView(Req r) throws Fail {
        JsonObject org = db.need("orgs", "MedicalOrgId", r.id(), "The organization was not found.");
        org.addProperty("NoOfVisitors", Db.num(org, "NoOfVisitors") + 1);
        return new Reply(String.valueOf(Db.num(org, "NoOfVisitors")), "View counted.");
    }

    /** Suggestions by searchType: orgs, specializations, services, else medicine brands. */
    private Object suggestions(Req r) {
        String type = r.str("searchType");
        if (type.equals("Medical")) {
            return orgPage(r, o -> Db.matches(r.str("search"), o, "Title", "Address", "District"));
        } else if (type.equals("Doctor") || type.equals("Facilities") || type.equals("MedicalServices")) {
            return Db.page(type.equals("Doctor") ? specializations(r, r.num("districtId") > 0) : services(r, r.num("districtId") > 0), r.obj());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : db.table("drugBrands")) {
            JsonObject brand = brandView(db, b);
            boolean inDistrict = r.num("districtId") <= 0 || !orgs(r.num("districtId"), o -> stocks(o, b)).isEmpty();
            if (inDistrict && Db.matches(r.str("search"), brand, "BrandName", "GenericName")) {
                rows.add(Db.obj("DrugBrandId", Db.num(b, "DrugBrandId"), "DrugGenericId", Db.num(b, "DrugGenericId"),
                        "MedBrandName", Db.str(b, "BrandName"), "MedGeneralName", Db.str(brand, "GenericName"),
                        "Composition", Db.str(brand, "GenericName") + " " + Db.str(b, "Dose"), "DoseForm", Db.str(b, "DoseType")));
            }
        }
        rows.sort(Db.byText("MedBrandName"));
        return Db.page(rows, r.obj());
    }

    /** Services matching the search, with MedicalCount: the orgs of the district offering each. */
    private List<JsonObject> services(Req r, boolean offeredOnly) {
        List<JsonObject> rows = db.where("facilities", f -> Db.matches(r.str("search"), f, "FacilityName"));
        rows.replaceAll(f -> {
            JsonObject v = f.deepCopy();
            v.addProperty("MedicalCount", orgs(r.num("districtId"), o -> Db.ints(o, "FacilityIds").contains(Db.num(f, "FacilitiesId"))).size());
            return v;
        });
        rows.removeIf(f -> offeredOnly && Db.num(f, "MedicalCount") == 0);
        rows.sort(Db.byText("FacilityName"));
        return rows;
    }

    /** The services offered by most orgs, settings.popularServices of them. */
    private Object popular() {
        List<JsonObject> rows = services(new Req("", null), true);
        rows.sort(Comparator.comparingInt(f -> -Db.num(f, "MedicalCount")));
        int top = Db.num(db.settings, "popularServices");
        return Db.array(rows.subList(0, top > 0 ? Math.min(top, rows.size()) : rows.size()));
    }

    // ---- doctors

    private boolean hasDoctor(JsonObject org, int specialization) {
        return db.count("doctors", d -> Db.num(d, "MedicalOrgId") == Db.num(org, "MedicalOrgId")
                && Db.ints(d, "SpecializationIds").contains(specialization)) > 0;
    }

    /** MedicalDoctorSpModel; Specializations holds "Name--id" entries joined by '|'. */
    private JsonObject doctorView(JsonObject doctor) {
        JsonObject v = doctor.deepCopy();
        List<String> specs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int id : Db.ints(doctor, "SpecializationIds")) {
            names.add(Db.str(db.find("specializations", "ConfigSpecialistId", id), "DocSpecialization"));
            specs.add(names.get(names.size() - 1) + "--" + id);
        }
        v.addProperty("Specializations", String.join("|", specs));
        v.addProperty("DisplaySpecializations", String.join(" | ", names));
        v.remove("SpecializationIds");
        return v;
    }

    private Object orgDoctors(Req r) {
        List<JsonObject> rows = db.where("doctors", d -> Db.num(d, "MedicalOrgId") == r.num("medOrgId"));
        rows.replaceAll(this::doctorView);
        rows.removeIf(d -> !Db.matches(r.str("docName"), d, "Name", "Education", "Specializations"));
        rows.sort(Db.byText("Name"));
        return Db.pageModel(rows, r.obj());
    }

    /** Specializations matching the search, with MedicalCount: the orgs of the district having one. */
    private List<JsonObject> specializations(Req r, boolean availableOnly) {
        List<JsonObject> rows = db.where("specializations", s -> Db.matches(r.str("search"), s, "DocSpecialization"));
        rows.replaceAll(s -> {
            JsonObject v = s.deepCopy();
            v.addProperty("MedicalCount", orgs(r.num("districtId"), o -> hasDoctor(o, Db.num(s, "ConfigSpecialistId"))).size());
            return v;
        });
        rows.removeIf(s -> availableOnly && Db.num(s, "MedicalCount") == 0);
        rows.sort(Db.byText("DocSpecialization"));
        return rows;
    }

    /** The user, when they administer this org. */
    private JsonObject admin(Req r, int orgId) throws Fail {
        JsonObject user = server.user(r);
        Fail.unless(orgId > 0 && Db.num(user, "MedicalOrgId") == orgId, 403, "Only the administrator of this organization can change it.");
        return user;
    }

    /** MedicalOrgDoctorId 0 adds a doctor to the org, another id updates that doctor. */
    private Object saveDoctor(Req r) throws Fail {
        int orgId = r.num("MedicalOrgId");
        admin(r, orgId);
        JsonArray specs = new JsonArray();
        JsonElement given = Db.get(r.obj(), "Specializations");
        for (JsonElement s : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            JsonPrimitive id = new JsonPrimitive(Db.num(s.getAsJsonObject(), "ConfigSpecialistId"));
            if (db.find("specializations", "ConfigSpecialistId", id.getAsInt()) != null && !specs.contains(id)) {
                specs.add(id);
            }
        }
        Fail.unless(!r.str("DoctorName").trim().isEmpty() && specs.size() > 0, 400, "Doctor name and at least one known specialization are required.");
        JsonObject doctor;
        if (r.num("MedicalOrgDoctorId") > 0) {
            doctor = db.find("doctors", "OrgMedicalDoctorId", r.num("MedicalOrgDoctorId"));
            Fail.unless(doctor != null && Db.num(doctor, "MedicalOrgId") == orgId, 404, "The doctor was not found in this organization.");
        } else {
            doctor = db.insert("doctors", "OrgMedicalDoctorId", Db.obj("MedicalOrgId", orgId, "CreatedDate", Db.now()));
            doctor.addProperty("MedicalDoctorId", Db.num(doctor, "OrgMedicalDoctorId"));
        }
        doctor.addProperty("Name", r.str("DoctorName").trim());
        if (Db.get(r.obj(), "NmcNo") != null) {
            doctor.addProperty("GovVerifiedCode", r.str("NmcNo"));
        }
        Db.copy(r.obj(), doctor, "Education", "AvailableTime", "AssociatedWith");
        doctor.add("SpecializationIds", specs);
        return new Reply(doctorView(doctor), "Doctor's information saved.");
    }

    private Object deleteDoctor(Req r) throws Fail {
        server.user(r);
        JsonObject doctor = db.need("doctors", "OrgMedicalDoctorId", r.num("MedicalOrgDoctorId"), "The doctor was not found.");
        admin(r, Db.num(doctor, "MedicalOrgId"));
        db.table("doctors").remove(doctor);
        return new Reply(doctorView(doctor), "Doctor removed.");
    }

    // ---- medicines

    /** DrugBrandSpModel: the brand with its generic's name. */
    static JsonObject brandView(Db db, JsonObject brand) {
        JsonObject v = brand.deepCopy();
        v.addProperty("GenericName", Db.str(db.find("drugGenerics", "DrugGenericId", Db.num(brand, "DrugGenericId")), "GenericName"));
        return v;
    }

    private JsonObject link(int orgId, JsonObject brand) {
        return db.table("orgDrugs").stream().filter(l -> Db.num(l, "MedicalOrgId") == orgId && Db.num(l, "DrugBrandId") == Db.num(brand, "DrugBrandId"))
                .findFirst().orElse(null);
    }

    private boolean stocks(JsonObject org, JsonObject brand) {
        return link(Db.num(org, "MedicalOrgId"), brand) != null;
    }

    /** DrugOrgDetailSpModel of a brand at an org; DrugOrgDetailId is -1 when the org lacks it. */
    private JsonObject stockView(JsonObject brand, int orgId) {
        JsonObject l = link(orgId, brand);
        return Db.obj("DrugOrgDetailId", l == null ? -1 : Db.num(l, "DrugOrgDetailId"), "MedicalOrgId", orgId, "OrganizationId", orgId,
                "DrugBrandId", Db.num(brand, "DrugBrandId"), "DrugBrandName", Db.str(brand, "BrandName"),
                "DrugGeneralName", Db.str(brandView(db, brand), "GenericName"), "Dose", Db.str(brand, "Dose"), "DoseForm", Db.str(brand, "DoseType"),
                "IsLinked", l != null, "IsVerified", true, "PrescriptionRequired", Db.bool(brand, "PrescriptionRequired"));
    }

    /** The catalogue's brands matching the name, as stock of the org (only its own if stockedOnly). */
    private List<JsonObject> stock(int orgId, String name, boolean stockedOnly) {
        List<JsonObject> rows = db.where("drugBrands", b -> true);
        rows.replaceAll(b -> stockView(b, orgId));
        rows.removeIf(v -> (stockedOnly && !Db.bool(v, "IsLinked")) || !Db.matches(name, v, "DrugBrandName", "DrugGeneralName"));
        rows.sort(Db.byText("DrugBrandName"));
        return rows;
    }

    /** Links the brand to the org, or unlinks it when the org already has it. */
    private Object linkUnlink(Req r) throws Fail {
        JsonObject user = admin(r, r.num("MedicalOrgId"));
        JsonObject brand = db.need("drugBrands", "DrugBrandId", r.num("DrugBrandId"), "The medicine was not found.");
        JsonObject l = link(r.num("MedicalOrgId"), brand);
        if (l != null) {
            db.table("orgDrugs").remove(l);
            return new Reply(stockView(brand, r.num("MedicalOrgId")), "Medicine removed from your list.");
        }
        db.insert("orgDrugs", "DrugOrgDetailId", Db.obj("MedicalOrgId", r.num("MedicalOrgId"), "DrugBrandId", r.num("DrugBrandId"),
                "UserDetailId", Db.num(user, "UserDetailId")));
        return new Reply(stockView(brand, r.num("MedicalOrgId")), "Medicine added to your list.");
    }

    /**
     * Orgs having the brand searchId (without one: any brand of drugGenericId). Each gets
     * SuggestedMedBrands, the other brands of that generic it has, as "name$id|name$id|".
     */
    private Object withMedicine(Req r) {
        JsonObject brand = db.find("drugBrands", "DrugBrandId", r.num("searchId"));
        int generic = brand != null ? Db.num(brand, "DrugGenericId") : r.num("drugGenericId");
        List<JsonObject> sameGeneric = db.where("drugBrands", b -> Db.num(b, "DrugGenericId") == generic);
        List<JsonObject> rows = orgs(r.num("districtId"), o -> brand != null ? stocks(o, brand) : sameGeneric.stream().anyMatch(b -> stocks(o, b)));
        for (JsonObject o : rows) {
            StringBuilder others = new StringBuilder();
            sameGeneric.stream().filter(b -> b != brand && stocks(o, b))
                    .forEach(b -> others.append(Db.str(b, "BrandName")).append('$').append(Db.num(b, "DrugBrandId")).append('|'));
            o.addProperty("SuggestedMedBrands", others.toString());
        }
        return Db.page(rows, r.obj());
    }

    /** Sets one field of the org that settings.editableOrgFields allows (NoteType's UserNote). */
    private Object saveComponent(Req r) throws Fail {
        admin(r, r.num("MedicalOrgId"));
        JsonElement editable = db.settings.get("editableOrgFields");
        Fail.unless(editable != null && editable.getAsJsonArray().contains(new JsonPrimitive(r.str("DataElement"))),
                400, "This information can't be changed: " + r.str("DataElement"));
        db.need("orgs", "MedicalOrgId", r.num("MedicalOrgId"), "The organization was not found.").addProperty(r.str("DataElement"), r.str("Data"));
        return new Reply(r.obj(), "Information saved.");
    }

    // ---- reviews

    private Object reviews(Req r) {
        List<JsonObject> rows = db.where("reviews", v -> Db.num(v, "OrganizationId") == r.num("orgId"));
        rows.sort(Comparator.comparingInt(v -> -Db.num(v, "OrgReviewId")));
        rows.replaceAll(v -> {
            JsonObject c = v.deepCopy();
            c.addProperty("TotalComments", rows.size());
            return c;
        });
        return Db.page(rows, r.obj());
    }

    /** Stores a review (rating 1 to 5) and updates the org's average Rating and NoOfRatedUsers. */
    private Object saveReview(Req r) throws Fail {
        JsonObject org = db.need("orgs", "MedicalOrgId", r.num("OrganizationId"), "The organization was not found.");
        double rating = Db.dbl(r.obj(), "Rating");
        Fail.unless(rating >= 1 && rating <= 5, 400, "Give a rating from 1 to 5.");
        JsonObject review = db.insert("reviews", "OrgReviewId", Db.obj("OrganizationId", Db.num(org, "MedicalOrgId"), "Rating", rating,
                "UserEmailId", r.str("UserEmailId").trim().isEmpty() ? "Anonymous" : r.str("UserEmailId").trim(),
                "Comments", r.str("Comments").trim(), "CreatedDate", Db.now()));
        List<JsonObject> all = db.where("reviews", v -> Db.num(v, "OrganizationId") == Db.num(org, "MedicalOrgId"));
        org.addProperty("Rating", all.stream().mapToDouble(v -> Db.dbl(v, "Rating")).average().orElse(0));
        org.addProperty("NoOfRatedUsers", all.size());
        JsonObject v = review.deepCopy();
        v.addProperty("TotalComments", all.size());
        return new Reply(v, "Thank you for your review.");
    }
}
