/*
 * Keeps the ApiRepository passed to its constructor in a public final field.
 */
package app.repository;

import e.g.a.f.repository.ApiRepository;

public final class MedicalRepository {
    public final ApiRepository apiHelper;

    public MedicalRepository(ApiRepository apiHelper) {
        this.apiHelper = apiHelper;
    }
}
