package app.network.api;

import com.obrovan.medical.Model.MedicalDoctorsModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.NutritionPaginationRequestModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalDoctors;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicines;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import p.Call;
import p.k0.Body;
import p.k0.Header;
import p.k0.l_2;

public interface FacilityApi {

    /**
     * Every call here returns a Call of ReturnModel.
     */
    @l_2("Facilities/GetAllMedicalServicesInDistrict")
    Call<ReturnModel> getAllMedicalServicesInDistrict(@Body PaginationRequestMedical paginationRequestModel);

    /**
     * Search and suggestions take the same request type; only the path differs.
     */
    @l_2("MedicalOrg/GetMedicalSearch")
    Call<ReturnModel> getMedicalSearch(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @l_2("MedicalOrg/GetMedicalSuggestions")
    Call<ReturnModel> getMedicalSuggestions(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @l_2("MedicalOrg/GetMedicineAvailableInMedical")
    Call<ReturnModel> getMedicineAvailableInMedical(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @l_2("MedicalOrg/GetServicesAvailableInMedical")
    Call<ReturnModel> getServicesAvailableInMedical(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @l_2("MedicalOrg/GetDoctorAvailableInMedical")
    Call<ReturnModel> getDoctorAvailableInMedical(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @l_2("Facilities/GetMedicalServices")
    Call<ReturnModel> getMedicalServices(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    /**
     * Sends no request body.
     */
    @l_2("Facilities/GetPopularMedicalServices")
    Call<ReturnModel> getPopularMedicalServices();

    @l_2("MedicalDoctor/GetAllMappedMedicalDoctors")
    Call<ReturnModel> getAllMappedMedicalDoctors(@Body PaginationRequestMedicalDoctors paginationRequestModel);

    @l_2("MedicalDoctor/GetAllDoctorsSpecializationInDistrict")
    Call<ReturnModel> getAllDoctorsSpecializationInDistrict(@Body PaginationRequestMedical paginationRequestModel);

    /**
     * Same path as MedicalServiceApi.getDoctorsSpecialization, returned here as a Call instead of
     * through a continuation.
     */
    @l_2("MedicalDoctor/GetDoctorsSpecialization")
    Call<ReturnModel> getDoctorsSpecialization(@Body PaginationRequestMedicalSuggestions paginationRequestModel);

    @l_2("Nutrition/GetAllNutritions")
    Call<ReturnModel> getAllNutritions(@Body NutritionPaginationRequestModel paginationRequestModel);

    /**
     * Sends no request body.
     */
    @l_2("Nutrition/getAllFoodType")
    Call<ReturnModel> getAllFoodType();

    @l_2("Disease/GetAllDiseases")
    Call<ReturnModel> getAllDiseases(@Body PaginationRequestModel paginationRequestModel);

    /**
     * The bare int id is the whole request body.
     */
    @l_2("Disease/GetDiseaseById")
    Call<ReturnModel> getDiseaseById(@Body int id);

    @l_2("Medicine/GetAllMedicineOrgDetail")
    Call<ReturnModel> getAllMedicineOrgDetail(@Body PaginationRequestMedicines paginationRequestModel);

    /**
     * The only call in this interface that sends an Authorization header; the access token must be
     * supplied.
     */
    @l_2("MedicalDoctor/DeleteMedicalOrgDoctor")
    Call<ReturnModel> deleteMedicalOrgDoctor(@Header("Authorization") String accessToken, @Body MedicalDoctorsModel medicalDoctorsModel);

    /**
     * The type string alone is the request body.
     */
    @l_2("ConfigChoice/GetVersionCode")
    Call<ReturnModel> getVersionCode(@Body String type);

}
