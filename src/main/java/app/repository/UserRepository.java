package app.repository;

import e.g.a.f.repository.ApiRepository;

/**
 * Keeps no fields at all, so construction has no effect beyond creating the object.
 */
public final class UserRepository {

    // The helper is accepted but not kept.
    public UserRepository(ApiRepository apiHelper) {
    }
}
