/*
 * Passes the given hint strings straight to the EditText's setAutofillHints, giving callers one
 * static entry point for setting autofill hints.
 */
package com.callaria.superclass.account;

import android.widget.EditText;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AutofillHintsHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void applyAutofillHints(EditText editText, String[] hints) {
        editText.setAutofillHints(hints);
    }
}
