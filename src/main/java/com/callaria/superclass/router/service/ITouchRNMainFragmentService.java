/*
 * ARouter provider that builds a Fragment for a named module from a Bundle, with two boolean
 * flags: cleanInstanceState and startExpOnCreateView.
 */
package com.callaria.superclass.router.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ITouchRNMainFragmentService extends IProvider {
    Fragment createRnMainFragment(String moduleName, Bundle appParameter, boolean cleanInstanceState, boolean startExpOnCreateView);
}
