/*
 * Maps layout resource ids to binding classes for the data-bound layouts of this module, so the
 * data binding library can build the right binding for an inflated view. A layout id is first
 * turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. Reverse lookups go from tag string to layout id, and from BR variable id to variable
 * name, through two holder classes that the JVM initializes on first use. Layouts outside this
 * table are handed to the mapper returned by collectDependencies.
 */
package com.talbelia.center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbelia.center.databinding.ActivityCameraBindingImpl;
import com.talbelia.center.databinding.ActivityCorrespondenciaEditarBindingImpl;
import com.talbelia.center.databinding.ActivityEntregarCorrespondenciaBindingImpl;
import com.talbelia.center.databinding.ActivityRecadoAssuntoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCORRESPONDENCIAEDITAR = 2;

  private static final int LAYOUT_ACTIVITYENTREGARCORRESPONDENCIA = 3;

  private static final int LAYOUT_ACTIVITYRECADOASSUNTO = 4;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; the 4 is only the initial
   * capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talbelia.center.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talbelia.center.R.layout.activity_correspondencia_editar, LAYOUT_ACTIVITYCORRESPONDENCIAEDITAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talbelia.center.R.layout.activity_entregar_correspondencia, LAYOUT_ACTIVITYENTREGARCORRESPONDENCIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talbelia.center.R.layout.activity_recado_assunto, LAYOUT_ACTIVITYRECADOASSUNTO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table makes get yield 0, so the method skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must equal the layout's "_0" tag string; a null tag fails here, before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // Example: for R.layout.activity_camera the local code is 1, and the binding is built
          // only when the tag is exactly "layout/activity_camera_0"; any other tag throws.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCORRESPONDENCIAEDITAR: {
          if ("layout/activity_correspondencia_editar_0".equals(tag)) {
            return new ActivityCorrespondenciaEditarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_correspondencia_editar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTREGARCORRESPONDENCIA: {
          if ("layout/activity_entregar_correspondencia_0".equals(tag)) {
            return new ActivityEntregarCorrespondenciaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entregar_correspondencia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECADOASSUNTO: {
          if ("layout/activity_recado_assunto_0".equals(tag)) {
            return new ActivityRecadoAssuntoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recado_assunto is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the tag of views[0] is checked, and even a known layout with a tagged first view
    // returns null, since no case here builds a binding from several root views.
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
    // Example: "layout/activity_recado_assunto_0" yields R.layout.activity_recado_assunto, while
    // an unknown tag yields 0, the same as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry; only ids 0 to 2 are present.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and BR ids from the base adapters library are resolved by that library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holder class, so the table is built only when convertBrIdToString first touches it; id 0
     * maps to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: the same four tag strings map back to their
     * layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_camera_0", com.talbelia.center.R.layout.activity_camera);
      sKeys.put("layout/activity_correspondencia_editar_0", com.talbelia.center.R.layout.activity_correspondencia_editar);
      sKeys.put("layout/activity_entregar_correspondencia_0", com.talbelia.center.R.layout.activity_entregar_correspondencia);
      sKeys.put("layout/activity_recado_assunto_0", com.talbelia.center.R.layout.activity_recado_assunto);
    }
  }
}
