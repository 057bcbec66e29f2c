package com.callaria.superclass.gtpicker.filter;

import android.content.Context;

import com.callaria.superclass.gtpicker.internal.entity.IncapableCause;
import com.callaria.superclass.gtpicker.internal.entity.Item;
import com.callaria.superclass.gtpicker.utils.MimeType;

import java.util.Set;

/** Decides which album items may be picked. */
public abstract class Filter {
    /** The types this filter looks at (null: all). */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item can't be picked, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);
}
