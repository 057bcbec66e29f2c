/*
 * Collects options in a builder chain started by from(activity); only the types, title,
 * maxSelectable and filters are stored, and the other setters return the builder unchanged.
 * forResult turns the types into EXTRA_MIME_TYPES and allows multiple picks when the limit is
 * above one. It also copies the filters and limit into static fields before starting the chooser.
 * When the result arrives, the caller passes its Intent to applyFilters, which reads those static
 * fields, so only the settings of the most recently opened picker apply.
 */
package com.callaria.superclass.gtpicker.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.callaria.superclass.gtpicker.engine.impl.GlideEngine;
import com.callaria.superclass.gtpicker.filter.Filter;
import com.callaria.superclass.gtpicker.internal.entity.IncapableCause;
import com.callaria.superclass.gtpicker.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The album picker: configured by a chain of calls, opened by forResult(requestCode); the picked
 * items come back to the activity's onActivityResult with that request code.
 */
public final class Matisse {
    private final Activity activity;
    private Set<MimeType> types;
    /**
     * Defaults to 1, a single pick unless raised.
     */
    private int maxSelectable = 1;
    private String title;
    private final List<Filter> filters = new ArrayList<>();
    /** The filters of the picker opened last; its result is checked against them. */
    private static List<Filter> openFilters = new ArrayList<>();
    /** The selection limit of the picker opened last. */
    private static int openMaxSelectable = 1;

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
        filters.add(filter);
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
        // Only a limit above 1 asks for multiple selection. The system picker may still return
        // more items than the limit, and applyFilters trims them.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // The list itself is shared, not copied, so addFilter on this builder after forResult also
        // changes what applyFilters checks.
        openFilters = filters;
        openMaxSelectable = maxSelectable;
        // A null title leaves the chooser its default heading.
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * Applies the opened picker's filters to the items the system picker returned (data's getData or
     * getClipData): an item a filter refuses is dropped and the filter's message shown as a toast.
     * The kept items are left in data's ClipData; false when none is left.
     */
    public static boolean applyFilters(Context context, Intent data) {
        List<Uri> picked = new ArrayList<>();
        // A multi-pick result arrives as ClipData, while a single pick may arrive only through
        // getData. Both are read, with ClipData first.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                picked.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ClipData kept = null;
        for (Uri uri : picked) {
            long size = 0;
            long duration = 0;
            // One query per item reads its size and video duration; when no row comes back, both
            // stay 0.
            try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    size = c.getLong(0);
                    duration = c.getLong(1);
                }
            }
            Item item = new Item(uri, context.getContentResolver().getType(uri), size, duration);
            IncapableCause cause = null;
            // Filters run in insertion order, and the first cause stops the loop, so each refused
            // item shows one message.
            for (int i = 0; i < openFilters.size() && cause == null; i++) {
                cause = openFilters.get(i).filter(context, item);
            }
            if (cause != null) {
                Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
            } else if (kept == null) {
                kept = ClipData.newRawUri(null, uri);
            } else if (kept.getItemCount() < openMaxSelectable) {
                kept.addItem(new ClipData.Item(uri));
            }
        }
        // getData is cleared so callers read the kept items from ClipData only. When nothing is
        // kept, ClipData is null too.
        data.setData(null);
        data.setClipData(kept);
        return kept != null;
    }
}
