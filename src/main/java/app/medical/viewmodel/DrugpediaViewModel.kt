package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.DoctorRepository

/**
 * Holds the repository the drug brand, generic and info lookups use.
 */
class DrugpediaViewModel(@JvmField val repository: DoctorRepository) : ViewModel()
