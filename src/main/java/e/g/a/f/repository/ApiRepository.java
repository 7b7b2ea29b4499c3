/*
 * Holds the MedicalServiceApi given at construction, for callers to issue requests through.
 */
package e.g.a.f.repository;

import app.network.api.MedicalServiceApi;

public final class ApiRepository {
    public final MedicalServiceApi apiService;

    public ApiRepository(MedicalServiceApi apiService2) {
        this.apiService = apiService2;
    }
}
