/*
 * getProducts answers from the device at once, while syncCatalog is a Single that reaches the
 * server. Implementations need only the two-argument form, since the one-argument default
 * delegates to it.
 */
package com.cynenix.ticketing.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynenix.ticketing.model.ProductDataModel;

import java.util.List;

import io.reactivex.Single;

/**
 * The ticket catalog: read from the device, brought up to date from the server.
 */
public interface CatalogRepository {

    /** The stored catalog's products. */
    @NonNull
    List<ProductDataModel> getProducts();

    /**
     * Fetches the catalog of {@code scope}; when {@code onlyIfChanged}, the stored catalog's hash is
     * sent and an unchanged catalog is not downloaded again. Emits the stored products afterwards.
     */
    @NonNull
    Single<List<ProductDataModel>> syncCatalog(@Nullable String scope, boolean onlyIfChanged);

    /** {@link #syncCatalog(String, boolean)} sending the stored hash. */
    @NonNull
    default Single<List<ProductDataModel>> syncCatalog(@Nullable String scope) {
        // True keeps the hash check; callers force a full download through the two-argument form
        // with false.
        return syncCatalog(scope, true);
    }
}
