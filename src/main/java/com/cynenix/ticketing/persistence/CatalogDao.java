/*
 * DefaultCatalogRepository reads and writes this store. catalogMetaData supplies the hash sent
 * when asking whether the catalog changed, saveCatalog stores a newly sent catalog, and
 * getProducts gives the products returned after each sync. The rule, dependency and display-item
 * getters read the same stored catalog.
 */
package com.cynenix.ticketing.persistence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynenix.ticketing.model.CatalogDataModel;
import com.cynenix.ticketing.model.DisplayItem;
import com.cynenix.ticketing.model.ProductDataModel;
import com.cynenix.ticketrules.model.ActivationRule;
import com.cynenix.ticketrules.model.Dependency;
import com.cynenix.ticketrules.model.ExpirationRule;

import java.util.List;

/**
 * Local store of the ticket catalog: its products, rules and display items. Saving replaces the
 * whole stored catalog.
 */
public interface CatalogDao {

    @NonNull
    List<ActivationRule> getActivations();

    @NonNull
    List<ExpirationRule> getExpirations();

    @NonNull
    List<DisplayItem> getDisplayItems();

    @NonNull
    List<Dependency> getDependencies();

    @NonNull
    List<ProductDataModel> getProducts();

    /** The stored product with this id, or null. */
    @Nullable
    ProductDataModel getProductById(@NonNull String productId);

    /** The stored catalog's id, hash, zone and business end of day (lists left empty), or null. */
    @Nullable
    CatalogDataModel catalogMetaData();

    /**
     * DefaultCatalogRepository calls this only when the server sent a catalog, so an unchanged
     * answer leaves the store untouched.
     */
    void saveCatalog(@NonNull CatalogDataModel catalogDataModel);
}
