/*
 * Plugs Firebase Storage references into Glide. The annotation lets Glide pick up this module, and
 * registerComponents appends a factory so that StorageReference models load as InputStream data
 * through StorageImageLoader.
 */
package com.belmeria.superstore.application;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import unnamed.StorageImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Register the loader that handles StorageReference models
        registry.append(StorageReference.class, InputStream.class,
                new StorageImageLoader.Factory());
    }
}
