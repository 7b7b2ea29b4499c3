/*
 * Retrofit service for facility, medical organisation, doctor, nutrition, disease and medicine
 * lookups, plus doctor deletion and a version-code query. Each method POSTs its argument as the
 * request body to a path relative to the Retrofit base URL. It returns an unstarted
 * Call<ReturnModel>, and nothing is sent until the caller executes or enqueues it. A
 * Callback<ReturnModel>, the type FacilityListCallback implements, can receive the result.
 */
package app.network.api;

import com.obrovan.medical.Model.MedicalDoctorsModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.NutritionPaginationRequestModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalDoctors;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicines;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FacilityApi {

    /**
     * Several requests share PaginationRequestMedical or PaginationRequestMedicalSuggestions
     * bodies; the path alone decides which server operation runs.
     */
    @POST("Facilities/GetAllMedicalServicesInDistrict")
    Call<ReturnModel> getAllMedicalServicesInDistrict(@Body PaginationRequestMedical paginationRequestModel);

    @POST("MedicalOrg/GetMedicalSearch")
    Call<ReturnModel> getMedicalSearch(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @POST("MedicalOrg/GetMedicalSuggestions")
    Call<ReturnModel> getMedicalSuggestions(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @POST("MedicalOrg/GetMedicineAvailableInMedical")
    Call<ReturnModel> getMedicineAvailableInMedical(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @POST("MedicalOrg/GetServicesAvailableInMedical")
    Call<ReturnModel> getServicesAvailableInMedical(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @POST("MedicalOrg/GetDoctorAvailableInMedical")
    Call<ReturnModel> getDoctorAvailableInMedical(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @POST("Facilities/GetMedicalServices")
    Call<ReturnModel> getMedicalServices(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    /**
     * Sends no body at all; the POST carries only the path.
     */
    @POST("Facilities/GetPopularMedicalServices")
    Call<ReturnModel> getPopularMedicalServices();

    @POST("MedicalDoctor/GetAllMappedMedicalDoctors")
    Call<ReturnModel> getAllMappedMedicalDoctors(@Body PaginationRequestMedicalDoctors paginationRequestModel);

    @POST("MedicalDoctor/GetAllDoctorsSpecializationInDistrict")
    Call<ReturnModel> getAllDoctorsSpecializationInDistrict(@Body PaginationRequestMedical paginationRequestModel);

    /**
     * The same route is also declared in MedicalServiceApi as a suspending call.
     */
    @POST("MedicalDoctor/GetDoctorsSpecialization")
    Call<ReturnModel> getDoctorsSpecialization(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @POST("Nutrition/GetAllNutritions")
    Call<ReturnModel> getAllNutritions(@Body NutritionPaginationRequestModel paginationRequestModel);

    /**
     * Like getPopularMedicalServices, this sends no body.
     */
    @POST("Nutrition/getAllFoodType")
    Call<ReturnModel> getAllFoodType();

    @POST("Disease/GetAllDiseases")
    Call<ReturnModel> getAllDiseases(@Body PaginationRequestModel paginationRequestModel);

    /**
     * The bare int is the whole body, serialized by whichever converter the Retrofit instance has
     * rather than wrapped in an object.
     */
    @POST("Disease/GetDiseaseById")
    Call<ReturnModel> getDiseaseById(@Body int id);

    @POST("Medicine/GetAllMedicineOrgDetail")
    Call<ReturnModel> getAllMedicineOrgDetail(@Body PaginationRequestMedicines paginationRequestModel);

    /**
     * The only authenticated call in this interface. The Authorization header value is sent
     * exactly as passed, so any scheme prefix must already be in the string.
     */
    @POST("MedicalDoctor/DeleteMedicalOrgDoctor")
    Call<ReturnModel> deleteMedicalOrgDoctor(@Header("Authorization") String accessToken, @Body MedicalDoctorsModel medicalDoctorsModel);

    /**
     * A plain String body, likewise serialized by the configured converter.
     */
    @POST("ConfigChoice/GetVersionCode")
    Call<ReturnModel> getVersionCode(@Body String type);

}
