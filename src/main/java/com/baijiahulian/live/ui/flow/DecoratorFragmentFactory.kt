/*
 * Singleton function object that builds a new FlowFragment on every call.
 */
package com.baijiahulian.live.ui.flow

import com.baijiahulian.live.ui.flow.business.FlowFragment

internal object DecoratorFragmentFactory: () -> FlowFragment {
    override fun invoke(): FlowFragment = FlowFragment()
}
