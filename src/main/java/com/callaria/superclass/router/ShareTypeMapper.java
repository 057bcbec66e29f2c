/*
 * Adapts ShareServiceImpl.handleShareType to a Kotlin Function1, so it can be passed where a
 * ShareType-to-result lambda is expected.
 */
package com.callaria.superclass.router;

import com.callaria.superclass.common.util.ShareType;

import kotlin.jvm.functions.Function1;

public final class ShareTypeMapper implements Function1<ShareType, Object> {
    public ShareTypeMapper() {
    }

    @Override
    public final Object invoke(ShareType it) {
        return ShareServiceImpl.handleShareType(it);
    }
}
