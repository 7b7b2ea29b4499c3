/*
 * Retrofit service for sign-in, verification codes, registration, password recovery, token
 * refresh, and the user's medical history titles, entries and images. Each method returns an
 * unstarted Call that runs only when executed or enqueued. Nine calls need an Authorization token,
 * passed verbatim as the header value; the login, code, registration and password calls send none.
 */
package app.network.api;

import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalHistoryPaginationRequestModel;
import com.obrovan.medical.Model.RefreshRequest;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.Model.UserMedicalHistoryImageModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.Model.UserRegisterModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * loginWithCode, appLogin, sendCode, getVerificationCode and forgetPassword all post a
     * LoginModel; the route alone tells the server which step is meant.
     */
    @POST("User/LoginWithCode")
    Call<ReturnModel> loginWithCode(
            @Body LoginModel model);

    /**
     * Refresh carries both the current token in the header and a RefreshRequest body.
     */
    @POST("User/Refresh")
    Call<ReturnModel> refresh(
            @Header("Authorization") String accessToken,
            @Body RefreshRequest refreshTokenModel);

    @POST("MedicalHistory/SaveMedicalHistory")
    Call<ReturnModel> saveMedicalHistory(
            @Header("Authorization") String token,
            @Body UserMedicalHistoryDetailModel medicalHistoryDetailModel);

    @POST("MedicalHistory/SaveMedicalHistoryTitle")
    Call<ReturnModel> saveMedicalHistoryTitle(
            @Header("Authorization") String token,
            @Body UserMedicalHistoryTitleModel model);

    @POST("MedicalHistory/DeleteMedicalHistoryDetailItem")
    Call<ReturnModel> deleteMedicalHistoryDetailItem(
            @Header("Authorization") String accessToken,
            @Body UserMedicalHistoryDetailModel model);

    @POST("MedicalHistory/GetAllMedicalHistory")
    Call<ReturnModel> getAllMedicalHistory(
            @Header("Authorization") String token,
            @Body MedicalHistoryPaginationRequestModel model);

    @POST("MedicalHistory/GetAllMedicalHistoryTitles")
    Call<ReturnModel> getAllMedicalHistoryTitles(
            @Header("Authorization") String accessToken,
            @Body UserMedicalHistoryTitleModel model);

    @POST("MedicalHistory/DeleteMedicalHistoryTitle")
    Call<ReturnModel> deleteMedicalHistoryTitle(
            @Header("Authorization") String accessToken,
            @Body UserMedicalHistoryTitleModel model);

    @POST("User/AppLogin")
    Call<ReturnModel> appLogin(
            @Body LoginModel model);

    @POST("User/SendCode")
    Call<ReturnModel> sendCode(@Body LoginModel loginModel);

    /**
     * The search term is a bare String body handled by the configured converter.
     */
    @POST("MedicalHistory/GetMedicalHistorySuggestions")
    Call<ReturnModel> getMedicalHistorySuggestions(@Header("Authorization") String accessToken, @Body String term);

    @POST("User/RegisterUserPublic")
    Call<ReturnModel> registerUserPublic(@Body UserRegisterModel userRegisterModel);

    @POST("User/GetVerificationCode")
    Call<ReturnModel> getVerificationCode(@Body LoginModel loginModel);

    @POST("User/ForgetPassword")
    Call<ReturnModel> forgetPassword(@Body LoginModel sendCodeModel);

    /**
     * Returns the raw OkHttp ResponseBody rather than a converted ReturnModel; the caller reads
     * the bytes and must close the body to release the connection.
     */
    @POST("MedicalHistory/GetImageFile")
    Call<ResponseBody> getImageFile(@Header("Authorization") String accessToken, @Body UserMedicalHistoryImageModel imageRefModel);

}
