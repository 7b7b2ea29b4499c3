package app.medical.ui2

import com.google.gson.reflect.TypeToken
import com.obrovan.medical.Model.MedicalFacilitiesSpModel

// Type of the popular services list returned by the server
class MedicalServiceListToken : TypeToken<List<MedicalFacilitiesSpModel>>()
