package com.talbelia.center.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * ListView adapter over getList(): each row is inflated from the binding and filled by setView,
 * which reads the row being built through getBinding().
 */
public abstract class BaseAdapterListView<VB extends ViewBinding> extends BaseAdapter {

  private final Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater;

  @Nullable
  private VB binding;

  protected BaseAdapterListView(Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater) {
    this.bindingInflater = bindingInflater;
  }

  public abstract List<?> getList();

  public abstract void setView(int position);

  /**
   * The binding of the row getView is building; null before the first row.
   */
  @Nullable
  protected VB getBinding() {
    return binding;
  }

  @Override
  public int getCount() {
    return getList().size();
  }

  @Override
  public Object getItem(int position) {
    return getList().get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    binding = bindingInflater.invoke(LayoutInflater.from(parent.getContext()), parent, false);
    setView(position);
    return binding.getRoot();
  }
}
