package com.baijiahulian.live.ui.flow

import com.baijiahulian.live.ui.flow.business.FlowFragment

/**
 * A provider is a function, not a fragment, so each call can return a new instance.
 */
typealias FlowDecoratorFragmentProvider = () -> FlowFragment

// Creates a new decorator fragment each time it is invoked.
val mDecoratorFragmentProvider: FlowDecoratorFragmentProvider = { FlowFragment() }
