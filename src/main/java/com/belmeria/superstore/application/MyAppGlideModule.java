package com.belmeria.superstore.application;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import unnamed.GlideInstance;
import unnamed.GlideModuleBase;
import unnamed.StorageImageLoader;

/**
 * Lets Glide load images straight from StorageReference models by streaming them through
 * StorageImageLoader as InputStreams.
 */
public class MyAppGlideModule extends GlideModuleBase {
    @Override
    public void registerComponents(Context context, GlideInstance glide, Registry registry) {
        // Register the loader that handles StorageReference models
        registry.a(StorageReference.class, InputStream.class,
                new StorageImageLoader.Factory());
    }
}
