/*
 * Keeps the ApiRepository passed to its constructor in a public final field.
 */
package app.repository;

import e.g.a.f.repository.ApiRepository;

public final class DoctorRepository {
    public final ApiRepository apiHelper;

    public DoctorRepository(ApiRepository apiHelper) {
        this.apiHelper = apiHelper;
    }
}
