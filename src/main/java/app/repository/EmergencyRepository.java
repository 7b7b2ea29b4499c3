/*
 * Keeps the ApiRepository passed to its constructor in a public final field.
 */
package app.repository;

import e.g.a.f.repository.ApiRepository;

public final class EmergencyRepository {
    public final ApiRepository apiHelper;

    public EmergencyRepository(ApiRepository apiHelper) {
        this.apiHelper = apiHelper;
    }
}
