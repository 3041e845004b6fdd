/*
 * Exposes the date-time picker dialog layout as a data-binding object: a date spinner, a radio
 * group, arrive-by and leave-after radio buttons and a time picker, plus two bindable variables, a
 * view model and a dialog fragment used as handlers. Every inflate overload routes to
 * inflateInternal with dialog_date_time_picker, and the bind overloads wrap an existing root view
 * of that layout; the shorter forms supply the default binding component.
 */
package com.elrilin.tripkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrilin.tripkit.ui.R;
import com.elrilin.tripkit.ui.dialog.TripKitDateTimePickerDialogFragment;
import com.elrilin.tripkit.ui.trip.options.InterCityTimePickerViewModel;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once by the constructor, so it stays fixed for the
   * life of this binding.
   */
  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final RadioButton radioArriveBy;

  @NonNull
  public final RadioButton radioLeaveAfter;

  @NonNull
  public final RadioGroup timeOptions;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Both bindable variables start null and are stored by the abstract setters; the getters return
   * the stored reference without copying it.
   */
  @Bindable
  protected InterCityTimePickerViewModel mViewModel;

  @Bindable
  protected TripKitDateTimePickerDialogFragment mHandlers;

  protected DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner dateSpinner, RadioButton radioArriveBy, RadioButton radioLeaveAfter,
      RadioGroup timeOptions, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSpinner = dateSpinner;
    this.radioArriveBy = radioArriveBy;
    this.radioLeaveAfter = radioLeaveAfter;
    this.timeOptions = timeOptions;
    this.timePicker = timePicker;
  }

  public abstract void setViewModel(@Nullable InterCityTimePickerViewModel viewModel);

  @Nullable
  public InterCityTimePickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract like setViewModel, so how the fragment reaches the layout is up to the
   * implementing subclass.
   */
  public abstract void setHandlers(@Nullable TripKitDateTimePickerDialogFragment handlers);

  @Nullable
  public TripKitDateTimePickerDialogFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout parameters are applied and
   * the caller must attach the root view.
   */
  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_date_time_picker id so the binding created for the view matches this type,
    // which the cast depends on.
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.dialog_date_time_picker);
  }
}
