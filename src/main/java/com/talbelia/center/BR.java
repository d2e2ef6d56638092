package com.talbelia.center;

/**
 * Ids of the data-binding variables of the app's layouts, in the order
 * DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int cameraViewModel = 1;

  public static final int viewModel = 2;
}
