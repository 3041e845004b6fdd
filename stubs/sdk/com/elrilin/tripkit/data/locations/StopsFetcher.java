// Stands in for the trip-planner SDK (not served here): fetches and keeps the stops of map cells.
package com.elrilin.tripkit.data.locations;

import com.elrilin.tripkit.common.model.ScheduledStop;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/** Remembers which map cells are loaded and keeps their stops. */
public class StopsFetcher {
    /** Reads the ids of the map cells loaded before. */
    public interface ICellsLoader {
        Set<String> loadCellIds();
    }

    /** Saves the ids of the loaded map cells. */
    public interface ICellsPersistor {
        void saveCellIds(Set<String> cellIds);
    }

    /** Saves the stops of a map cell. */
    public interface IStopsPersistor {
        void saveStops(String cellId, List<ScheduledStop> stops);
    }

    private final ICellsLoader cellsLoader;
    private final ICellsPersistor cellsPersistor;
    private final IStopsPersistor stopsPersistor;

    @Inject
    public StopsFetcher(ICellsLoader cellsLoader, ICellsPersistor cellsPersistor, IStopsPersistor stopsPersistor) {
        this.cellsLoader = cellsLoader;
        this.cellsPersistor = cellsPersistor;
        this.stopsPersistor = stopsPersistor;
    }

    public boolean isCellLoaded(String cellId) {
        return cellsLoader.loadCellIds().contains(cellId);
    }

    /** Keeps a cell's stops and marks the cell as loaded. */
    public void onCellFetched(String cellId, List<ScheduledStop> stops) {
        stopsPersistor.saveStops(cellId, stops);
        Set<String> cellIds = cellsLoader.loadCellIds();
        cellIds.add(cellId);
        cellsPersistor.saveCellIds(cellIds);
    }
}
