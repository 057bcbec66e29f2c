/*
 * Stateless ViewPager2 page transformer that sends each page view and its position to
 * WriteCorrectActivity.transformPage. It holds no fields of its own, so all the visual change is
 * decided in that static method.
 */
package com.valdenix.study2.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WriteCorrectPageTransformer implements ViewPager2.PageTransformer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void transformPage(View view, float f) {
        Interceptable interceptable = $ic;
        // invokeLF carries both the view and the float position; a non-null result from it means
        // the transform is skipped for that page.
        if (interceptable == null || interceptable.invokeLF(1048576, this, view, f) == null) {
            WriteCorrectActivity.transformPage(view, f);
        }
    }
}
