package com.callaria.superclass.gtpicker.utils;

import android.app.Activity;
import android.content.Intent;

import com.callaria.superclass.gtpicker.engine.impl.GlideEngine;
import com.callaria.superclass.gtpicker.filter.Filter;

import java.util.Set;

/**
 * The album picker: configured by a chain of calls, opened by forResult(requestCode); the picked
 * items come back to the activity's onActivityResult with that request code.
 */
public final class Matisse {
    private final Activity activity;
    private Set<MimeType> types;
    private int maxSelectable = 1;
    private String title;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        this.types = types;
        return this;
    }

    public Matisse showSingleMediaType(boolean single) {
        return this;
    }

    public Matisse title(String title) {
        this.title = title;
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse maxSelectable(int max) {
        this.maxSelectable = max;
        return this;
    }

    public Matisse showPreview(boolean show) {
        return this;
    }

    public Matisse enableEdit(boolean enable) {
        return this;
    }

    public Matisse spanCount(int count) {
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(GlideEngine engine) {
        return this;
    }

    public Matisse originalEnable(boolean enable) {
        return this;
    }

    public Matisse addFilter(Filter filter) {
        return this;
    }

    public Matisse autoHideToolbarOnSingleTap(boolean hide) {
        return this;
    }

    /** Opens the system's media picker with the chosen types. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (types != null) {
            String[] mimes = new String[types.size()];
            int i = 0;
            for (MimeType t : types) {
                mimes[i++] = t.mimeTypeName;
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }
}
