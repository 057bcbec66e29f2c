/*
 * Passes the given mode straight to the EditText's setImportantForAutofill, giving callers one
 * static entry point for that autofill flag.
 */
package com.callaria.superclass.account;

import android.widget.EditText;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AutofillImportanceHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void applyImportantForAutofill(EditText editText, int mode) {
        editText.setImportantForAutofill(mode);
    }
}
