/*
 * Retrofit suspend-style service for blood pressure and blood sugar history, job vacancies, drug
 * lookups, emergency requests and organisation maintenance. Retrofit treats each method as
 * suspending because its last parameter is a Continuation, so each is meant to be called from
 * Kotlin coroutine code. The Object return is either the ReturnModel or the coroutine-suspended
 * marker. Ten of the nineteen calls carry an Authorization header; the rest send only a body.
 */
package app.network.api;

import com.obrovan.medical.Model.BloodPressureRecordModel;
import com.obrovan.medical.Model.BloodSugarReportModel;
import com.obrovan.medical.Model.Data.MedicalEmergencyPaginationRequestModel;
import com.obrovan.medical.Model.Data.MedicinePaginationRequestModel;
import com.obrovan.medical.Model.DrugOrgDetailSpModel;
import com.obrovan.medical.Model.EmergencyMsgModel;
import com.obrovan.medical.Model.JobVacancyApplyModel;
import com.obrovan.medical.Model.MedicalDoctorsModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.MedicalOrgModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;
import com.obrovan.medical.Model.pagination.ReportPaginationRequestModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

// Coroutine-style calls: the result is delivered through the continuation.
public interface MedicalServiceApi {

    /**
     * Header values go out exactly as passed, so the caller supplies any scheme prefix; Retrofit
     * omits a header whose value is null.
     */
    @POST("MedicalHistory/SaveBloodPressureData")
    Object saveBloodPressureData(
            @Header("Authorization") String accessToken,
            @Body BloodPressureRecordModel model,
            Continuation<? super ReturnModel> continuation);

    @POST("MedicalHistory/SaveBloodSugarData")
    Object saveBloodSugarData(
            @Header("Authorization") String accessToken,
            @Body BloodSugarReportModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * Both report reads page through ReportPaginationRequestModel; the route picks sugar or
     * pressure data.
     */
    @POST("MedicalHistory/GetBloodSugarData")
    Object getBloodSugarData(
            @Header("Authorization") String accessToken,
            @Body ReportPaginationRequestModel model,
            Continuation<? super ReturnModel> continuation);

    @POST("MedicalHistory/GetBloodPressureData")
    Object getBloodPressureData(
            @Header("Authorization") String accessToken,
            @Body ReportPaginationRequestModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * Removal sends the same BloodPressureRecordModel type as saving; only the route differs.
     */
    @POST("MedicalHistory/RemoveBloodPressureData")
    Object removeBloodPressureData(
            @Header("Authorization") String accessToken,
            @Body BloodPressureRecordModel model,
            Continuation<? super ReturnModel> continuation);

    @POST("MedicalHistory/RemoveBloodSugarData")
    Object removeBloodSugarData(
            @Header("Authorization") String accessToken,
            @Body BloodSugarReportModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * From here through supportEmergencyRequest, no call sends an Authorization header.
     */
    @POST("JobVacancy/ApplyToJobVacancy")
    Object applyToJobVacancy(
            @Body JobVacancyApplyModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * Same route as FacilityApi.getDoctorsSpecialization, exposed here as a suspending call.
     */
    @POST("MedicalDoctor/GetDoctorsSpecialization")
    Object getDoctorsSpecialization(
            @Body PaginationRequestMedicalSuggestions model,
            Continuation<? super ReturnModel> continuation);

    @POST("JobVacancy/GetActiveJobVacancy")
    Object getActiveJobVacancy(
            @Body PaginationRequestModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * Generic and brand lookups share PaginationRequestModel pages; the route decides which list
     * comes back.
     */
    @POST("Medicine/GetDrugGeneric")
    Object getDrugGeneric(
            @Body PaginationRequestModel model,
            Continuation<? super ReturnModel> continuation);

    @POST("Medicine/GetDrugBrands")
    Object getDrugBrands(
            @Body PaginationRequestModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * The drug id is sent as a bare int body through the configured converter.
     */
    @POST("Medicine/GetDrugInfo")
    Object getDrugInfo(
            @Body int id,
            Continuation<? super ReturnModel> continuation);

    @POST("Emergency/GetAllEmergencyRequests")
    Object getAllEmergencyRequests(
            @Body MedicalEmergencyPaginationRequestModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * Raising and supporting an emergency both send EmergencyMsgModel; the path alone selects the
     * action.
     */
    @POST("Emergency/EmergencyRequest")
    Object emergencyRequest(
            @Body EmergencyMsgModel model,
            Continuation<? super ReturnModel> continuation);

    @POST("Emergency/SupportEmergencyRequest")
    Object supportEmergencyRequest(
            @Body EmergencyMsgModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * The last four calls are authenticated again, each taking the token as its first argument.
     */
    @POST("Medicine/GetAllDrugs")
    Object getAllDrugs(
            @Header("Authorization") String accessToken,
            @Body MedicinePaginationRequestModel drugPaginationRequest,
            Continuation<? super ReturnModel> continuation);

    @POST("Medicine/LinkUnlinkMedicine")
    Object linkUnlinkMedicine(
            @Header("Authorization") String accessToken,
            @Body DrugOrgDetailSpModel model,
            Continuation<? super ReturnModel> continuation);

    /**
     * Saves a doctor record; FacilityApi.deleteMedicalOrgDoctor sends the same MedicalDoctorsModel
     * type to remove one.
     */
    @POST("MedicalDoctor/SaveMedicalOrgDoctor")
    Object saveMedicalOrgDoctor(
            @Header("Authorization") String accessToken,
            @Body MedicalDoctorsModel model,
            Continuation<? super ReturnModel> continuation);

    @POST("MedicalOrg/SaveMedicalOrgComponent")
    Object saveMedicalOrgComponent(
            @Header("Authorization") String accessToken,
            @Body MedicalOrgModel medicalOrgModel,
            Continuation<? super ReturnModel> continuation);

}
