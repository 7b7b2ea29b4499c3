package app.network.api;

import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalHistoryPaginationRequestModel;
import com.obrovan.medical.Model.RefreshRequest;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.Model.UserMedicalHistoryImageModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.Model.UserRegisterModel;

import n.ResponseBody;

import p.Call;
import p.k0.Body;
import p.k0.Header;
import p.k0.l_2;

public interface UserApi {

    /**
     * LoginWithCode and AppLogin both take LoginModel and send no token.
     */
    @l_2("User/LoginWithCode")
    Call<ReturnModel> loginWithCode(
            @Body LoginModel model);

    /**
     * Refresh sends the current access token in the header together with the RefreshRequest body.
     */
    @l_2("User/Refresh")
    Call<ReturnModel> refresh(
            @Header("Authorization") String accessToken,
            @Body RefreshRequest refreshTokenModel);

    /**
     * Medical history saves, reads and deletes all require the token header.
     */
    @l_2("MedicalHistory/SaveMedicalHistory")
    Call<ReturnModel> saveMedicalHistory(
            @Header("Authorization") String token,
            @Body UserMedicalHistoryDetailModel medicalHistoryDetailModel);

    @l_2("MedicalHistory/SaveMedicalHistoryTitle")
    Call<ReturnModel> saveMedicalHistoryTitle(
            @Header("Authorization") String token,
            @Body UserMedicalHistoryTitleModel model);

    @l_2("MedicalHistory/DeleteMedicalHistoryDetailItem")
    Call<ReturnModel> deleteMedicalHistoryDetailItem(
            @Header("Authorization") String accessToken,
            @Body UserMedicalHistoryDetailModel model);

    @l_2("MedicalHistory/GetAllMedicalHistory")
    Call<ReturnModel> getAllMedicalHistory(
            @Header("Authorization") String token,
            @Body MedicalHistoryPaginationRequestModel model);

    /**
     * Title reads and title deletes share UserMedicalHistoryTitleModel as the body.
     */
    @l_2("MedicalHistory/GetAllMedicalHistoryTitles")
    Call<ReturnModel> getAllMedicalHistoryTitles(
            @Header("Authorization") String accessToken,
            @Body UserMedicalHistoryTitleModel model);

    @l_2("MedicalHistory/DeleteMedicalHistoryTitle")
    Call<ReturnModel> deleteMedicalHistoryTitle(
            @Header("Authorization") String accessToken,
            @Body UserMedicalHistoryTitleModel model);

    @l_2("User/AppLogin")
    Call<ReturnModel> appLogin(
            @Body LoginModel model);

    @l_2("User/SendCode")
    Call<ReturnModel> sendCode(@Body LoginModel loginModel);

    /**
     * The term is a bare String body, with the token in the header.
     */
    @l_2("MedicalHistory/GetMedicalHistorySuggestions")
    Call<ReturnModel> getMedicalHistorySuggestions(@Header("Authorization") String accessToken, @Body String term);

    /**
     * Registration, verification code and password reset go without Authorization; all but
     * registration take LoginModel.
     */
    @l_2("User/RegisterUserPublic")
    Call<ReturnModel> registerUserPublic(@Body UserRegisterModel userRegisterModel);

    @l_2("User/GetVerificationCode")
    Call<ReturnModel> getVerificationCode(@Body LoginModel loginModel);

    @l_2("User/ForgetPassword")
    Call<ReturnModel> forgetPassword(@Body LoginModel sendCodeModel);

    /**
     * Returns ResponseBody rather than ReturnModel, so the image comes back unwrapped.
     */
    @l_2("MedicalHistory/GetImageFile")
    Call<ResponseBody> getImageFile(@Header("Authorization") String accessToken, @Body UserMedicalHistoryImageModel imageRefModel);

}
