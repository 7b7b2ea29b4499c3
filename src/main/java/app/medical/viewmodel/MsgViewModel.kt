package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.EmergencyRepository

/**
 * Holds the repository the emergency request calls use.
 */
class MsgViewModel(@JvmField val repository: EmergencyRepository) : ViewModel()
