// Stands in for the trip-planner SDK (not served here): the data-binding mapper of its UI library.
package com.elrilin.tripkit.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the trip-planner UI library: its two binding layouts, the credits of
 * the data sources and the date-and-time picker dialog.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CREDITSOURCESOFDATA = 1;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrilin.tripkit.ui.R.layout.credit_sources_of_data, LAYOUT_CREDITSOURCESOFDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrilin.tripkit.ui.R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CREDITSOURCESOFDATA: {
          if ("layout/credit_sources_of_data_0".equals(tag)) {
            return new com.elrilin.tripkit.ui.databinding.CreditSourcesOfDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_sources_of_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATETIMEPICKER: {
          if ("layout/dialog_date_time_picker_0".equals(tag)) {
            return new com.elrilin.tripkit.ui.databinding.DialogDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "handlers");
      sKeys.put(10, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/credit_sources_of_data_0", com.elrilin.tripkit.ui.R.layout.credit_sources_of_data);
      sKeys.put("layout/dialog_date_time_picker_0", com.elrilin.tripkit.ui.R.layout.dialog_date_time_picker);
    }
  }
}
