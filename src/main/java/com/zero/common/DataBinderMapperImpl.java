package com.zero.common;

// The mapper of the in-house common module: all layouts belong to the app, so it maps none.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
